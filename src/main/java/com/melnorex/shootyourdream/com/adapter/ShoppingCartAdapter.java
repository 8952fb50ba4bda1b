/*
 * Binds a list of cart items to RecyclerView rows, each showing name, formatted price, an editable
 * quantity, the first installment text, a remove control and an image loaded with Picasso.
 * Quantity edits are written straight into the item held in the list, then reported by position
 * through ItemActionListener.onQtyChanged. A tap on the remove control reports onDelete with the
 * row's position, and the listener decides what follows. The list given to the constructor is the
 * one the adapter reads and mutates, and replaceList refills that same list before a full redraw.
 */
package com.melnorex.shootyourdream.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnorex.shootyourdream.com.R;
import com.melnorex.shootyourdream.com.api.response.cart.CartItem;
import com.melnorex.shootyourdream.com.util.CurrencyUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ShoppingCartAdapter extends RecyclerView.Adapter<ShoppingCartAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * The constructor's list object itself, not a copy; replaceList and quantity edits change it,
     * so a caller holding the same reference sees those changes.
     */
    List<CartItem> mOriginalItemList;
    private ShoppingCartAdapter.ItemActionListener mListener;

    public ShoppingCartAdapter(Context context, List<CartItem> originalItemList, @NonNull ShoppingCartAdapter.ItemActionListener listener) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mOriginalItemList = originalItemList;
        mListener = listener;
    }

    /**
     * Clears and refills the held list rather than swapping the reference, so the list object
     * stays shared with the constructor's caller; notifyDataSetChanged then rebinds every visible
     * row.
     */
    public void replaceList(List<CartItem> cartItems) {
        mOriginalItemList.clear();
        mOriginalItemList.addAll(cartItems);
        notifyDataSetChanged();
    }
    @Override
    public ShoppingCartAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflate your layout and pass it to view holder
        View v = mLayoutInflater.inflate(R.layout.item_shopping_cart, parent, false);
        return new ShoppingCartAdapter.ViewHolder(v);


    }

    @Override
    public void onBindViewHolder(final ShoppingCartAdapter.ViewHolder holder, final int position) {
        //Set data here
        final CartItem currentItem = mOriginalItemList.get(position);
        // A reused row still holds the watcher of its old position; the quantity set below must not reach it.
        holder.quantityPicker.removeTextChangedListener(holder.quantityWatcher);
        // A null entry stops binding after the watcher removal above, so the row keeps whatever it
        // last showed but no longer reports quantity edits.
        if (currentItem == null) {
            return;
        }
        holder.nameTextView.setText(currentItem.getName());
        holder.priceTextView.setText(CurrencyUtil.format(currentItem.getPrice()));
        // This runs while no watcher is attached, so filling in the stored quantity is not
        // reported as a user edit.
        holder.quantityPicker.setText(String.valueOf(currentItem.getQuantity()));
        // Only the first installment entry is shown, rendered as HTML. A null or empty installment
        // list shows empty text.
        holder.installmentTextView.setText(Html.fromHtml(
                currentItem.getInstallment() == null || currentItem.getInstallment().isEmpty() ? "" : currentItem.getInstallment().get(0).getValue()));
        // The lambda captures the position given to this bind, so it reports the index the row had
        // when it was last bound.
        holder.removeItemTextView.setOnClickListener(view -> mListener.onDelete(position));
        Picasso.with(mContext)
                .load(currentItem.getImage())
                .fit()
                .centerCrop()
                .placeholder(R.drawable.progress_animation)
                .into(holder.imageImageView);
        // The watcher is stored in the holder as it is attached, so the next bind of this row can
        // remove exactly this instance.
        holder.quantityPicker.addTextChangedListener(holder.quantityWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Blank text, as when the field is cleared during an edit, leaves the quantity
                // unchanged and reports nothing.
                if (mOriginalItemList.get(position) == null || editable.toString().trim().length() == 0) {
                    return;
                }
                // The item is updated before the listener is told, so onQtyChanged can read the
                // new quantity; typing 3 sets the item's quantity to 3, then calls onQtyChanged
                // with this row's position.
                mOriginalItemList.get(position).setQuantity(Integer.valueOf(editable.toString()));
                mListener.onQtyChanged(position);
            }
        });
        // Leaving an empty field puts back "1", and since the watcher is attached by then, that
        // also sets the quantity to 1 and reports it. setOnFocusChangeListener replaces the
        // previous listener, so unlike the watcher it needs no removal on rebind.
        holder.quantityPicker.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus && holder.quantityPicker.getText().toString().trim().length() == 0) {
                holder.quantityPicker.setText("1");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mOriginalItemList.size();
    }

    /**
     * Caches the row's child views, found once when the row is created, plus the text watcher
     * currently attached to the quantity field.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout containerLayout;
        public TextView nameTextView;
        public TextView priceTextView;
        public EditText quantityPicker;
        public TextView installmentTextView;
        public TextView removeItemTextView;
        public ImageView imageImageView;
        /**
         * The watcher last attached by onBindViewHolder, kept so the next bind can detach it; null
         * until the first bind.
         */
        private TextWatcher quantityWatcher;


        public ViewHolder(View itemView) {
            super(itemView);
            containerLayout = itemView.findViewById(R.id.layout_shopping_cart_container);
            nameTextView = itemView.findViewById(R.id.text_view_cart_product_name);
            priceTextView = itemView.findViewById(R.id.text_view_cart_product_price);
            quantityPicker = itemView.findViewById(R.id.edit_text_product_quantity);
            installmentTextView = itemView.findViewById(R.id.text_view_cart_product_installment);
            removeItemTextView = itemView.findViewById(R.id.text_view_remove_cart_item);
            imageImageView = itemView.findViewById(R.id.image_view_cart_product_image);
        }
    }

    /**
     * Callbacks by adapter position: onQtyChanged comes after the item's quantity is already
     * updated, and onDelete comes without the adapter changing its list.
     */
    public interface ItemActionListener {
        void onQtyChanged(final int idx);

        void onDelete(final int idx);
    }

}
