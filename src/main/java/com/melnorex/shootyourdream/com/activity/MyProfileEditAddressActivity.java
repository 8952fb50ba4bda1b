/*
 * Shows a form that adds a new address or edits a stored one, and posts the result as an add or
 * update request on the default EventBus. The province list comes from ModelHolder if it is
 * cached; otherwise onResume requests it, and the province response stores it there and calls
 * constructViewState again. Picking a province clears the city spinner and requests that
 * province's cities. The city response fills the city spinner and, when editing, selects the
 * stored city by name. Saving validates every field first, and a successful add or update response
 * closes the screen.
 */
package com.melnorex.shootyourdream.com.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.loopj.android.http.RequestParams;
import com.melnorex.shootyourdream.com.R;
import com.melnorex.shootyourdream.com.api.event.AddressAddRequestEvent;
import com.melnorex.shootyourdream.com.api.event.AddressAddResponseEvent;
import com.melnorex.shootyourdream.com.api.event.AddressUpdateRequestEvent;
import com.melnorex.shootyourdream.com.api.event.AddressUpdateResponseEvent;
import com.melnorex.shootyourdream.com.api.event.RegionCityListRequestEvent;
import com.melnorex.shootyourdream.com.api.event.RegionCityListResponseEvent;
import com.melnorex.shootyourdream.com.api.event.RegionProvinceListRequestEvent;
import com.melnorex.shootyourdream.com.api.event.RegionProvinceListResponseEvent;
import com.melnorex.shootyourdream.com.api.event.RequestState;
import com.melnorex.shootyourdream.com.api.response.address.AddressInformation;
import com.melnorex.shootyourdream.com.api.response.region.City;
import com.melnorex.shootyourdream.com.api.response.region.Province;
import com.melnorex.shootyourdream.com.model.ModelHolder;

import de.greenrobot.event.EventBus;

import id.mirovex.util.NotificationUtil;

import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

public class MyProfileEditAddressActivity extends SYDActionBarBaseActivity {

    /**
     * Intent extra keys. A missing add-new flag counts as true, and a missing address id leaves
     * addressId null.
     */
    public static final String PARAM_IS_ADD_NEW = "param_is_add_new";
    public static final String PARAM_ADDRESS_ID = "param_address_id";

    EditText vFirstNameTextView;
    EditText vLastNameTextView;
    EditText vPhoneNumberTextView;
    EditText vStreetTextView;
    Spinner vCitySpinner;
    Spinner vProvinceSpinner;
    EditText vPostCodeTextView;

    private List<Province> provinceList;
    private List<City> cityList;

    private boolean isAddNew;
    private String addressId;

