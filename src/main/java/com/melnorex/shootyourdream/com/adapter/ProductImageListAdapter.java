/*
 * Feeds a product's image URLs to a ViewPager, with one SingleImageFragment per URL. updateData
 * copies the given URLs into the held list and notifies. Because getItemPosition returns
 * POSITION_NONE, the pager then drops and rebuilds every page instead of keeping pages by position
 * alone.
 */
package com.melnorex.shootyourdream.com.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melnorex.shootyourdream.com.fragment.SingleImageFragment;

import java.util.ArrayList;
import java.util.List;

public class ProductImageListAdapter extends FragmentPagerAdapter {

    private List<String> mImagesUrl = new ArrayList<>();

    public ProductImageListAdapter(FragmentManager fm) {
        super(fm);
    }

    public void updateData(List<String> imagesUrl) {
        mImagesUrl.clear();
        mImagesUrl.addAll(imagesUrl);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built only when the FragmentManager holds none stored under this
        // position's item id.
        return SingleImageFragment.newInstance(mImagesUrl.get(position));
    }

    @Override
    public int getCount() {
        return mImagesUrl == null ? 0 : mImagesUrl.size();
    }

    /**
     * Pages are kept under their URL, and after updateData every page is looked up again, so a
     * changed list shows its own images.
     */
    @Override
    public long getItemId(int position) {
        return mImagesUrl.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
