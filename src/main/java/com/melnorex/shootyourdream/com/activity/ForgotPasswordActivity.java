/*
 * Lets a user ask for a password-reset email: the send control checks the typed address, then
 * posts a request event with the trimmed email on the event bus. The activity is registered on the
 * bus only between onResume and onPause, so response events reach onEvent only while it is in the
 * foreground. A loading dialog built per send is shown on START and dismissed on FINISH, and
 * success shows an alert that closes the screen.
 */
package com.melnorex.shootyourdream.com.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.melnorex.shootyourdream.com.R;
import com.melnorex.shootyourdream.com.api.event.ForgotPasswordRequestEvent;
import com.melnorex.shootyourdream.com.api.event.ForgotPasswordResponseEvent;
import com.melnorex.shootyourdream.com.api.event.RequestState;
import com.melnorex.shootyourdream.com.popup.base.BaseAlertDialog;

import de.greenrobot.event.EventBus;

import id.mirovex.util.NotificationUtil;
import id.mirovex.util.ValidationUtil;

public class ForgotPasswordActivity extends FragmentActivity {

    // UI Reference
    TextView vEmailTextView;
    View vSendLayout;
    /**
     * Null until the first send; onEvent relies on a send from this instance having created it
     * before any response arrives.
     */
    private Dialog loadingBarDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        vEmailTextView = (TextView) findViewById(R.id.text_view_forgot_email);
        vSendLayout = findViewById(R.id.layoutKirim);

        vSendLayout.setOnClickListener(view -> {
            // Trimmed first, so input of only spaces gets the empty-input message rather than the
            // format one.
            if (vEmailTextView.getText().toString().trim().length() == 0) {
                NotificationUtil.showLongToast(this, "Silahkan masukkan email Anda");
            } else if (!ValidationUtil.isValidEmail(vEmailTextView.getText().toString().trim())) {
                NotificationUtil.showLongToast(this, "Format email tidak valid");
            } else {
                sendForgotPasswordEvent();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with unregister in onPause; registering twice without that pairing would make the
        // bus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    private void sendForgotPasswordEvent() {
        // A new dialog is built on each send and replaces the previous reference.
        loadingBarDialog = new Dialog(this, R.style.SYD_DialogTheme);
        loadingBarDialog.setContentView(R.layout.dialog_progressbar);

        ForgotPasswordRequestEvent event = new ForgotPasswordRequestEvent(new RequestParams());
        // Sends the same trimmed text that passed validation.
        event.setEmail(vEmailTextView.getText().toString().trim());
        EventBus.getDefault().post(event);
    }


    public void onEvent(ForgotPasswordResponseEvent responseEvent) {
        switch (responseEvent.getState()) {
            case RequestState.START:
                loadingBarDialog.show();
                break;

            case RequestState.SUCCESS:
                BaseAlertDialog alert = new BaseAlertDialog(this);
                // Both callbacks call finish(), so whichever one the alert runs, the screen
                // closes.
                alert.setData("Lupa Password", "Link untuk mereset password sudah kami kirimkan ke alamat email Anda. Silakan cek Inbox Anda", "OK", () -> {
                    finish();
                }, () -> {
                    finish();
                });
                alert.show();
                break;

            case RequestState.ERROR:
                // The screen stays open on error so the user can correct the address and send
                // again.
                NotificationUtil.showLongToast(this, responseEvent.getErrorMessage());
                break;

            case RequestState.FINISH:
                // dismiss() releases the window, since the next send replaces the dialog.
                loadingBarDialog.dismiss();
                break;

            default:
                break;
        }
    }
}
