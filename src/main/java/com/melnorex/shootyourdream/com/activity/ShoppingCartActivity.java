/*
 * Shows the user's shopping cart, keeps its total price current and moves the cart on to checkout.
 * On creation the adapter is filled from items cached in ModelHolder, and onResume posts a
 * cart-list request on the EventBus whose responses arrive at the onEvent handlers. The flags
 * isRequestOnGoing and isDataFetch stop onResume from fetching again while a list request runs or
 * after one has finished, and a successful removal refetches the list. Tapping the continue area
 * sends one quantity update per item and opens checkout only after every update has succeeded.
 */
package com.melnorex.shootyourdream.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.melnorex.shootyourdream.com.R;
import com.melnorex.shootyourdream.com.adapter.ShoppingCartAdapter;
import com.melnorex.shootyourdream.com.api.event.CartListRequestEvent;
import com.melnorex.shootyourdream.com.api.event.CartListResponseEvent;
import com.melnorex.shootyourdream.com.api.event.CartRemoveRequestEvent;
import com.melnorex.shootyourdream.com.api.event.CartRemoveResponseEvent;
import com.melnorex.shootyourdream.com.api.event.CartUpdateRequestEvent;
import com.melnorex.shootyourdream.com.api.event.CartUpdateResponseEvent;
import com.melnorex.shootyourdream.com.api.event.RequestState;
import com.melnorex.shootyourdream.com.api.response.cart.CartItem;
import com.melnorex.shootyourdream.com.model.ModelHolder;
import com.melnorex.shootyourdream.com.popup.base.BaseAlertDialog;
import com.melnorex.shootyourdream.com.util.CurrencyUtil;

import de.greenrobot.event.EventBus;

