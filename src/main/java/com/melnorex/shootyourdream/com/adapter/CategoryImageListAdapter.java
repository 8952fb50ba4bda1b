/*
 * Binds top-level categories into grid cells that use the same layout as the child-category grid:
 * a name plus a drawable looked up from the category's URL key. Both item-list fields point at the
 * very list passed to the constructor, which is also the list given to ArrayAdapter. getView
 * builds or recycles a cell and binds the entry at its position.
 */
package com.melnorex.shootyourdream.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnorex.shootyourdream.com.R;
import com.melnorex.shootyourdream.com.api.response.category.CategoryResult;
import com.melnorex.shootyourdream.com.util.DrawableUtil;

import java.util.ArrayList;
import java.util.List;

public class CategoryImageListAdapter extends ArrayAdapter<CategoryResult> {

    /**
     * getView inflates its own cell layout, so no layout id is handed to ArrayAdapter.
     */
    private static final int NO_PREDEFINED_LAYOUT = 0;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Reset on every getView call to the holder of the cell being bound.
     */
    private ViewHolder mViewHolder;
    List<CategoryResult> mOriginalItemList;
    List<CategoryResult> mFilteredItemList;

    public CategoryImageListAdapter(Context context, ArrayList<CategoryResult> categoryResultArrayList) {
        super(context, NO_PREDEFINED_LAYOUT, categoryResultArrayList);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mOriginalItemList = categoryResultArrayList;
        mFilteredItemList = categoryResultArrayList;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.item_category_grid_view, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.titleTextView = (TextView) view.findViewById(R.id.text_view_category_title);
            mViewHolder.imageImageView = (ImageView) view.findViewById(R.id.image_view_category_image);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        // The image is a local resource found by URL key, not a network load, so binding finishes
        // at once.
        CategoryResult categoryResult = mFilteredItemList.get(position);
        if (categoryResult != null) {
            mViewHolder.titleTextView.setText(categoryResult.getName());
            mViewHolder.imageImageView.setImageResource(DrawableUtil.getCategoryResources(categoryResult.getUrlKey()));
        }

        return view;
    }

    private class ViewHolder {
        public TextView titleTextView;
        public ImageView imageImageView;
    }
}
