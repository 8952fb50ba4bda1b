/*
 * Shows the signed-in user's name, email and first saved address, and lets the user open the edit
 * screens or delete that address. In onResume it posts account-info and address-list requests on
 * greenrobot EventBus. The matching onEvent handlers store each result in the shared ModelHolder
 * singleton and call the parameterless constructViewState, which rebuilds the screen from whatever
 * ModelHolder holds. Since onCreate also calls constructViewState, cached data appears before
 * fresh responses arrive. Deleting an address posts a remove request, and its success starts a new
 * address-list request so the card is redrawn from the reloaded list.
 */
package com.melnorex.shootyourdream.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.melnorex.shootyourdream.com.R;
import com.melnorex.shootyourdream.com.api.event.AccountInfoRequestEvent;
import com.melnorex.shootyourdream.com.api.event.AccountInfoResponseEvent;
import com.melnorex.shootyourdream.com.api.event.AddressListRequestEvent;
import com.melnorex.shootyourdream.com.api.event.AddressListResponseEvent;
import com.melnorex.shootyourdream.com.api.event.AddressRemoveRequestEvent;
import com.melnorex.shootyourdream.com.api.event.AddressRemoveResponseEvent;
import com.melnorex.shootyourdream.com.api.event.RequestState;
import com.melnorex.shootyourdream.com.api.response.account.AccountInfo;
import com.melnorex.shootyourdream.com.api.response.address.AddressInformation;
import com.melnorex.shootyourdream.com.model.ModelHolder;

import de.greenrobot.event.EventBus;

import id.mirovex.util.NotificationUtil;

import java.util.List;

public class MyProfileAccountActivity extends SYDActionBarBaseActivity {

    /**
     * These are bound in initViewObject, and every other method assumes that has already run.
     */
    TextView vAccountNameTextView;
    TextView vAccountEmailTextView;
    TextView vChangePasswordTextView;
    ViewGroup vAddressInformationContainerLayout;

