/*
 * Signs a user in with email and password, then sends the device's push token, and closes with
 * RESULT_OK only after both succeed. The login click validates the fields, creates the progress
 * dialog and posts a login request on the default EventBus. A login SUCCESS posts the device-token
 * request, and that request's SUCCESS ends the screen. The activity is registered for events only
 * between onResume and onPause, so responses that arrive while it is paused are not delivered
 * here.
 */
package com.melnorex.shootyourdream.com.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.loopj.android.http.RequestParams;
import com.parse.ParseInstallation;
import com.melnorex.shootyourdream.com.R;
import com.melnorex.shootyourdream.com.api.event.LoginRequestEvent;
import com.melnorex.shootyourdream.com.api.event.LoginResponseEvent;
import com.melnorex.shootyourdream.com.api.event.RequestState;
import com.melnorex.shootyourdream.com.api.event.SendDeviceTokenRequestEvent;
import com.melnorex.shootyourdream.com.api.event.SendDeviceTokenResponseEvent;

import de.greenrobot.event.EventBus;

import id.mirovex.util.NotificationUtil;
import id.mirovex.util.ValidationUtil;

public class LoginActivity extends FragmentActivity {

    EditText user;
    EditText pass;
    
    /**
     * Created anew on each login attempt in doLoginNew and shared by both response handlers.
     */
    private Dialog loadingBarDialog;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        
        user = (EditText)findViewById(R.id.txtEmail);
        pass = (EditText)findViewById(R.id.txtPassword);
        
        findViewById(R.id.layoutLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDataValid()) {
                    doLoginNew(user.getText().toString(), pass.getText().toString());        
                }
            }
        });
        findViewById(R.id.layoutDaftar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                // finish removes login from the back stack, so leaving registration does not
                // return here; the forgot-password link keeps this screen open.
                finish();
            }
        });
        findViewById(R.id.lblLupaPassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        
    }    

    public void onEvent(LoginResponseEvent mEvent) {
        switch (mEvent.getState()) {
            // request started
            case RequestState.START:
                loadingBarDialog.show();
                break;
            // success
            case RequestState.SUCCESS: {
                // Login success alone does not close the screen; the device token must be sent
                // first.
                sendDeviceInfoEvent();
                break;
            }
            // failure
            case RequestState.ERROR:
                NotificationUtil.showLongToast(this, mEvent.getErrorMessage());
                break;
            // completed
            case RequestState.FINISH:
                loadingBarDialog.dismiss();
                break;
        }
    }

    public void onEvent(SendDeviceTokenResponseEvent mEvent) {
        switch (mEvent.getState()) {
            // request started
            case RequestState.START:
                loadingBarDialog.show();
                break;
            // success
            case RequestState.SUCCESS: {
                loadingBarDialog.dismiss();
                // The screen closes only on device-token success, telling the opener the user is
                // logged in.
                setResult(RESULT_OK);
                finish();
                break;
            }
            // failure
            case RequestState.ERROR:
                // On token failure the screen stays open and no result is set.
                NotificationUtil.showLongToast(this, mEvent.getErrorMessage());
                break;
            // completed
            case RequestState.FINISH:
                loadingBarDialog.dismiss();
                break;
        }
    }    
    private boolean isDataValid() {
        String email = user.getText().toString();
        String password = pass.getText().toString();
        
        // Both checks always run so the toast can list every problem at once, each message on its
        // own line.
        String errorMessage = "";
        
        if (!ValidationUtil.isValidEmail(email)) {
            errorMessage += "Alamat email tidak sesuai.\n";
        }
        // The bounds 6 and 12 passed here match the limits stated in the error text.
        if (!ValidationUtil.isValidPassword(password, 6, 12)) {
            errorMessage += "Password harus terdiri dari 6 – 12 karakter dan alfanumerik.";
        }
        
        if (errorMessage.length() != 0) {
            NotificationUtil.showLongToast(getApplicationContext(), errorMessage);
            return false;
        }
        return true;
    }

    private void doLoginNew(String email, String password) {
        RequestParams requestParams = new RequestParams();
        LoginRequestEvent mEvent = new LoginRequestEvent(requestParams);
        mEvent.setEmail(email);
        mEvent.setPassword(password);


        // The dialog is built before the request is posted, so the response handlers for this
        // attempt find it set.
        loadingBarDialog = new Dialog(this, R.style.SYD_DialogTheme);
        loadingBarDialog.setContentView(R.layout.dialog_progressbar);

        EventBus.getDefault().post(mEvent);
    }

    private void sendDeviceInfoEvent(){
        SendDeviceTokenRequestEvent tokenRequestEvent = new SendDeviceTokenRequestEvent(new RequestParams());
        // When there is no current installation nothing is posted, so no token response arrives
        // and the screen does not close on its own.
        if (ParseInstallation.getCurrentInstallation() != null){
            // The token is read from the installation's "deviceToken" key and is null if that key
            // is unset.
            tokenRequestEvent.setDeviceToken((String)ParseInstallation.getCurrentInstallation().get("deviceToken"));
            EventBus.getDefault().post(tokenRequestEvent);
        }
    }
}