    /**
     * Set only by the province-list handler: isRequestOnGoing spans START to FINISH, and
     * isDataFetch turns true on SUCCESS.
     */
    private boolean isRequestOnGoing = false;
    private boolean isDataFetch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile_edit_address);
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
        // Both flags change only in the province response handler. Only state 2 sets isDataFetch,
        // so after a failed attempt the next resume asks again.
        if (!isRequestOnGoing && !isDataFetch) {
            EventBus.getDefault().post(createProvinceListRequestEvent());
        }
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_my_profile_akun_saya_edit_akun, menu);
        return true;
    }

    /**
     * Save runs inside the ensureUserLoggedIn callback, and both actions fall through to the
     * superclass result.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_save) {
            ensureUserLoggedIn(() -> {
                if (isAllInputValid()) {
                    // An update is posted when editing, or when an address id was passed even with
                    // the add flag set. Only isAddNew == true with no id posts an add.
                    if (!isAddNew || addressId != null) {
                        EventBus.getDefault().post(createAddressUpdateEvent());
                    } else {
                        EventBus.getDefault().post(createAddressAddEvent());
                    }
                }
            });
        } else if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initViewObject() {
        vFirstNameTextView = findViewById(R.id.edit_text_address_first_name);
        vLastNameTextView = findViewById(R.id.edit_text_address_last_name);
        vPhoneNumberTextView = findViewById(R.id.edit_text_address_telephone);
        vStreetTextView = findViewById(R.id.edit_text_address_street);
        vCitySpinner = findViewById(R.id.spinner_address_city);
        vProvinceSpinner = findViewById(R.id.spinner_address_province);
        vPostCodeTextView = findViewById(R.id.edit_text_address_post_code);
    }

    @Override
    protected void initVariables() {
        // The default is true, so an intent with no extras opens the empty add form.
        isAddNew = getIntent().getBooleanExtra(MyProfileEditAddressActivity.PARAM_IS_ADD_NEW, true);
        addressId = getIntent().getStringExtra(MyProfileEditAddressActivity.PARAM_ADDRESS_ID);
    }

    @Override
    protected void initAdapter() {

    }

    @Override
    protected void initListener() {

        // Selecting a province, by the user or through setSelection in setSpinnerSelectedItemById,
        // drives the city request chain.
        vProvinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Clearing first means no city is selected until the new list arrives, so
                // isAllInputValid rejects a save made in between rather than sending a city from
                // the previous province.
                vCitySpinner.setAdapter(null);
                // The instanceof test also skips a null selection.
                if (parent.getSelectedItem() instanceof Province) {
                    EventBus.getDefault().post(createCityListRequestEvent((Province) parent.getSelectedItem()));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                vCitySpinner.setAdapter(null);
            }
        });

    }

    /**
     * Runs once from onCreate and again after a province SUCCESS. With no cached province list it
     * does nothing, and the later call fills the form. In edit mode, an id that ModelHolder cannot
     * resolve closes the screen.
     */
    @Override
    protected void constructViewState() {

        // construct province spinner
        if (ModelHolder.get().getProvinceList() != null) {
            constructProvinceSpinner(ModelHolder.get().getProvinceList());
            if (!isAddNew && addressId != null) {
                AddressInformation addressInformation = ModelHolder.get().getAddressById(addressId);
                if (addressInformation != null) {

                    vFirstNameTextView.setText(addressInformation.getFirstname());
                    vLastNameTextView.setText(addressInformation.getLastname());
                    vPhoneNumberTextView.setText(addressInformation.getTelephone());
                    vStreetTextView.setText(addressInformation.getStreet());
                    vPostCodeTextView.setText(addressInformation.getPostcode());
                    // The province is matched on getRegionId. The city request, by contrast, uses
                    // getCode.
                    setSpinnerSelectedItemById(addressInformation.getRegionId());

                } else {
                    finish();
                }
            }
        }

    }

    private void initActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            if (isAddNew) {
                getSupportActionBar().setTitle("Tambah Alamat");
            } else {
                getSupportActionBar().setTitle("Edit Info Alamat");
            }

            getSupportActionBar().setElevation(0);
        }
    }

    /**
     * The list reference is kept in the field and given to ArrayAdapter, which shows each item's
     * toString.
     */
    private void constructProvinceSpinner(List<Province> provinceList) {
        this.provinceList = provinceList;
        ArrayAdapter<Province> provinceAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item,
                this.provinceList);
        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        vProvinceSpinner.setAdapter(provinceAdapter);
    }

    /**
     * Replaces the city spinner's adapter on every accepted city response.
     */
    private void constructCitySpinner(List<City> cityList) {

        this.cityList = cityList;
        ArrayAdapter<City> cityAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item,
                this.cityList);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        vCitySpinner.setAdapter(cityAdapter);

        if (!isAddNew && addressId != null) {
            AddressInformation addressInformation = ModelHolder.get().getAddressById(addressId);
            if (addressInformation != null) {
                for (int i = 0; i < cityList.size(); i++) {
                    // The stored city name is compared with each City's toString, and the first
                    // match wins. With no match, the spinner keeps the position it had after the
                    // adapter was set. For example, a stored "Bandung" selects the index whose
                    // toString is "Bandung".
                    if (addressInformation.getCity().equals(cityList.get(i).toString())) {
                        vCitySpinner.setSelection(i, true);
                        break;
                    }
                }
            } else {
                // The stored address is looked up again here, so an id that no longer resolves
                // closes the screen.
                finish();
            }
        }
    }

    /**
     * Does a linear scan over the spinner's items, skipping null ones. If no regionId equals the
     * id, the selection is left unchanged.
     */
    private void setSpinnerSelectedItemById(String id) {
        for (int i = 0; i < vProvinceSpinner.getCount(); ++i) {
            Province province = (Province) vProvinceSpinner.getItemAtPosition(i);
            if (province != null && province.getRegionId().equals(id)) {
                vProvinceSpinner.setSelection(i, true);
                break;
            }
        }
    }

    /**
     * Checks the fields in a fixed order: first name, last name, street, post code, province,
     * city, phone. Only the first failure is toasted, and true is returned only when every check
     * passes.
     */
    private boolean isAllInputValid() {
        boolean result = false;
        String message = "";

        String firstNameValue = vFirstNameTextView.getText().toString();
        String lastNameValue = vLastNameTextView.getText().toString();
        String phoneValue = vPhoneNumberTextView.getText().toString();
        String postCodeValue = vPostCodeTextView.getText().toString();
        String streetValue = vStreetTextView.getText().toString();
        boolean isProvinceSelected = vProvinceSpinner.getSelectedItem() instanceof Province;
        boolean isCitySelected = vCitySpinner.getSelectedItem() instanceof City;

        if (firstNameValue.trim().length() == 0) {
            message = "Nama Depan tidak boleh kosong";
        } else if (lastNameValue.trim().length() == 0) {
            message = "Nama Belakang tidak boleh kosong";
        } else if (streetValue.trim().length() == 0) {
            message = "Alamat tidak boleh kosong";
        } else if (postCodeValue.trim().length() < 5 || !NumberUtils.isDigits(postCodeValue)) {
            message = "Kode pos minimal 5 angka";
        } else if (!isProvinceSelected) {
            message = "Provinsi harus dipilih";
        } else if (!isCitySelected) {
            message = "Kota harus dipilih";
        } else if (phoneValue.trim().length() == 0) {
            message = "No. telepon tidak boleh kosong";
        } else {
            result = true;
        }

        if (!result) {
            NotificationUtil.showLongToast(this, message);
        }

        return result;
    }

    private RegionProvinceListRequestEvent createProvinceListRequestEvent() {
        return new RegionProvinceListRequestEvent(new RequestParams());
    }

    /**
     * The loading dialog and isRequestOnGoing are raised on START and lowered on FINISH. On ERROR
     * the shared handleCommonError is tried first, and the server message is toasted only if that
     * returns false.
     */
    public void onEvent(RegionProvinceListResponseEvent responseEvent) {
        switch (responseEvent.getState()) {
            case RequestState.START:
                loadingBarDialog.show();
                isRequestOnGoing = true;
                break;
            case RequestState.SUCCESS:
                // The list is cached in ModelHolder before constructViewState runs, because that
                // method reads it back from there.
                ModelHolder.get().setProvinceList(responseEvent.getProvinceList());
                isDataFetch = true;
                constructViewState();
                break;
            case RequestState.ERROR:
                if (!handleCommonError(responseEvent)) {
                    NotificationUtil.showLongToast(this, responseEvent.getErrorMessage());
                }
                break;
            case RequestState.FINISH:
                loadingBarDialog.hide();
                isRequestOnGoing = false;
                break;
            default:
                break;
        }
    }

    /**
     * The city request is keyed by the province's code, not its regionId.
     */
    private RegionCityListRequestEvent createCityListRequestEvent(Province selectedProvince) {
        RegionCityListRequestEvent event = new RegionCityListRequestEvent(new RequestParams());
        event.setProvinceId(selectedProvince.getCode());
        return event;
    }

    /**
     * Unlike the province handler, this one keeps no request flag. A new province choice always
     * sends a new request.
     */
    public void onEvent(RegionCityListResponseEvent responseEvent) {
        switch (responseEvent.getState()) {
            case RequestState.START:
                loadingBarDialog.show();
                break;
            case RequestState.SUCCESS:
                // Each province choice asks for its cities, so an answer can come back after the
                // next choice; only the cities of the selected province are shown.
                Province selected = (Province) vProvinceSpinner.getSelectedItem();
                if (responseEvent.getCityList().isEmpty() || selected == null
                        || selected.getCode().equals(responseEvent.getCityList().get(0).getKodeProvinsi())) {
                    // An empty list or no current province skips the check. Otherwise the first
                    // city's getKodeProvinsi must equal the selected province's code.
                    constructCitySpinner(responseEvent.getCityList());
                }
                break;
            case RequestState.ERROR:
                if (!handleCommonError(responseEvent)) {
                    NotificationUtil.showLongToast(this, responseEvent.getErrorMessage());
                }
                break;
            case RequestState.FINISH:
                loadingBarDialog.hide();
                break;
            default:
                break;
        }
    }

    /**
     * The casts rely on isAllInputValid having just confirmed that both spinners hold a Province
     * and a City. Text fields are sent untrimmed.
     */
    private AddressAddRequestEvent createAddressAddEvent() {
        AddressAddRequestEvent event = new AddressAddRequestEvent(new RequestParams());

        event.setFirstName(vFirstNameTextView.getText().toString());
        event.setLastName(vLastNameTextView.getText().toString());
        event.setTelephone(vPhoneNumberTextView.getText().toString());
        event.setAddress(vStreetTextView.getText().toString());
        event.setPostCode(vPostCodeTextView.getText().toString());

        Province province = (Province) vProvinceSpinner.getSelectedItem();
        // Region is sent both as the province's default name and as its regionId. The city is sent
        // by name only.
        event.setRegion(province.getDefaultName());
        event.setRegionId(province.getRegionId());

        City city = (City) vCitySpinner.getSelectedItem();
        event.setCity(city.getNamaRegion());

        return event;
    }

    /**
     * SUCCESS closes the screen. On ERROR the form stays filled so the user can retry.
     */
    public void onEvent(AddressAddResponseEvent responseEvent) {
        switch (responseEvent.getState()) {
            case RequestState.START:
                loadingBarDialog.show();
                break;
            case RequestState.SUCCESS:
                finish();
                break;
            case RequestState.ERROR:
                if (!handleCommonError(responseEvent)) {
                    NotificationUtil.showLongToast(this, responseEvent.getErrorMessage());
                }
                break;
            case RequestState.FINISH:
                loadingBarDialog.hide();
                break;
            default:
                break;
        }
    }

    /**
     * Same payload as the add request, plus addressId as the entity id.
     */
    private AddressUpdateRequestEvent createAddressUpdateEvent() {
        AddressUpdateRequestEvent event = new AddressUpdateRequestEvent(new RequestParams());

        event.setEntityId(addressId);
        event.setFirstName(vFirstNameTextView.getText().toString());
        event.setLastName(vLastNameTextView.getText().toString());
        event.setTelephone(vPhoneNumberTextView.getText().toString());
        event.setAddress(vStreetTextView.getText().toString());
        event.setPostCode(vPostCodeTextView.getText().toString());

        Province province = (Province) vProvinceSpinner.getSelectedItem();
        event.setRegion(province.getDefaultName());
        event.setRegionId(province.getRegionId());

        City city = (City) vCitySpinner.getSelectedItem();
        event.setCity(city.getNamaRegion());

        return event;
    }

    /**
     * Handled like the add response: SUCCESS finishes, and ERROR tries handleCommonError before
     * toasting.
     */
    public void onEvent(AddressUpdateResponseEvent responseEvent) {
        switch (responseEvent.getState()) {
            case RequestState.START:
                loadingBarDialog.show();
                break;
            case RequestState.SUCCESS:
                finish();
                break;
            case RequestState.ERROR:
                if (!handleCommonError(responseEvent)) {
                    NotificationUtil.showLongToast(this, responseEvent.getErrorMessage());
                }
                break;
            case RequestState.FINISH:
                loadingBarDialog.hide();
                break;
            default:
                break;
        }
    }

}
