/*
 * Lets the user edit first name, last name and email, and optionally change the password, then
 * submits the change as an EventBus request. The inputs start from the account info cached in
 * ModelHolder. The save menu action runs a validation pass and then sendUpdateAccountEvent, both
 * inside a Command handed to ensureUserLoggedIn. sendUpdateAccountEvent reads the same inputs
 * again and posts them. The update response drives a loading dialog and closes the screen on
 * success.
 */
package com.melnorex.shootyourdream.com.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import com.loopj.android.http.RequestParams;
import com.melnorex.shootyourdream.com.Command;
import com.melnorex.shootyourdream.com.R;
import com.melnorex.shootyourdream.com.api.event.AccountUpdateRequestEvent;
import com.melnorex.shootyourdream.com.api.event.AccountUpdateResponseEvent;
import com.melnorex.shootyourdream.com.api.event.RequestState;
import com.melnorex.shootyourdream.com.api.response.account.AccountInfo;
import com.melnorex.shootyourdream.com.model.ModelHolder;

import de.greenrobot.event.EventBus;

import id.mirovex.util.NotificationUtil;
import id.mirovex.util.ValidationUtil;

public class MyProfileEditAccountActivity extends SYDBaseActivity {

    /**
     * These are bound in initViewObject, and the three password fields are shown or hidden by the
     * radio button listener.
     */
    EditText vFirstNameEditTextView;
    EditText vLastNameEditTextView;
    EditText vEmailEditTextView;
    RadioButton vChangePasswordRadioButton;
    EditText vOldPasswordEditTextView;
    EditText vNewPasswordEditTextView;
    EditText vNewPasswordRepeatEditTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile_edit_account);

        initViewObject();
        initVariables();
        initAdapter();
        initListener();
        constructViewState();
        initActionBar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_profile_akun_saya_edit_akun, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_save) {
            // Validation and sending happen only inside the Command given to ensureUserLoggedIn,
            // so they depend on when that method calls execute.
            ensureUserLoggedIn(new Command() {
                @Override
                public void execute() {
                    if (isAllInputValid()) {
                        sendUpdateAccountEvent();
                    }
                }
            });
        } else if (id == android.R.id.home) {
            finish();
        }
        // super is called for every item, including save and home.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initViewObject() {
        vFirstNameEditTextView = (EditText) findViewById(R.id.edit_text_account_first_name);
        vLastNameEditTextView = (EditText) findViewById(R.id.edit_text_account_last_name);
        vEmailEditTextView = (EditText) findViewById(R.id.edit_text_account_email);
        vChangePasswordRadioButton = (RadioButton) findViewById(R.id.radio_button_change_password);
        vOldPasswordEditTextView = (EditText) findViewById(R.id.edit_text_account_old_password);
        vNewPasswordEditTextView = (EditText) findViewById(R.id.edit_text_account_new_password);
        vNewPasswordRepeatEditTextView = (EditText) findViewById(R.id.edit_text_account_new_password_repeat);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initAdapter() {

    }

    @Override
    protected void initListener() {
        vChangePasswordRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean toggleIsCheck) {
                // If the password fields are already visible, any change of checked state forces
                // the button back to unchecked and leaves the fields as they are. Otherwise the
                // three fields follow the new state: VISIBLE when checked, GONE when not.
                // setChecked(false) calls this listener again only if the state actually changes.
                if (vOldPasswordEditTextView.getVisibility() == View.VISIBLE) {
                    compoundButton.setChecked(false);
                } else {
                    int visibility = View.GONE;
                    if (toggleIsCheck) {
                        visibility = View.VISIBLE;
                    }
                    vOldPasswordEditTextView.setVisibility(visibility);
                    vNewPasswordEditTextView.setVisibility(visibility);
                    vNewPasswordRepeatEditTextView.setVisibility(visibility);
                }
            }
        });
    }

    @Override
    protected void constructViewState() {
        // Prefills the inputs from cached account info; with none cached, the fields keep their
        // layout values.
        if (ModelHolder.get().getAccountInfo() != null) {
            AccountInfo accountInfo = ModelHolder.get().getAccountInfo();
            if (accountInfo == null) {
                finish();
            } else {
                vFirstNameEditTextView.setText(accountInfo.getFirstname());
                vLastNameEditTextView.setText(accountInfo.getLastname());
                vEmailEditTextView.setText(accountInfo.getEmail());
            }
        }
    }

    private void initActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Edit Info Akun");
            getSupportActionBar().setElevation(0);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so each attempt toasts only one
     * message. Example: a valid first name and an empty last name give the "Nama Belakang" message
     * and false, without the email being checked.
     */
    private boolean isAllInputValid() {
        boolean allValid = false;
        String errorMessage = "";

        String firstName = vFirstNameEditTextView.getText().toString();
        String lastName = vLastNameEditTextView.getText().toString();
        String email = vEmailEditTextView.getText().toString();
        boolean changePassword = vChangePasswordRadioButton.isChecked();
        String oldPassword = vOldPasswordEditTextView.getText().toString();
        String newPassword = vNewPasswordEditTextView.getText().toString();
        String newPasswordRepeat = vNewPasswordRepeatEditTextView.getText().toString();

        if (!ValidationUtil.isValidName(firstName)) {
            errorMessage = "Nama Depan tidak boleh kosong";
        } else if (!ValidationUtil.isValidName(lastName)) {
            errorMessage = "Nama Belakang tidak boleh kosong";
        } else if (!ValidationUtil.isValidEmail(email)) {
            errorMessage = "Alamat email tidak sesuai.\n";
        } else if (changePassword) {
            if (!ValidationUtil.isValidPassword(oldPassword, 6, 12)) {
                errorMessage = "Password lama harus terdiri dari 6 – 12 karakter dan alfanumerik.";
            } else if (!ValidationUtil.isValidPassword(newPassword, 6, 12)) {
                errorMessage = "Password harus terdiri dari 6 – 12 karakter dan alfanumerik.";
            } else if (!newPassword.equals(newPasswordRepeat)) {
                errorMessage = "Password Baru tidak sama";
            } else {
                allValid = true;
            }
        } else {
            allValid = true;
        }

        // Only failing paths toast; on success errorMessage stays empty and nothing is shown.
        if (!allValid) {
            NotificationUtil.showLongToast(this, errorMessage);
        }

        return allValid;
    }

    ///////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////// API EVENT //////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////
    public void onEvent(AccountUpdateResponseEvent event) {
        switch (event.getState()) {
            case RequestState.START:
                // The loading dialog covers the request from START to FINISH.
                loadingBarDialog.show();
                break;

            case RequestState.SUCCESS:
                // Closing returns to the previous screen; MyProfileAccountActivity reloads account
                // info in its onResume.
                finish();
                break;

            case RequestState.ERROR:
                if (!handleCommonError(event)) {
                    NotificationUtil.showLongToast(MyProfileEditAccountActivity.this, event.getErrorMessage());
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
     * Reads the inputs again instead of reusing the values from isAllInputValid, so it sends the
     * text as it stands at send time.
     */
    private void sendUpdateAccountEvent() {
        String firstName = vFirstNameEditTextView.getText().toString();
        String lastName = vLastNameEditTextView.getText().toString();
        String email = vEmailEditTextView.getText().toString();
        boolean changePassword = vChangePasswordRadioButton.isChecked();
        String oldPassword = vOldPasswordEditTextView.getText().toString();
        String newPassword = vNewPasswordEditTextView.getText().toString();
        String newPasswordRepeat = vNewPasswordRepeatEditTextView.getText().toString();

        RequestParams requestParams = new RequestParams();
        final AccountUpdateRequestEvent event = new AccountUpdateRequestEvent(requestParams);
        event.setFirstName(firstName);
        event.setLastName(lastName);
        event.setEmail(email);
        // The password fields are set even when changePassword is false, and the flag travels with
        // them in the event.
        event.setChangePassword(changePassword);
        event.setOldPassword(oldPassword);
        event.setNewPassword(newPassword);
        event.setNewPasswordRepeat(newPasswordRepeat);
        EventBus.getDefault().post(event);
    }
}
