/*
 * Lists shoot history entries as rows with id, name and a status badge whose background and label
 * come from Constants by status. The constructor copies the first entries into mOriginalItemList.
 * replaceList renews that copy before swapping the displayed entries. getView binds the entry at
 * each position into a recycled or freshly inflated row.
 */
package com.melnorex.shootyourdream.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melnorex.shootyourdream.com.R;
import com.melnorex.shootyourdream.com.api.response.shoot.ShootHistory;
import com.melnorex.shootyourdream.com.model.Constants;

import java.util.ArrayList;
import java.util.List;

public class ShootHistoryAdapter extends ArrayAdapter<ShootHistory> {

    private static final String DP_TEXT_FORMAT = "DP - %s";
    private static final int NO_PREDEFINED_LAYOUT = 0;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    List<ShootHistory> mOriginalItemList;

    public ShootHistoryAdapter(Context context, ArrayList<ShootHistory> itemList) {
        super(context, NO_PREDEFINED_LAYOUT, itemList);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mOriginalItemList = new ArrayList<>(itemList);
    }

    /**
     * Refills the copy first and then the adapter, so both end with newList's entries in order;
     * ArrayAdapter's clear and addAll update the view.
     */
    public void replaceList(List<ShootHistory> newList) {
        mOriginalItemList.clear();
        mOriginalItemList.addAll(newList);
        clear();
        addAll(newList);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Each call takes its holder from the row's tag or stores a new one there, so a recycled
        // row skips repeated view lookups.
        ViewHolder viewHolder;
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.single_list_riwayat_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.idTextView = (TextView) view.findViewById(R.id.text_view_order_history_item_id);
            viewHolder.nameTextView = (TextView) view.findViewById(R.id.text_view_order_history_item_name);
            viewHolder.statusTextView = (TextView) view.findViewById(R.id.text_view_item_status);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        ShootHistory currentItem = getItem(position);
        // A null entry leaves the row unbound.
        if (currentItem != null) {
            viewHolder.idTextView.setText(currentItem.getId());
            viewHolder.nameTextView.setText(currentItem.getName());
            // Background and label are looked up from the same status value, which keeps badge
            // color and text in step.
            viewHolder.statusTextView.setBackgroundResource(Constants.getStatusBackground(currentItem.getStatus()));
            viewHolder.statusTextView.setText(Constants.getStatusText(currentItem.getStatus()));
        }

        return view;
    }

    private class ViewHolder {
        public TextView idTextView;
        public TextView nameTextView;
        public TextView statusTextView;
    }
}
