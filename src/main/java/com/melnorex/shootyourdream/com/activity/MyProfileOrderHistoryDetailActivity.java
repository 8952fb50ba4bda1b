/*
 * Shows the detail of one past order: it looks up the order in ModelHolder by the id passed under
 * PARAM_ORDER_ID, then loads the order's address and its item list by posting request events to
 * EventBus. The two response handlers store their results in fields and call constructViewState
 * again. That method renders addresses, item rows and totals only once all three fields are set;
 * until then it hides or clears the missing sections and posts requests for whatever is still
 * absent. The subtotal and grand total come from the OrderHistory record itself, not from the
 * fetched items.
 */
package com.melnorex.shootyourdream.com.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.melnorex.shootyourdream.com.R;
import com.melnorex.shootyourdream.com.api.event.OrderAddressRequestEvent;
import com.melnorex.shootyourdream.com.api.event.OrderAddressResponseEvent;
import com.melnorex.shootyourdream.com.api.event.OrderItemListRequestEvent;
import com.melnorex.shootyourdream.com.api.event.OrderItemListResponseEvent;
import com.melnorex.shootyourdream.com.api.event.RequestState;
import com.melnorex.shootyourdream.com.api.response.order.OrderAddress;
import com.melnorex.shootyourdream.com.api.response.order.OrderHistory;
import com.melnorex.shootyourdream.com.api.response.order.orderitem.AdditionalOption;
import com.melnorex.shootyourdream.com.api.response.order.orderitem.OrderItem;
import com.melnorex.shootyourdream.com.model.ModelHolder;
import com.melnorex.shootyourdream.com.util.CurrencyUtil;

import de.greenrobot.event.EventBus;

import id.mirovex.util.NotificationUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

public class MyProfileOrderHistoryDetailActivity extends SYDBaseActivity {
    public static final String PARAM_ORDER_ID = "param_order_id";

    private ViewGroup vShippingAddressLayout;
    private ViewGroup vBillingAddressLayout;
    private ViewGroup vOrderProductContainerLayout;

    private TextView vSubTotalTextView;
    private TextView vGrandTotalTextView;

    /**
     * Looked up once in initVariables; every request is keyed by its increment id, and it supplies
     * the action bar title and totals.
     */
    private OrderHistory mOrderHistory;

