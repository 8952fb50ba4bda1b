/*
 * Shows a read-only review of the cart before an order is placed: the delivery address picked by
 * the id in the launching intent, and the cart items fetched again on every resume. onCreate runs
 * the base-class init hooks in a fixed order, so the address is looked up before
 * constructViewState draws it. Each resume posts a cart-list request, and its SUCCESS response
 * replaces cartItemList and redraws. Tapping the continue bar posts a cart-save request with the
 * address entity id. Its SUCCESS response opens a thank-you dialog and reports the purchase to
 * Google Analytics from the same cartItemList.
 */
package com.melnorex.shootyourdream.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.loopj.android.http.RequestParams;
import com.melnorex.shootyourdream.com.R;
import com.melnorex.shootyourdream.com.SYDApplication;
import com.melnorex.shootyourdream.com.api.event.CartListRequestEvent;
import com.melnorex.shootyourdream.com.api.event.CartListResponseEvent;
import com.melnorex.shootyourdream.com.api.event.CartSaveRequestEvent;
import com.melnorex.shootyourdream.com.api.event.CartSaveResponseEvent;
import com.melnorex.shootyourdream.com.api.event.RequestState;
import com.melnorex.shootyourdream.com.api.response.address.AddressInformation;
import com.melnorex.shootyourdream.com.api.response.cart.CartItem;
import com.melnorex.shootyourdream.com.model.ModelHolder;
import com.melnorex.shootyourdream.com.popup.base.ThankYouDialog;
import com.melnorex.shootyourdream.com.util.CurrencyUtil;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import id.mirovex.util.NotificationUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

public class CartCheckoutReviewActivity extends SYDBaseActivity {

    /**
     * Intent extra key; its string value is passed to ModelHolder.getAddressById in initVariables.
     */
    public static final String PARAM_ADDRESS_ID = "param_address_id";

    ViewGroup vContinueLayout;
    ViewGroup vAddressInformationLayout;
    ViewGroup vCartItemLayout;

