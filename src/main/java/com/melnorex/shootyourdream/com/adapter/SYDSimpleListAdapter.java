/*
 * Shows plain strings, one per row. The list passed in is kept as mItemList, the same object
 * handed to ArrayAdapter. updateData refills that list in place and notifies, and getView reads
 * rows straight from it.
 */
package com.melnorex.shootyourdream.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melnorex.shootyourdream.com.R;

import java.util.ArrayList;
import java.util.List;

public class SYDSimpleListAdapter extends ArrayAdapter<String> {

    private static final int NO_PREDEFINED_LAYOUT = 0;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Overwritten on each getView call with the holder of the row being bound.
     */
    private ViewHolder mViewHolder;
    /**
     * Not a copy: changes the caller makes to its list show up here at the next notify.
     */
    List<String> mItemList;

    public SYDSimpleListAdapter(Context context, ArrayList<String> textList) {
        super(context, NO_PREDEFINED_LAYOUT, textList);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mItemList = textList;
    }

    /**
     * Copies textList before clearing, so the very list already held can be passed too.
     */
    public void updateData(ArrayList<String> textList) {
        List<String> items = new ArrayList<>(textList);
        mItemList.clear();
        mItemList.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.item_simple_list, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.textTextView = (TextView) view.findViewById(R.id.text_view_simple_item_text);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        // A null string skips binding, and the row's text stays as it was.
        String currentItem = mItemList.get(position);
        if (currentItem != null) {
            mViewHolder.textTextView.setText(currentItem);
        }

        return view;
    }

    private class ViewHolder {
        public TextView textTextView;
    }
}
