/*
 * Shows a customer's orders as rows with order number, grand total, creation date and a status
 * badge. The constructor keeps a private copy of the first list in mOriginalItemList next to the
 * adapter's own contents. replaceList swaps in fresh data by refreshing that copy first and then
 * the displayed items. getView inflates or recycles a row, caches its text views in a holder
 * stored as the row's tag, and binds the order at the position.
 */
package com.melnorex.shootyourdream.com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melnorex.shootyourdream.com.R;
import com.melnorex.shootyourdream.com.api.response.order.OrderHistory;
import com.melnorex.shootyourdream.com.model.Constants;
import com.melnorex.shootyourdream.com.util.CurrencyUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OrderHistoryAdapter extends ArrayAdapter<OrderHistory> {

    private static final String DP_TEXT_FORMAT = "DP - %s";
    private static final int NO_PREDEFINED_LAYOUT = 0;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    List<OrderHistory> mOriginalItemList;

    public OrderHistoryAdapter(Context context, ArrayList<OrderHistory> itemList) {
        super(context, NO_PREDEFINED_LAYOUT, itemList);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mOriginalItemList = new ArrayList<>(itemList);
    }

    /**
     * The copy is refilled before the shown items, so once this returns both hold newList's orders
     * in the same order; ArrayAdapter's clear and addAll update the list view.
     */
    public void replaceList(List<OrderHistory> newList) {
        mOriginalItemList.clear();
        mOriginalItemList.addAll(newList);
        clear();
        addAll(newList);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A holder local to each call, kept as the row's tag so a recycled row skips its
        // findViewById lookups.
        ViewHolder viewHolder;
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.item_order_history, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.idTextView = (TextView) view.findViewById(R.id.text_view_order_history_item_id);
            viewHolder.dateTextView = (TextView) view.findViewById(R.id.text_view_order_history_item_date);
            viewHolder.priceTextView = (TextView) view.findViewById(R.id.text_view_history_item_total_price);
            viewHolder.statusTextView = (TextView) view.findViewById(R.id.text_view_item_status);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        OrderHistory currentItem = getItem(position);
        if (currentItem != null) {
            viewHolder.idTextView.setText(currentItem.getIncrementId());
            viewHolder.priceTextView.setText(CurrencyUtil.format(currentItem.getGrandTotal()));
            // Badge background and label both come from the same status value through Constants,
            // so color and text stay in step.
            viewHolder.statusTextView.setBackgroundResource(Constants.getStatusBackground(currentItem.getStatus()));
            viewHolder.statusTextView.setText(Constants.getStatusText(currentItem.getStatus()));
            try {
            String date = currentItem.getCreatedAt();
            // Rewrites the creation time from year-month-day with time into day-month-year with no
            // time; a null or unparseable value throws and lands in the catch below.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", new Locale("in"));
            Date d = sdf.parse(date);
            SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy", new Locale("in"));
            viewHolder.dateTextView.setText(sdf1.format(d));
            } catch (Exception e){
                // an unparseable date shows no date, not a recycled row's
                viewHolder.dateTextView.setText("");
            }
        }

        return view;
    }

    private class ViewHolder {
        public TextView idTextView;
        public TextView priceTextView;
        public TextView dateTextView;
        public TextView statusTextView;
    }
}
