/*
 * Extends FragmentActivity rather than SYDBaseActivity, so it keeps its own loading dialog and
 * EventBus registration. A tap on the layoutDaftar view runs isDataValid, and sendRegisterEvent
 * posts the request only when every field passes. RegisterResponseEvent then shows the dialog at
 * START and hides it at FINISH. In between it either closes the screen or toasts the server
 * message.
 */
package com.melnorex.shootyourdream.com.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.melnorex.shootyourdream.com.R;
import com.melnorex.shootyourdream.com.api.event.RegisterRequestEvent;
import com.melnorex.shootyourdream.com.api.event.RegisterResponseEvent;
import com.melnorex.shootyourdream.com.api.event.RequestState;

import de.greenrobot.event.EventBus;

import id.mirovex.util.NotificationUtil;
import id.mirovex.util.ValidationUtil;

/**
 * Validates the new account's fields and posts a register request. On success the screen
 * closes; APIManager keeps the email and password for the silent login.
 */
public class RegisterActivity extends FragmentActivity {

    EditText vFirstNameEditText;
    EditText vLastNameEditText;
    EditText vEmailEditText;
    EditText vPasswordEditText;
    EditText vConfirmationEditText;

    /**
     * Own progress dialog, since this class does not inherit the one the other screens use.
     */
    private Dialog loadingBarDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        vFirstNameEditText = (EditText) findViewById(R.id.edit_text_register_first_name);
        vLastNameEditText = (EditText) findViewById(R.id.edit_text_register_last_name);
        vEmailEditText = (EditText) findViewById(R.id.edit_text_register_email);
        vPasswordEditText = (EditText) findViewById(R.id.edit_text_register_password);
        vConfirmationEditText = (EditText) findViewById(R.id.edit_text_register_confirmation);

        // Built once here and reused by show and hide for every request.
        loadingBarDialog = new Dialog(this, R.style.SYD_DialogTheme);
        loadingBarDialog.setContentView(R.layout.dialog_progressbar);

        findViewById(R.id.layoutDaftar).setOnClickListener(view -> {
            if (isDataValid()) {
                sendRegisterEvent();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while in front, so a response posted while the screen is paused is not
        // delivered here; the unregister in onPause must pair with this call.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(RegisterResponseEvent mEvent) {
        switch (mEvent.getState()) {
            // request started
            case RequestState.START:
                loadingBarDialog.show();
                break;
            // success
            case RequestState.SUCCESS:
                finish();
                break;
            // failure
            case RequestState.ERROR:
                // The server text is shown as it is; no shared error handling runs here.
                NotificationUtil.showLongToast(this, mEvent.getErrorMessage());
                break;
            // completed
            case RequestState.FINISH:
                loadingBarDialog.hide();
                break;
        }
    }

    private boolean isDataValid() {
        String password = vPasswordEditText.getText().toString();

        // Messages accumulate so every problem is shown in one toast.
        String errorMessage = "";

        if (!ValidationUtil.isValidName(vFirstNameEditText.getText().toString())) {
            errorMessage += "Nama Depan tidak boleh kosong.\n";
        }
        if (!ValidationUtil.isValidName(vLastNameEditText.getText().toString())) {
            errorMessage += "Nama Belakang tidak boleh kosong.\n";
        }
        if (!ValidationUtil.isValidEmail(vEmailEditText.getText().toString())) {
            errorMessage += "Alamat email tidak sesuai.\n";
        }
        // The confirmation is compared only when the password itself passes, so a bad password
        // yields one password message, not two.
        if (!ValidationUtil.isValidPassword(password, 6, 12)) {
            errorMessage += "Password harus terdiri dari 6 – 12 karakter dan alfanumerik.\n";
        } else if (!password.equals(vConfirmationEditText.getText().toString())) {
            errorMessage += "Password tidak sama.";
        }

        // Example: a valid form with a different confirmation leaves only "Password tidak sama.";
        // trim drops the trailing newline that the other messages end with.
        if (errorMessage.length() != 0) {
            NotificationUtil.showLongToast(getApplicationContext(), errorMessage.trim());
            return false;
        }
        return true;
    }

    private void sendRegisterEvent() {
        RegisterRequestEvent event = new RegisterRequestEvent(new RequestParams());
        // Names are trimmed; email, password and confirmation are sent as typed.
        event.setFirstname(vFirstNameEditText.getText().toString().trim());
        event.setLastname(vLastNameEditText.getText().toString().trim());
        event.setEmail(vEmailEditText.getText().toString());
        event.setPassword(vPasswordEditText.getText().toString());
        event.setConfirmation(vConfirmationEditText.getText().toString());
        EventBus.getDefault().post(event);
    }
}
