/*
 * Shows the user's saved addresses as one-line list rows and opens CartCheckoutReviewActivity for
 * the tapped one. onResume posts an AddressListRequestEvent. The matching AddressListResponseEvent
 * fills mAddressList and ModelHolder, and constructViewState turns that list into adapter rows.
 * mAddressList and the adapter rows keep the same order, so a row position indexes straight into
 * mAddressList. Two flags keep a second request from going out while one runs or after one has
 * finished.
 */
package com.melnorex.shootyourdream.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.ListView;

import com.loopj.android.http.RequestParams;
import com.melnorex.shootyourdream.com.R;
import com.melnorex.shootyourdream.com.adapter.SYDSimpleListAdapter;
import com.melnorex.shootyourdream.com.api.event.AddressListRequestEvent;
import com.melnorex.shootyourdream.com.api.event.AddressListResponseEvent;
import com.melnorex.shootyourdream.com.api.event.RequestState;
import com.melnorex.shootyourdream.com.api.response.address.AddressInformation;
import com.melnorex.shootyourdream.com.model.ModelHolder;

import de.greenrobot.event.EventBus;

import id.mirovex.util.NotificationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Checkout step that lists the user's addresses; choosing one opens the order review for it.
 */
public class CartCheckoutActivity extends SYDBaseActivity {

    ListView vAddressListView;
    SYDSimpleListAdapter vAddressListAdapter;

    /**
     * Addresses from the last successful response, in row order; empty until then.
     */
    private List<AddressInformation> mAddressList;

    /**
     * Set from START to FINISH of the address request.
     */
    private boolean isRequestOnGoing = false;
    /**
     * Set at FINISH whether the request succeeded or failed.
     */
    private boolean isDataFetch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Steps run in a fixed order: views are found before the adapter is bound to the list
        // view, and the first render pushes the still-empty mAddressList.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_checkout);
        initViewObject();
        initVariables();
        initAdapter();
        initListener();
        constructViewState();
        initActionBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the flags decide: a request under way or one
        // already finished blocks a new post.
        if (!isRequestOnGoing && !isDataFetch) {
            EventBus.getDefault().post(new AddressListRequestEvent(new RequestParams()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initViewObject() {
        vAddressListView = (ListView) findViewById(R.id.list_view_address);
    }

    @Override
    protected void initVariables() {
        mAddressList = new ArrayList<>();
    }

    @Override
    protected void initAdapter() {
        // Starts with no rows; rows appear only once a response reaches constructViewState.
        vAddressListAdapter = new SYDSimpleListAdapter(this, new ArrayList<>());
        vAddressListView.setAdapter(vAddressListAdapter);
    }

    @Override
    protected void initListener() {
        vAddressListView.setOnItemClickListener((parent, view, position, id) -> {
            // The bounds check guards against INVALID_POSITION and any position past the end of
            // mAddressList.
            if (position != AdapterView.INVALID_POSITION && mAddressList.size() > position) {
                Intent intent = new Intent(this, CartCheckoutReviewActivity.class);
                // The review looks the address up in ModelHolder under this id.
                intent.putExtra(CartCheckoutReviewActivity.PARAM_ADDRESS_ID, mAddressList.get(position).getEntityId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void constructViewState() {
        ArrayList<String> addressLines = new ArrayList<>();
        for (AddressInformation address : mAddressList) {
            // Example: Siti, Rahma, Jl. Merdeka 1, Bandung, Jawa Barat, 40115 gives "Siti Rahma,
            // Jl. Merdeka 1, Bandung, Jawa Barat 40115".
            addressLines.add(String.format("%s %s, %s, %s, %s %s", address.getFirstname(), address.getLastname(),
                    address.getStreet(), address.getCity(), address.getRegion(), address.getPostcode()));
        }
        vAddressListAdapter.updateData(addressLines);
    }

    private void initActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Pilih Alamat");
            getSupportActionBar().setElevation(0);
        }
    }

    /**
     * EventBus calls this by the onEvent name, once for each state of the address list request, in
     * the order those states are posted.
     */
    public void onEvent(AddressListResponseEvent event) {
        switch (event.getState()) {
            case RequestState.START:
                isRequestOnGoing = true;
                loadingBarDialog.show();
                break;
            case RequestState.SUCCESS:
                // Kept in ModelHolder, where CartCheckoutReviewActivity finds the chosen address.
                ModelHolder.get().setAddressList(event.getAddressInformation());
                // The list is replaced rather than appended, so a second success does not
                // duplicate rows.
                mAddressList.clear();
                mAddressList.addAll(event.getAddressInformation());
                constructViewState();
                break;
            case RequestState.ERROR:
                // handleCommonError from the base class gets the first chance; the server message
                // is toasted only when it returns false.
                if (!handleCommonError(event)) {
                    NotificationUtil.showLongToast(this, event.getErrorMessage());
                }
                break;
            case RequestState.FINISH:
                isDataFetch = true;
                isRequestOnGoing = false;
                loadingBarDialog.hide();
                break;
        }
    }
}