import id.mirovex.util.NotificationUtil;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartActivity extends SYDBaseActivity {
    /**
     * List handed to the adapter when it is created; the total, deletion and quantity updates all
     * read it by the adapter's positions.
     */
    List<CartItem> mCartItemList;
    ShoppingCartAdapter vShoppingCartAdapter;
    RecyclerView vShoppingCartRecyclerView;
    TextView vTotalInstallmentTextView;
    ViewGroup vContinueLayout;

    private boolean isRequestOnGoing = false;
    private boolean isDataFetch = false;
    /**
     * Counts successful quantity updates in the current checkout attempt and is compared with the
     * list size to decide when checkout opens.
     */
    private int totalUpdatedItem = 0;

    // Android | Lifecycle

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the fetch while a list request is in flight or after one has finished; a removal's
        // FINISH clears both flags so the next resume fetches again.
        if(!isRequestOnGoing && !isDataFetch) {
            EventBus.getDefault().post(createRequestEvent());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_bar_shopping_cart);
        // Views are looked up first because the adapter, listener and cached view state all use
        // them; constructViewState shows the ModelHolder cache before onResume's fetch arrives.
        initViewObject();
        initVariables();
        initAdapter();
        initListener();
        constructViewState();
        initActionBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen and then falls through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // END OF Android | Lifecycle

    @Override
    protected void initViewObject() {
        vShoppingCartRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_shopping_cart);
        vTotalInstallmentTextView = (TextView) findViewById(R.id.text_view_total_installment);
        vContinueLayout = (LinearLayout) findViewById(R.id.bottomNextActionContainer);

        // Lets the RecyclerView skip resizing itself when only its items change.
        vShoppingCartRecyclerView.setHasFixedSize(true);
    }

    @Override
    protected void initVariables() {
        mCartItemList = new ArrayList<>();
    }

    @Override
    protected void initAdapter() {

        // The layout manager and adapter are made once, so a repeated call only reattaches the
        // same adapter.
        if(vShoppingCartAdapter == null) {
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            vShoppingCartRecyclerView.setLayoutManager(layoutManager);
            vShoppingCartAdapter = new ShoppingCartAdapter(this, mCartItemList, createItemActionListener());
        }
        vShoppingCartRecyclerView.setAdapter(vShoppingCartAdapter);
    }

    @Override
    protected void initListener() {
        vContinueLayout.setOnClickListener((v) -> {
            v.requestFocus();
            // updateAllQuantity is not called directly but passed to ensureUserLoggedIn as its
            // callback.
            ensureUserLoggedIn(this::updateAllQuantity);
        });
    }

    @Override
    protected void constructViewState() {
        List<CartItem> cartItems = ModelHolder.get().getAllCartItem();

        // A null cache leaves the shown list and total untouched.
        if (cartItems != null) {
            vShoppingCartAdapter.replaceList(cartItems);
            updateTotalPrice();
        }
    }

    /*|.Supporting Method.|*/

    private void initActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Keranjang Belanja");
            getSupportActionBar().setElevation(0f);
        }
    }

    private ShoppingCartAdapter.ItemActionListener createItemActionListener() {
        return new ShoppingCartAdapter.ItemActionListener() {
            @Override
            public void onDelete(int position) {
                if (mCartItemList.get(position) != null) {
                    NotificationUtil.dialogYesNo(ShoppingCartActivity.this, "Anda yakin ingin menghapus produk ini?", "Hapus", "Batal", true,
                            (dialog, which) -> {
                                // Action for "Yes".
                                CartRemoveRequestEvent removeRequestEvent = createRemoveRequestParam(mCartItemList.get(position));
                                // The item is read again when Yes is pressed, so the request uses
                                // whatever sits at that position at that moment.
                                EventBus.getDefault().post(removeRequestEvent);
                            },
                            (dialog, which) -> {
                                // Action for "No"
                            }).show();

                }
            }

            @Override
            public void onQtyChanged(int position) {
                updateTotalPrice();
            }
        };
    }

    final void updateTotalPrice() {
        double totalPrice = 0;
        int size = mCartItemList.size();
        for (int i = 0; i < size; ++i) {
            CartItem current = mCartItemList.get(i);
            // Each price is a string parsed here, and a non-numeric price throws
            // NumberFormatException. For example, "15000" with quantity 2 plus "5000" with
            // quantity 1 gives 35000.0 before CurrencyUtil formats it; an empty list shows 0.
            totalPrice += Double.parseDouble(current.getPrice()) * current.getQuantity();
        }
        vTotalInstallmentTextView.setText(CurrencyUtil.format(totalPrice));
    }

    final void updateAllQuantity() {
        int totalItem = mCartItemList.size();
        // Reset so successes from an earlier attempt do not count toward this one; with an empty
        // list no request is sent and checkout never opens.
        totalUpdatedItem = 0;
        for (int i = 0; i < totalItem; ++i) {
            sendUpdateQuantityRequest(i);
        }
    }

    private void sendUpdateQuantityRequest(int position) {
        // Each item gets its own request carrying its id and current quantity, so one tap posts as
        // many requests as there are items.
        CartUpdateRequestEvent event = new CartUpdateRequestEvent(new RequestParams());
        event.setId(mCartItemList.get(position).getId());
        event.setQuantity(mCartItemList.get(position).getQuantity());
        EventBus.getDefault().post(event);
    }

    // Response states: 0 = request started, 2 = success, 3 = failure, 4 = request finished.
    public void onEvent(CartUpdateResponseEvent responseEvent) {
        switch (responseEvent.getState()) {
            case RequestState.START:
                // Shown again for each started update request.
                loadingBarDialog.show();
                break;
            // Checkout opens only after the number of successful updates equals the item count.
            // With 3 items, the third success starts CartCheckoutActivity. Any failed update keeps
            // the count below the size, so checkout does not open, and hides the loading bar.
            case RequestState.SUCCESS:
                ++totalUpdatedItem;
                if(totalUpdatedItem == mCartItemList.size()) {
                    Intent intent = new Intent(this, CartCheckoutActivity.class);
                    startActivity(intent);
                }
                break;
            case RequestState.ERROR:
                loadingBarDialog.hide();
                // handleCommonError gets the first chance; the server's message is toasted only
                // when it returns false.
                if(!handleCommonError(responseEvent)) {
                    NotificationUtil.showLongToast(this, responseEvent.getErrorMessage());
                }
                break;
            // The loading bar shown for each started request is otherwise hidden only once every
            // item has been updated successfully.
            case RequestState.FINISH:
                if (totalUpdatedItem == mCartItemList.size()) {
                    loadingBarDialog.hide();
                }
                break;
        }
    }

    private CartListRequestEvent createRequestEvent() {
        RequestParams requestParams = new RequestParams();
        return new CartListRequestEvent(requestParams);
    }

    final CartRemoveRequestEvent createRemoveRequestParam(CartItem cartItem) {
        CartRemoveRequestEvent removeRequestEvent = new CartRemoveRequestEvent(new RequestParams());
        // The product name travels with the request so the success toast can name the removed item
        // from the response's request event.
        removeRequestEvent.setId(cartItem.getId());
        removeRequestEvent.setProductName(cartItem.getName());
        return removeRequestEvent;
    }

    public void onEvent(CartRemoveResponseEvent responseEvent) {
        switch (responseEvent.getState()) {
            case RequestState.SUCCESS:
                // Refetches the cart so the list and total reflect the removal.
                EventBus.getDefault().post(createRequestEvent());
                NotificationUtil.showLongToast(this, String.format("%s berhasil dihapus", responseEvent.getRequestEvent().getProductName()));
                break;
            case RequestState.ERROR:
                if(!handleCommonError(responseEvent)) {
                    NotificationUtil.showLongToast(this, responseEvent.getErrorMessage());
                }
                break;
            case RequestState.FINISH:
                // Clearing both flags lets a later onResume fetch the cart again.
                isDataFetch = false;
                isRequestOnGoing = false;
                break;
        }

    }

    public void onEvent(CartListResponseEvent responseEvent) {
        switch (responseEvent.getState()) {
            case RequestState.START:
                isRequestOnGoing = true;
                // Continue stays unclickable from here until this request's FINISH.
                vContinueLayout.setClickable(false);
                break;
            case RequestState.SUCCESS:
                // The cache is replaced first because constructViewState reads the items back from
                // ModelHolder.
                ModelHolder.get().setCartItem(responseEvent.getCartItemList());
                if(responseEvent.getCartItemList().size() == 0) {
                    // An empty cart shows a dialog whose two callbacks both call finish, closing
                    // the screen.
                    final BaseAlertDialog baseAlertDialog = new BaseAlertDialog(this);
                    baseAlertDialog.setData("Keranjang Belanja", "Anda tidak memiliki produk impian di keranjang belanja",
                                            "OK", () -> finish(), () -> finish());
                    baseAlertDialog.show();
                } else {
                    constructViewState();
                }
                break;
            case RequestState.ERROR:
                if(!handleCommonError(responseEvent)) {
                    NotificationUtil.showLongToast(this, responseEvent.getErrorMessage());
                }
                break;
            case RequestState.FINISH:
                // Set even after an error, so onResume does not retry until a removal clears it.
                isDataFetch = true;
                isRequestOnGoing = false;
                vContinueLayout.setClickable(true);
                break;
        }

    }
}
