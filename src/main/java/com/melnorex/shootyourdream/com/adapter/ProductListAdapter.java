/*
 * Shows products in a grid with name, formatted down payment and a thumbnail loaded by Picasso,
 * and lets callers sort and price-filter what is shown. mOriginalItemList is a snapshot of the
 * items as last supplied: replaceList renews it, applySort and filterPrice change only the
 * displayed contents, and clearSortFilter restores the display from it. Sorts and filters stack,
 * since each works on what is shown now.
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
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

public class ProductListAdapter extends ArrayAdapter<ProductResult> {

    private static final String DP_TEXT_FORMAT = "DP - %s";
    private static final int NO_PREDEFINED_LAYOUT = 0;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Only the constructor and replaceList write this list, which is what lets clearSortFilter
     * undo any sort or filter.
     */
    List<ProductResult> mOriginalItemList;

    public ProductListAdapter(Context context, ArrayList<ProductResult> itemList) {
        super(context, NO_PREDEFINED_LAYOUT, itemList);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mOriginalItemList = new ArrayList<>(itemList);
    }

    public void replaceList(List<ProductResult> newList) {
        mOriginalItemList.clear();
        mOriginalItemList.addAll(newList);
        clear();
        addAll(newList);
    }

    public void applySort(Comparator<ProductResult> comparator) {
        sort(comparator);
        notifyDataSetChanged();
    }

    /**
     * Refills the display from the snapshot in its stored order, dropping any sort and price
     * filter.
     */
    public void clearSortFilter() {
        clear();
        addAll(mOriginalItemList);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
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

            // Picasso fits and center-crops the thumbnail into the view and shows the progress
            // drawable until it arrives; a new request on a recycled ImageView replaces its
            // earlier one, so the row ends with this product's image.
            Picasso.with(mContext)
                    .load(ModelHolder.get().constructImageUrl(currentItem.getThumbnail()))
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.progress_animation)
                    .into(viewHolder.imageImageView);
        }

        return view;
    }

    /**
     * Keeps only shown items whose down payment parses as a number between min and max inclusive:
     * for min 100 and max 500, down payments of 100 and 500 stay while 99 and 501 go. A null or
     * non-numeric down payment is always dropped.
     */
    public void filterPrice(int min, int max) {
        ArrayList<ProductResult> filteredList = new ArrayList<>();
        // The count is read once and the adapter is cleared only after the loop, so the walk sees
        // an unchanged list.
        for (int i = 0, numberOfItems = getCount(); i < numberOfItems; i++) {
            ProductResult productResult = getItem(i);
            if (NumberUtils.isNumber(productResult.getDownPayment())) {
                double downPayment = NumberUtils.createDouble(productResult.getDownPayment());
                if (downPayment < min || downPayment > max) {
                    continue;
                }
                filteredList.add(productResult);
            }
        }
        clear();
        addAll(filteredList);
        notifyDataSetChanged();
    }

    private class ViewHolder {
        public TextView titleTextView;
        public TextView downPaymentAmountTextView;
        public ImageView imageImageView;
    }
}