    /**
     * Fills the header and at most one address card from the given data. Callers clear the
     * container first, so repeated calls don't stack cards. The edit-address icon is made visible
     * up front so that an empty list leaves it shown.
     */
    private void constructViewState(AccountInfo accountInfo, List<AddressInformation> addressInformationList) {
        this.vAccountNameTextView.setText(String.format("%s %s", accountInfo.getFirstname(), accountInfo.getLastname()));
        this.vAccountEmailTextView.setText(accountInfo.getEmail());

        findViewById(R.id.imgActionEditAlamat).setVisibility(View.VISIBLE);

        // Only the first address is shown; the edit-address action is hidden once one exists
        if (!addressInformationList.isEmpty()) {
            AddressInformation information = addressInformationList.get(0);
            // The number passed is fixed at 1, so the label always reads "Alamat 1".
            String addressNo = String.format("Alamat %d", 1);
            String name = information.getFirstname() + " " + information.getLastname();
            String street = information.getStreet();
            // Region line example: city Bandung, region Jawa Barat, postcode 40111 and country ID
            // give "Bandung, Jawa Barat, 40111 ID".
            String region = String.format("%s, %s, %s %s", information.getCity(), information.getRegion(), information.getPostcode(), information.getCountryId());
            String phone = "T: " + information.getTelephone();

            View view = getLayoutInflater().inflate(R.layout.item_address_information, vAddressInformationContainerLayout, false);
            ((TextView) view.findViewById(R.id.text_view_profile_address_no)).setText(addressNo);
            ((TextView) view.findViewById(R.id.text_view_profile_address_name)).setText(name);
            ((TextView) view.findViewById(R.id.text_view_profile_address_street)).setText(street);
            ((TextView) view.findViewById(R.id.text_view_profile_address_region)).setText(region);
            ((TextView) view.findViewById(R.id.text_view_profile_address_phone)).setText(phone);
            // Captured as final so both click listeners below act on the id of this card's
            // address.
            final String addressId = information.getEntityId();
            view.findViewById(R.id.text_view_profile_address_change).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyProfileAccountActivity.this, MyProfileEditAddressActivity.class);
                    // Opens the editor with param_is_add_new false and this address id, whereas
                    // the header edit icon starts the same activity with no extras.
                    intent.putExtra("param_is_add_new", false);
                    intent.putExtra("param_address_id", addressId);
                    startActivity(intent);
                }
            });

            view.findViewById(R.id.text_view_profile_address_remove).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete runs without a confirmation step, and its outcome comes back through
                    // onEvent(AddressRemoveResponseEvent).
                    sendDeleteAddressEvent(addressId);
                }
            });

            vAddressInformationContainerLayout.addView(view);
            findViewById(R.id.imgActionEditAlamat).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen, and super still receives the same item afterward.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_pofile_akun_saya);

        // Views must be bound before listeners and view state touch them, which is why
        // initViewObject comes first.
        initViewObject();
        initVariables();
        initAdapter();
        initListener();
        // Draws any data already cached in ModelHolder right away, before the requests sent from
        // onResume complete.
        constructViewState();
        initActionBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so returning from an edit screen reloads account and
        // address data.
        sendAccountInfoEvent();
        sendAddressListEvent();
    }

    @Override
    protected void initViewObject() {
        this.vAccountNameTextView = (TextView) findViewById(R.id.text_view_account_name);
        this.vAccountEmailTextView = (TextView) findViewById(R.id.text_view_account_email);
        this.vChangePasswordTextView = (TextView) findViewById(R.id.text_view_change_password);
        this.vAddressInformationContainerLayout = (LinearLayout) findViewById(R.id.layout_address_information_container);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initAdapter() {

    }

    @Override
    protected void initListener() {
        this.vChangePasswordTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyProfileAccountActivity.this, MyProfileEditAccountActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.imgActionEditAkun).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyProfileAccountActivity.this, MyProfileEditAccountActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.imgActionEditAlamat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyProfileAccountActivity.this, MyProfileEditAddressActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void constructViewState() {
        // Clearing first keeps a single address card, because this runs after each account and
        // address response as well as from onCreate.
        vAddressInformationContainerLayout.removeAllViews();
        // Nothing beyond the clear happens until an address list has been stored; the account info
        // is read from the same holder alongside it.
        if (ModelHolder.get().getAddressList() != null) {
            constructViewState(ModelHolder.get().getAccountInfo(), ModelHolder.get().getAddressList());
        }
    }

    private void initActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Profil Saya");
            getSupportActionBar().setElevation(0);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////// API EVENT //////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////
    private void sendAddressListEvent() {
        // Sends an address-list request with empty parameters, and the reply arrives as an
        // AddressListResponseEvent.
        RequestParams requestParams = new RequestParams();
        final AddressListRequestEvent event = new AddressListRequestEvent(requestParams);
        EventBus.getDefault().post(event);
    }

    /**
     * On success the list is cached in ModelHolder and the screen is redrawn. Errors go first to
     * handleCommonError, and the message is toasted only when that returns false. START and FINISH
     * are ignored, so no loading dialog appears for this request.
     */
    public void onEvent(AddressListResponseEvent event) {
        switch (event.getState()) {
            case RequestState.SUCCESS:
                ModelHolder.get().setAddressList(event.getAddressInformation());
                constructViewState();
                break;

            case RequestState.ERROR:
                if (!handleCommonError(event)) {
                    NotificationUtil.showLongToast(MyProfileAccountActivity.this, event.getErrorMessage());
                }
                break;

            default:
                break;
        }
    }

    private void sendDeleteAddressEvent(String id) {
        RequestParams requestParams = new RequestParams();
        final AddressRemoveRequestEvent event = new AddressRemoveRequestEvent(requestParams);
        // The entity id taken from the address card selects which address to remove.
        event.setId(id);
        EventBus.getDefault().post(event);
    }

    public void onEvent(AddressRemoveResponseEvent event) {
        switch (event.getState()) {
            case RequestState.START:
                // The loading dialog is shown on START and hidden on FINISH, framing the remove
                // request.
                loadingBarDialog.show();
                break;

            case RequestState.SUCCESS:
                // Requests the list again instead of editing the cached one, so the card is
                // redrawn from the reloaded list.
                sendAddressListEvent();
                NotificationUtil.showLongToast(MyProfileAccountActivity.this, "Alamat berhasil dihapus");
                break;

            case RequestState.ERROR:
                if (!handleCommonError(event)) {
                    NotificationUtil.showLongToast(MyProfileAccountActivity.this, event.getErrorMessage());
                }
                break;

            case RequestState.FINISH:
                loadingBarDialog.hide();
                break;

            default:
                break;
        }
    }

    private void sendAccountInfoEvent() {
        RequestParams requestParams = new RequestParams();
        final AccountInfoRequestEvent event = new AccountInfoRequestEvent(requestParams);
        EventBus.getDefault().post(event);
    }

    public void onEvent(AccountInfoResponseEvent event) {
        switch (event.getState()) {
            case RequestState.SUCCESS:
                // Stores the account info and redraws; with no address list cached yet,
                // constructViewState only clears the container.
                ModelHolder.get().setAccountInfo(event.getAccountInfo());
                constructViewState();
                break;

            case RequestState.ERROR:
                if (!handleCommonError(event)) {
                    NotificationUtil.showLongToast(MyProfileAccountActivity.this, event.getErrorMessage());
                }
                break;

            default:
                break;
        }
    }
}