    /**
     * Resolved once in initVariables; null here means finish() has already been requested.
     */
    AddressInformation addressInformation;
    /**
     * Owned by this activity and changed in place: the cart-list SUCCESS branch clears and refills
     * it, and doTracking reads it, so the purchase report uses the last fetched cart.
     */
    List<CartItem> cartItemList;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_checkout_review);

        initViewObject();
        initVariables();
        initAdapter();
        initListener();
        constructViewState();

        initActionBar();
    }

    @Override protected void onResume() {
        super.onResume();
        // Posted on every resume, not only the first, so coming back to this screen always
        // refetches the cart and redraws it.
        EventBus.getDefault().post(createRequestEvent());
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; the item is still passed on to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override protected void initViewObject() {
        // Each of these ids must be a LinearLayout in the layout, or the cast throws
        // ClassCastException.
        vAddressInformationLayout = (LinearLayout) findViewById(R.id.layout_address_information_container);
        vCartItemLayout = (LinearLayout) findViewById(R.id.layout_shopping_cart_container);
        vContinueLayout = (LinearLayout) findViewById(R.id.bottomNextActionContainer);
    }

    @Override protected void initVariables() {
        // finish() only schedules closing, so onCreate still runs the remaining init steps; that
        // is why constructViewState checks the address for null.
        addressInformation = ModelHolder.get().getAddressById(getIntent().getStringExtra(PARAM_ADDRESS_ID));
        if (addressInformation == null) {
            finish();
        }
        // Starts empty, so the constructViewState call in onCreate draws no item rows until the
        // cart-list response arrives.
        cartItemList = new ArrayList<>();
    }

    @Override protected void initAdapter() {
    }

    @Override protected void initListener() {
        vContinueLayout.setOnClickListener((view -> {
            // Each tap posts its own save request for the address shown.
            sendCartSaveRequest();
        }));
    }

    @Override protected void constructViewState() {
        // Only item rows are removed before a redraw; the address views are filled in place by
        // setText, so calling this after every cart response never duplicates either part.
        vCartItemLayout.removeAllViews();
        // the activity is already finishing when no address was found
        if (addressInformation != null) {
            constructAddress(addressInformation);
        }
        constructCartItem(cartItemList);
    }

    private void constructAddress(AddressInformation addressInformation) {
        String name = addressInformation.getFirstname() + " " + addressInformation.getLastname();
        String street = addressInformation.getStreet();
        // Example: city "Bandung", region "West Java", postcode "40111", country "ID" gives
        // "Bandung, West Java, 40111 ID".
        String regionInformation = String.format("%s, %s, %s %s",
                addressInformation.getCity(),
                addressInformation.getRegion(),
                addressInformation.getPostcode(),
                addressInformation.getCountryId());
        String phone = addressInformation.getTelephone();

        ((TextView) vAddressInformationLayout.findViewById(R.id.text_view_profile_address_name)).setText(name);
        ((TextView) vAddressInformationLayout.findViewById(R.id.text_view_profile_address_street)).setText(street);
        ((TextView) vAddressInformationLayout.findViewById(R.id.text_view_profile_address_region)).setText(regionInformation);
        ((TextView) vAddressInformationLayout.findViewById(R.id.text_view_profile_address_phone)).setText(phone);

        // Hides the address-number label and the address action area, leaving only the name,
        // street, region and phone lines visible.
        vAddressInformationLayout.findViewById(R.id.text_view_profile_address_no).setVisibility(View.GONE);
        vAddressInformationLayout.findViewById(R.id.layout_address_action).setVisibility(View.GONE);
    }

    private void constructCartItem(List<CartItem> cartItemList) {
        for (int i = 0; i < cartItemList.size(); i++) {
            CartItem currentCartItem = cartItemList.get(i);

            // A null entry ends the loop, so no item after the first null is drawn.
            if (currentCartItem == null) {
                break;
            }

            // Inflated against the container for its layout params but not attached; the row is
            // added explicitly at the end of the loop.
            View itemView = getLayoutInflater().inflate(R.layout.item_shopping_cart, vCartItemLayout, false);

            TextView productNameTextView = (TextView) itemView.findViewById(R.id.text_view_cart_product_name);
            TextView productPriceTextView = (TextView) itemView.findViewById(R.id.text_view_cart_product_price);
            EditText productQuantityPicker = (EditText) itemView.findViewById(R.id.edit_text_product_quantity);
            TextView productInstallment = (TextView) itemView.findViewById(R.id.text_view_cart_product_installment);
            TextView productDeleteTextView = (TextView) itemView.findViewById(R.id.text_view_remove_cart_item);
            ImageView productImageView = (ImageView) itemView.findViewById(R.id.image_view_cart_product_image);

            productNameTextView.setText(currentCartItem.getName());
            productPriceTextView.setText(CurrencyUtil.format(currentCartItem.getPrice()));
            // The quantity number is turned into text by concatenating it with an empty string.
            productQuantityPicker.setText("" + currentCartItem.getQuantity());
            // Only the first installment entry is shown; a null or empty installment list shows an
            // empty line.
            productInstallment.setText(Html.fromHtml(currentCartItem.getInstallment() == null || currentCartItem.getInstallment().isEmpty() ? "" :
                            currentCartItem.getInstallment().get(0).getValue()
            ));

            // The quantity field gets no focus and no input type, and the remove control is
            // hidden, so a row cannot change the cart from this screen.
            productQuantityPicker.setFocusable(false);
            productQuantityPicker.setInputType(InputType.TYPE_NULL);
            productDeleteTextView.setVisibility(View.GONE);

            // Picasso loads the image asynchronously, fitted to the ImageView and centre-cropped,
            // showing the progress animation drawable until it arrives.
            Picasso.with(this)
                    .load(currentCartItem.getImage())
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.progress_animation)
                    .into(productImageView);

            vCartItemLayout.addView(itemView);
        }
    }

    private void initActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Review Order");
            getSupportActionBar().setElevation(0);
        }
    }

    private CartListRequestEvent createRequestEvent() {
        RequestParams params = new RequestParams();
        // The request carries no parameters.
        return new CartListRequestEvent(params);
    }

    /**
     * greenrobot EventBus subscriber picked by the CartListResponseEvent parameter type; START
     * shows the loading dialog and FINISH hides it.
     */
    public void onEvent(CartListResponseEvent event) {
        switch (event.getState()) {
            case RequestState.START:
                loadingBarDialog.show();
                break;
            case RequestState.SUCCESS:
                // The fetched list is stored in ModelHolder and copied into cartItemList, then the
                // whole screen is rebuilt from it.
                ModelHolder.get().setCartItem(event.getCartItemList());
                cartItemList.clear();
                cartItemList.addAll(event.getCartItemList());
                constructViewState();
                break;
            case RequestState.ERROR:
                // The message is shown as a long toast only when handleCommonError returns false.
                if (!handleCommonError(event)) {
                    NotificationUtil.showLongToast(this, event.getErrorMessage());
                }
                break;
            case RequestState.FINISH:
                loadingBarDialog.hide();
                break;
        }
    }

    private void sendCartSaveRequest() {
        CartSaveRequestEvent requestEvent = new CartSaveRequestEvent(new RequestParams());
        // The save request carries empty params plus the entity id of the address being reviewed.
        requestEvent.setAddressId(addressInformation.getEntityId());
        EventBus.getDefault().post(requestEvent);
    }

    public void onEvent(CartSaveResponseEvent event) {
        switch (event.getState()) {
            case RequestState.START:
                loadingBarDialog.show();
                break;
            case RequestState.SUCCESS:
                ThankYouDialog thankYouDialog = new ThankYouDialog(this);
                ThankYouDialog.ViewModel vm = new ThankYouDialog.ViewModel();
                // Both dialog buttons behave the same: HomePageActivity starts with NEW_TASK |
                // CLEAR_TASK, which empties the back stack so Back cannot return to checkout, and
                // this activity finishes.
                vm.setConfirmCommand(() -> {
                    Intent intent = new Intent(this, HomePageActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                });
                vm.setCancelCommand(() -> {
                    Intent intent = new Intent(this, HomePageActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                });
                vm.setMessage(getString(R.string.text_thankyou_order_message));
                thankYouDialog.setViewModel(vm);
                thankYouDialog.show();
                // Runs right after the dialog is shown, reporting the cart exactly as last
                // fetched.
                doTracking();
                break;
            case RequestState.ERROR:
                if (!handleCommonError(event)) {
                    NotificationUtil.showLongToast(this, event.getErrorMessage());
                }
                break;
            case RequestState.FINISH:
                loadingBarDialog.hide();
                break;
        }
    }

    private void doTracking() {
        try {
            HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();

            // Sum of quantity times price over all items; example: price "150000" with quantity 2
            // plus price "50000" with quantity 1 gives 300000 + 50000 = 350000.
            double totalRevenue = 0;

            for (CartItem cartItem : cartItemList) {
                // The price string is parsed with NumberUtils.createDouble; a null price fails on
                // unboxing and an unparseable one throws NumberFormatException, and either way the
                // catch below skips the whole hit.
                double price = NumberUtils.createDouble(cartItem.getPrice());
                totalRevenue += cartItem.getQuantity() * price;

                // Each cart item becomes one Product with empty variant and coupon, at the parsed
                // price and cart quantity.
                Product product = new Product()
                        .setId(cartItem.getId())
                        .setName(cartItem.getName())
                        .setVariant("")
                        .setPrice(price)
                        .setCouponCode("")
                        .setQuantity(cartItem.getQuantity());
                builder.addProduct(product);
            }

            // One purchase action for the whole cart, with fixed identifiers, the computed
            // revenue, and zero tax and shipping.
            ProductAction productAction = new ProductAction(ProductAction.ACTION_PURCHASE)
                    .setTransactionId("")
                    .setTransactionAffiliation("Shoot Your Dream")
                    .setTransactionRevenue(totalRevenue)
                    .setTransactionTax(0.00)
                    .setTransactionShipping(0.00)
                    .setTransactionCouponCode("SUMMER2015");

            builder.setProductAction(productAction);

            // The application object must be a SYDApplication, or this cast throws and the catch
            // drops the hit.
            Tracker tracker = ((SYDApplication) getApplicationContext()).getDefaultTracker();
            tracker.setScreenName("transaction");
            tracker.send(builder.build());
        } catch (Exception e) {
            // tracking failures are ignored
        }
    }
}
