package com.melnorex.shootyourdream.com.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melnorex.shootyourdream.com.Command;
import com.melnorex.shootyourdream.com.R;
import com.melnorex.shootyourdream.com.api.APIManager;
import com.melnorex.shootyourdream.com.api.event.BaseResponseEvent;
import com.melnorex.shootyourdream.com.model.Constants;
import com.melnorex.shootyourdream.com.model.Placeholder;

import de.greenrobot.event.EventBus;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Lop base cho cac Activity (Not Fragment)
 * - Activity kế thừa class này sẽ có custom font mặc định là Proxima Nova Regular, để thay đổi override attachBaseContext()
 * - Default onCreate, onResume(), onPause()
 */
public abstract class SYDBaseActivity extends AppCompatActivity {

    // Loading Dialog
    protected Dialog            loadingBarDialog;

    // Runs once the login page opened by openLoginPage reports a login
    private Command             loginCallback;

    // --------------------------------------------------------
    // Implement Base Class //
    // --------------------------------------------------------

    @Override
    protected void attachBaseContext(Context newBase) {
        // The wrapped context applies the font while views inflate, so it must reach super here,
        // before any setContentView.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/proxima_nova_regular.otf")
                .build()
        );
    }

    /**
     * One loading dialog per activity. It is not cancelable, so back or an outside touch cannot
     * dismiss it while a request runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Khoi tao dialog
        loadingBarDialog = new Dialog(this, R.style.SYD_DialogTheme);
        loadingBarDialog.setContentView(R.layout.dialog_progressbar);
        loadingBarDialog.setCancelable(false);
    }

    @Override
    protected void onResume() {
        // Paired with unregister in onPause, so only the resumed activity gets events. EventBus
        // throws if the same subscriber registers twice. The Placeholder onEvent gives every
        // subclass at least one handler, which register needs.
        super.onResume();
        // Cho phep nhan duoc message tu eventbus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Khong cho nhan duoc message tu eventbus
        EventBus.getDefault().unregister(this);
    }

    // --------------------------------------------------------
    // EventBus handler //
    // --------------------------------------------------------

    public void onEvent(Placeholder placeholderEvent) {

    }

    // --------------------------------------------------------
    // Protected Function //
    // --------------------------------------------------------

    protected abstract void initVariables();
    /**
     * The base class never calls these hooks. Each subclass calls them itself in onCreate, as
     * SearchLandingActivity does: views, variables, adapter, listener, state.
     */
    protected abstract void initViewObject();
    protected abstract void initAdapter();
    protected abstract void initListener();
    protected abstract void constructViewState();

    /**
     * Returns true when the error was handled here, and the caller shows its own message only on
     * false. Code 513 opens the login page.
     */
    protected boolean handleCommonError(BaseResponseEvent event) {
        boolean handled = false;
        switch (event.getErrorCode()) {
            // Ma loi yeu cau dang nhap
            case 513:
                this.openLoginPage(() -> {});
                handled = true;
                break;
        }
        return handled;
    }

    /**
     * Runs the command at once when logged in, otherwise opens login and runs it after a login
     * there. The callback value must be a Boolean, since null would throw on unboxing.
     */
    protected final void ensureUserLoggedIn(Command runnable) {
        APIManager.instance().isLoggedIn((Object isLoggedIn) -> {
            if (!((Boolean)isLoggedIn)) {
                this.openLoginPage(runnable);
            } else {
                runnable.execute();
            }
        });
    }

    // --------------------------------------------------------
    // Private Function //
    // --------------------------------------------------------

    private void openLoginPage(Command callback) {
        // Starts login on top of this activity, which stays open.
        loginCallback = callback;
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, Constants.INTENT_REQUEST_CODE_LOGIN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.INTENT_REQUEST_CODE_LOGIN && resultCode == RESULT_OK && loginCallback != null) {
            loginCallback.execute();
        }
    }

}
