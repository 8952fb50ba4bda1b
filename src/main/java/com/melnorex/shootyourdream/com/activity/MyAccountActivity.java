/*
 * Shows the signed-in user's account menu: a set of rows leading to profile, order history, shoot
 * history and web pages (about, FAQ, terms), plus login and logout rows. onCreate runs the base
 * class's init steps in a fixed order, then may auto-open a history screen from a push-type extra.
 * Screens that need an account are reached only through ensureUserLoggedIn callbacks.
 * constructViewState runs again on every resume, so row titles and login-row visibility follow the
 * current login state.
 */
package com.melnorex.shootyourdream.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnorex.shootyourdream.com.R;
import com.melnorex.shootyourdream.com.api.APIManager;

public class MyAccountActivity extends SYDActionBarMenuBaseActivity {
    /**
     * The value of this extra chooses a history row to open on create: "shoot" opens shoot history
     * and "order" opens order history; any other value, or no extras at all, opens nothing.
     */
    public static final String PUSH_TYPE_PARAM = "push_type";
    public static final String PUSH_ORDER_ID_PARAM = "order_id";

    /**
     * Each row layout has a child TextView with id textTitle, which constructViewState fills in.
     */
    ViewGroup vProfileLayout;
    ViewGroup vOrderHistoryLayout;
    ViewGroup vDreamHistoryLayout;
    ViewGroup vAboutSYDLayout;
    ViewGroup vTnCLayout;
    ViewGroup vFAQLayout;
    ViewGroup vLoginLayout;
    ViewGroup vLogoutLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_bar_my_account);

        // Views must be bound first, because the listener and view-state steps dereference these
        // fields and would throw on null otherwise.
        initViewObject();
        initVariables();
        initAdapter();
        initListener();
        constructViewState();
        initActionBar();

        String pushType = "";

        if (getIntent().getExtras() != null)
            pushType = getIntent().getExtras().getString(PUSH_TYPE_PARAM, "");

        // callOnClick runs the row's own listener, so the push shortcut passes through the same
        // login gate as a manual tap.
        if (pushType.equals("shoot"))
            vDreamHistoryLayout.callOnClick();
        else if (pushType.equals("order"))
            vOrderHistoryLayout.callOnClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again after onCreate and after returning from other screens, so a login or logout
        // done elsewhere updates the login row.
        constructViewState();
    }

    @Override
    protected void initViewObject() {
        vProfileLayout = (ViewGroup) findViewById(R.id.itemAkunSayaProfil);
        vOrderHistoryLayout = (ViewGroup) findViewById(R.id.itemAkunSayaRiwayatPesanan);
        vDreamHistoryLayout = (ViewGroup) findViewById(R.id.itemAkunSayaRiwayatMimpi);
        vAboutSYDLayout = (ViewGroup) findViewById(R.id.itemAkunSayaTentangSYD);
        vTnCLayout = (ViewGroup) findViewById(R.id.itemAkunSayaSyaratKetentuan);
        vFAQLayout = (ViewGroup) findViewById(R.id.itemAkunSayaFAQ);
        vLoginLayout = (ViewGroup) findViewById(R.id.layout_login);
        vLogoutLayout = (ViewGroup) findViewById(R.id.layout_logout);

        // The base implementation runs only after this class's fields are set.
        super.initViewObject();
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initAdapter() {
    }

    @Override
    protected void initListener() {

        // The profile screen starts only from inside the ensureUserLoggedIn callback, not directly
        // from the tap.
        vProfileLayout.setOnClickListener(view -> ensureUserLoggedIn(() -> {
            Intent intent = new Intent(MyAccountActivity.this, MyProfileAccountActivity.class);
            startActivity(intent);
        }));
        vOrderHistoryLayout.setOnClickListener(view -> goToOrderHistory());

        vDreamHistoryLayout.setOnClickListener(view -> goToShootHistory());

        // These three web-content rows use the same target activity and differ only in the page
        // title and content id extras.
        vAboutSYDLayout.setOnClickListener(view -> {
            Intent intent = new Intent(MyAccountActivity.this, MyProfileWebContentActivity.class);
            intent.putExtra("param_page_title", getResources().getString(R.string.text_title_about_syd));
            intent.putExtra("param_page_content_id", "tentang-kami");
            startActivity(intent);
        });

        vFAQLayout.setOnClickListener(view -> {
            Intent intent = new Intent(MyAccountActivity.this, MyProfileWebContentActivity.class);
            intent.putExtra("param_page_title", getResources().getString(R.string.text_title_faq));
            intent.putExtra("param_page_content_id", "faq");
            startActivity(intent);
        });

        vTnCLayout.setOnClickListener(view -> {
            Intent intent = new Intent(MyAccountActivity.this, MyProfileWebContentActivity.class);
            intent.putExtra("param_page_title", getResources().getString(R.string.text_title_terms_and_condition));
            intent.putExtra("param_page_content_id", "syarat-dan-ketentuan");
            startActivity(intent);
        });

        // Hides nothing itself: it clears the stored login data and shows the login row at once,
        // without waiting for the asynchronous isLoggedIn check.
        vLogoutLayout.setOnClickListener(view -> {
            APIManager.instance().clearLoginData();
            vLoginLayout.setVisibility(View.VISIBLE);
        });

        // Once the login callback runs, the row hides itself, matching what constructViewState
        // would show for a logged-in user.
        vLoginLayout.setOnClickListener(view -> ensureUserLoggedIn(() -> {
            vLoginLayout.setVisibility(View.GONE);
        }));

        super.initListener();
    }

    private void goToShootHistory() {
        ensureUserLoggedIn(() -> {
            Intent intent = new Intent(MyAccountActivity.this, MyProfileShootHistoryActivity.class);
            startActivity(intent);
        });
    }

    private void goToOrderHistory() {
        ensureUserLoggedIn(() -> {
            Intent intent = new Intent(MyAccountActivity.this, MyProfileOrderHistoryActivity.class);
            startActivity(intent);
        });
    }

    @Override
    protected void constructViewState() {
        ((TextView) vProfileLayout.findViewById(R.id.textTitle)).setText(R.string.text_title_my_profile);
        ((TextView) vOrderHistoryLayout.findViewById(R.id.textTitle)).setText(R.string.text_title_order_history);
        ((TextView) vDreamHistoryLayout.findViewById(R.id.textTitle)).setText(R.string.text_title_shoot_history);
        ((TextView) vAboutSYDLayout.findViewById(R.id.textTitle)).setText(R.string.text_title_about_syd);
        ((TextView) vTnCLayout.findViewById(R.id.textTitle)).setText(R.string.text_title_terms_and_condition);
        ((TextView) vFAQLayout.findViewById(R.id.textTitle)).setText(R.string.text_title_faq);

        // The callback receives an untyped value that is cast to Boolean, so a non-Boolean value
        // would throw here; true hides the login row and false shows it.
        APIManager.instance().isLoggedIn(login -> {
            if ((Boolean) login) vLoginLayout.setVisibility(View.GONE);
            else vLoginLayout.setVisibility(View.VISIBLE);
        });
        super.constructViewState();
    }

    @Override
    protected int getCurrentPageType() {
        return PAGE_MY_ACCOUNT;
    }

    /**
     * The null check covers themes that provide no support action bar; in that case title and
     * up-navigation are simply not set.
     */
    private void initActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.text_title_my_account));
            // An elevation of 0 removes the action bar's shadow.
            actionBar.setElevation(0);
        }
    }
}