    private OrderAddress mBillingAddress;
    private OrderAddress mShippingAddress;
    /**
     * Stays null until the item request succeeds; null, rather than empty, is what marks the items
     * as not yet loaded.
     */
    private List<OrderItem> mOrderedItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_my_profile_order_history_detail );

        initViewObject();
        initVariables();
        // the activity is already finishing when the order is unknown
        if ( mOrderHistory == null ) {
            return;
        }
        initAdapter();
        initListener();
        constructViewState();
        initActionBar();
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem menuItem ) {
        if ( menuItem.getItemId() == android.R.id.home ) {
            finish();
        }

        return super.onOptionsItemSelected( menuItem );
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initViewObject() {
        vShippingAddressLayout = ( ViewGroup ) findViewById( R.id.layout_order_shipping_address );
        vBillingAddressLayout = ( ViewGroup ) findViewById( R.id.layout_order_billing_address );
        vOrderProductContainerLayout = ( ViewGroup ) findViewById( R.id.layout_order_item_ordered );

        vSubTotalTextView = ( TextView ) findViewById( R.id.text_view_order_item_subtotal );
        vGrandTotalTextView = ( TextView ) findViewById( R.id.text_view_order_item_grandtotal );
    }

    @Override
    protected void initVariables() {
        // An id that is missing or not present in ModelHolder's cached history gives null, and the
        // activity then closes itself.
        mOrderHistory = ModelHolder.get().getOrderHistoryFromId( getIntent().getStringExtra( PARAM_ORDER_ID ) );

        if ( mOrderHistory == null ) {
            finish();
        }
    }

    @Override
    protected void initAdapter() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void constructViewState() {
        // All three must be present before anything is drawn. Each response handler calls back
        // into this method, so the call that follows the last missing piece renders the whole
        // screen.
        if ( mShippingAddress != null && mBillingAddress != null && mOrderedItems != null ) {
            populateOrderAddress( mShippingAddress, vShippingAddressLayout );
            populateOrderAddress( mBillingAddress, vBillingAddressLayout );

            populateOrderItems();

            vSubTotalTextView.setText( CurrencyUtil.format( mOrderHistory.getSubtotal() ) );
            vGrandTotalTextView.setText( CurrencyUtil.format( mOrderHistory.getGrandTotal() ) );

        } else {

            // INVISIBLE keeps the address blocks' space in the layout; populateOrderAddress turns
            // them VISIBLE once data arrives.
            if ( mShippingAddress == null || mBillingAddress == null ) {
                vShippingAddressLayout.setVisibility( View.INVISIBLE );
                vBillingAddressLayout.setVisibility( View.INVISIBLE );

                sendOrderAddressRequest();
            }

            // Any piece still missing triggers its request on each call that reaches this branch,
            // including calls made from the other response handler.
            if ( mOrderedItems == null ) {
                // Drops any rows left from an earlier render, so a stale list is not shown while
                // the request runs.
                vOrderProductContainerLayout.removeAllViews();

                sendOrderItemRequest();
            }
        }
    }

    private void initActionBar() {
        if ( getSupportActionBar() != null ) {
            getSupportActionBar().setHomeButtonEnabled( true );
            getSupportActionBar().setDisplayHomeAsUpEnabled( true );
            getSupportActionBar().setDisplayShowHomeEnabled( true );

            // Title joins increment id and status, for example increment id 100000045 with status
            // complete gives "100000045 - complete".
            getSupportActionBar().setTitle( mOrderHistory.getIncrementId() + " - " + mOrderHistory.getStatus() );
            getSupportActionBar().setElevation( 0 );
        }
    }

    private void populateOrderItems() {
        // Rows are rebuilt from scratch on every call, so rendering again does not stack duplicate
        // rows.
        vOrderProductContainerLayout.removeAllViews();

        for ( int i = 0; i < mOrderedItems.size(); i++ ) {
            OrderItem currentOrderedItem = mOrderedItems.get( i );

            String currentOrderedItemName = currentOrderedItem.getName();
            String currentOrderedItemSKU = currentOrderedItem.getSku();
            String currentOrderedItemPrice = CurrencyUtil.format( currentOrderedItem.getPrice() );
            // The ordered quantity arrives as a string. It is parsed to a double and then
            // truncated to an int for display: "2.0000" shows as 2 and "1.5" shows as 1.
            double currentOrderedItemQuantity = NumberUtils.createDouble( currentOrderedItem.getQtyOrdered() );
            String formattedQty = String.valueOf( ( int ) currentOrderedItemQuantity );
            String currentOrderedItemSubtotal = CurrencyUtil.format( currentOrderedItem.getRowTotal() );
            // Stays empty when the item has no product options or no option labelled Installment,
            // so the installment view shows nothing.
            String currentOrderedItemInstallment = "";

            if ( currentOrderedItem.getProductOptions() != null &&
                    currentOrderedItem.getProductOptions().getAdditionalOptions() != null ) {

                for ( int j = 0; j < currentOrderedItem.getProductOptions().getAdditionalOptions().size(); j++ ) {
                    AdditionalOption currentAdditionalOption = currentOrderedItem.getProductOptions().getAdditionalOptions().get( j );

                    // The label match is exact and case-sensitive. The first match wins, and the
                    // loop stops there.
                    if ( currentAdditionalOption.getLabel().equals( "Installment" ) ) {
                        currentOrderedItemInstallment = currentAdditionalOption.getValue();
                        break;
                    }
                }
            }

            // Inflating against the container with attachToRoot false applies the container's
            // layout params to the row, which addView then attaches.
            View view = getLayoutInflater().inflate( R.layout.item_order_history_item_product,
                    vOrderProductContainerLayout, false );

            (( TextView ) view.findViewById( R.id.text_view_order_item_product_name )).setText( currentOrderedItemName );
            (( TextView ) view.findViewById( R.id.text_view_order_item_product_sku )).setText( currentOrderedItemSKU );
            (( TextView ) view.findViewById( R.id.text_view_order_item_product_installment )).setText( Html.fromHtml( currentOrderedItemInstallment ) );
            (( TextView ) view.findViewById( R.id.text_view_order_item_product_price )).setText( currentOrderedItemPrice );
            (( TextView ) view.findViewById( R.id.text_view_order_item_product_quantity )).setText( formattedQty );
            (( TextView ) view.findViewById( R.id.text_view_order_item_product_subtotal )).setText( currentOrderedItemSubtotal );

            vOrderProductContainerLayout.addView( view );
        }
    }

    private void populateOrderAddress( OrderAddress orderAddress, ViewGroup orderAddressLayout ) {
        String orderName = orderAddress.getFirstname() + " " + orderAddress.getLastname();
        String orderStreet = orderAddress.getStreet();
        // Joins city, region, postcode and country, so CityA, RegionB, 12345, XX becomes "CityA,
        // RegionB, 12345 XX".
        String orderRegion = String.format( "%s, %s, %s %s", orderAddress.getCity(), orderAddress.getRegion(),
                orderAddress.getPostcode(), orderAddress.getCountryId() );
        String orderPhone = "T: " + orderAddress.getTelephone();

        (( TextView ) orderAddressLayout.findViewById( R.id.text_view_profile_address_name )).setText( orderName );
        (( TextView ) orderAddressLayout.findViewById( R.id.text_view_profile_address_street )).setText( orderStreet );
        (( TextView ) orderAddressLayout.findViewById( R.id.text_view_profile_address_region )).setText( orderRegion );
        (( TextView ) orderAddressLayout.findViewById( R.id.text_view_profile_address_phone )).setText( orderPhone );

        // The shared address layout carries action controls and a number label. Both are hidden
        // here, so only the address data is shown.
        orderAddressLayout.findViewById( R.id.layout_address_action ).setVisibility( View.GONE );
        orderAddressLayout.findViewById( R.id.text_view_profile_address_no ).setVisibility( View.GONE );

        // Reverses the INVISIBLE set in constructViewState while the address was loading.
        orderAddressLayout.setVisibility( View.VISIBLE );
    }

    private void sendOrderAddressRequest() {
        OrderAddressRequestEvent orderAddressRequestEvent = new OrderAddressRequestEvent( new RequestParams() );
        // Orders are addressed by increment id, the same value shown in the title, not by any
        // other id.
        orderAddressRequestEvent.setOrderId( mOrderHistory.getIncrementId() );

        EventBus.getDefault().post( orderAddressRequestEvent );
    }

    /**
     * Receives the address response in stages. START shows the loading dialog, SUCCESS stores the
     * result, ERROR reports the failure, and FINISH hides the dialog.
     */
    public void onEvent( OrderAddressResponseEvent orderAddressResponseEvent ) {
        switch ( orderAddressResponseEvent.getState() ) {
            case RequestState.START:
                loadingBarDialog.show();
                break;

            case RequestState.SUCCESS:
                mBillingAddress = orderAddressResponseEvent.getOrderAddress();
                // Both the billing and the shipping fields take the single address object carried
                // by the response.
                mShippingAddress = orderAddressResponseEvent.getOrderAddress();

                // The screen renders here only if the item list has already arrived; otherwise the
                // branch for missing items runs again.
                constructViewState();
                break;

            case RequestState.ERROR:
                // handleCommonError returns true when it has dealt with the error itself; only
                // otherwise does the response's own message appear as a toast.
                if ( !handleCommonError( orderAddressResponseEvent ) ) {
                    NotificationUtil.showLongToast( this, orderAddressResponseEvent.getErrorMessage() );
                }
                break;

            case RequestState.FINISH:
                loadingBarDialog.hide();
                break;
        }
    }

    private void sendOrderItemRequest() {
        OrderItemListRequestEvent orderItemListRequestEvent = new OrderItemListRequestEvent( new RequestParams() );
        orderItemListRequestEvent.setOrderId( mOrderHistory.getIncrementId() );

        EventBus.getDefault().post( orderItemListRequestEvent );
    }

    public void onEvent( OrderItemListResponseEvent orderItemListResponseEvent ) {
        switch ( orderItemListResponseEvent.getState() ) {
            case RequestState.START:
                loadingBarDialog.show();
                break;

            case RequestState.SUCCESS:
                // The response list is copied, so later changes to the event's list do not alter
                // the rows this screen renders from.
                mOrderedItems = new ArrayList<>( orderItemListResponseEvent.getOrderItemList() );
                // Renders only if both addresses are already stored; otherwise the missing address
                // request is posted again.
                constructViewState();
                break;

            case RequestState.ERROR:
                if ( !handleCommonError( orderItemListResponseEvent ) ) {
                    NotificationUtil.showLongToast( this, orderItemListResponseEvent.getErrorMessage() );
                }
                break;

            case RequestState.FINISH:
                loadingBarDialog.hide();
                break;
        }
    }
}
