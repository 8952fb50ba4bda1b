/*
 * Shows sale products in grid cells with name, a down payment line and a Picasso thumbnail, using
 * the same cell layout as the product list grid. The constructor copies the first items into
 * mOriginalItemList. replaceList refreshes that copy and then the displayed items. getView binds
 * the product at each position into a recycled or freshly inflated cell.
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
import com.melnorex.shootyourdream.com.api.response.product.ProductResult;
import com.melnorex.shootyourdream.com.model.ModelHolder;
import com.melnorex.shootyourdream.com.util.CurrencyUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SaleItemAdapter extends ArrayAdapter<ProductResult> {

    /**
     * The down payment line is the currency-formatted amount after a fixed "DP - " prefix.
     */
    private static final String DP_TEXT_FORMAT = "DP - %s";
    private static final int NO_PREDEFINED_LAYOUT = 0;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    List<ProductResult> mOriginalItemList;

    public SaleItemAdapter(Context context, ArrayList<ProductResult> itemList) {
        super(context, NO_PREDEFINED_LAYOUT, itemList);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mOriginalItemList = new ArrayList<>(itemList);
    }

    /**
     * Afterwards the copy and the displayed items hold the same products in the same order;
     * ArrayAdapter's clear and addAll update the view.
     */
    public void replaceList(List<ProductResult> newList) {
        mOriginalItemList.clear();
        mOriginalItemList.addAll(newList);
        clear();
        addAll(newList);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The holder lives in the cell's tag, so a recycled cell reuses its looked-up views.
        ViewHolder viewHolder;
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.item_category_result_grid_view, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.titleTextView = (TextView) view.findViewById(R.id.text_view_product_title);
            viewHolder.downPaymentAmountTextView = (TextView) view.findViewById(R.id.text_view_product_dp_amount);
            viewHolder.imageImageView = (ImageView) view.findViewById(R.id.image_view_product_image);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        ProductResult currentItem = getItem(position);
        if (currentItem != null) {
            viewHolder.titleTextView.setText(currentItem.getName());
            viewHolder.downPaymentAmountTextView.setText(String.format(DP_TEXT_FORMAT, CurrencyUtil.format(currentItem.getDownPayment())));

            // ModelHolder turns the thumbnail path into a full URL. Picasso fits and center-crops
            // it into the image view, with a progress placeholder until it loads.
            Picasso.with(mContext)
                    .load(ModelHolder.get().constructImageUrl(currentItem.getThumbnail()))
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.progress_animation)
                    .into(viewHolder.imageImageView);
        }

        return view;
    }

    private class ViewHolder {
        public TextView titleTextView;
        public TextView downPaymentAmountTextView;
        public ImageView imageImageView;
    }
}
