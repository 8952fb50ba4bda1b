/*
 * Binds child categories into grid cells, each showing the category name and a bundled drawable
 * chosen by the category's URL key. The constructor hands the caller's list to ArrayAdapter and
 * stores that same list object in both item-list fields, so the adapter reads the caller's list
 * and not a copy. getView inflates or recycles a cell and fills it from that list.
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
import com.melnorex.shootyourdream.com.api.response.category.CategoryChildResult;
import com.melnorex.shootyourdream.com.util.DrawableUtil;

import java.util.ArrayList;
import java.util.List;

public class CategoryChildImageListAdapter extends ArrayAdapter<CategoryChildResult> {

    /**
     * Zero goes to the superclass as the layout id because getView inflates its own layout and
     * never uses the one ArrayAdapter would.
     */
    private static final int NO_PREDEFINED_LAYOUT = 0;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Overwritten on every getView call with the holder of the cell being bound, and read only
     * inside that call.
     */
    private ViewHolder mViewHolder;
    List<CategoryChildResult> mOriginalItemList;
    List<CategoryChildResult> mFilteredItemList;

    public CategoryChildImageListAdapter(Context context, ArrayList<CategoryChildResult> categoryResultArrayList) {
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

        // Reads by position from the list given at construction; a null entry skips binding and
        // returns the view as it is.
        CategoryChildResult categoryResult = mFilteredItemList.get(position);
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
