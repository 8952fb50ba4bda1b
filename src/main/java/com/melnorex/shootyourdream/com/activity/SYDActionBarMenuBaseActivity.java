package com.melnorex.shootyourdream.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.melnorex.shootyourdream.com.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Lop base cua cac Activity co menu chinh
 * - Activity kế thừa class này sẽ có menu chính, ẩn/hiện bằng nút Home trên action bar
 */
public abstract class SYDActionBarMenuBaseActivity extends SYDActionBarBaseActivity {

    /**
     * Page ids that getCurrentPageType() must return. constructViewState switches on these values,
     * so any other value leaves every tab icon unchanged.
     */
    protected static final int PAGE_HOME            = 0;
    protected static final int PAGE_CATEGORY        = 1;
    protected static final int PAGE_SHOOT           = 2;
    protected static final int PAGE_MY_ACCOUNT      = 3;

    // Main menu widget
    protected View vMainMenuWidget;

    /**
     * Kept only in source and dropped at compile time. It marks ints meant to be one of the PAGE_
     * constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageType {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The Home button toggles the main menu. vMainMenuWidget must already be set by
     * initViewObject. Every item, Home included, still goes on to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Nút Home: ẩn/hiện menu chính
        if (id == android.R.id.home) {
            if (vMainMenuWidget.getVisibility() == View.VISIBLE) {
                vMainMenuWidget.setVisibility(View.GONE);
            } else {
                vMainMenuWidget.setVisibility(View.VISIBLE);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so the Search button can expand the search action view. That button therefore
        // depends on the options menu having been created.
        this.vOptionsMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void initViewObject() {
        // Every subclass layout needs a view with id mainMenu. All listeners and icon changes are
        // looked up inside it.
        vMainMenuWidget = findViewById(R.id.mainMenu);
    }

    @Override
    protected void initListener() {
        // Button Beranda
        vMainMenuWidget.findViewById(R.id.layoutButtonHome).setOnClickListener((View v) -> {
            // Tapping the tab of the current page only closes the menu. Otherwise the target
            // starts and this activity finishes, so pages do not stack.
            if (getCurrentPageType() != PAGE_HOME) {
                Intent intent = new Intent(this,HomePageActivity.class);
                startActivity(intent);
                finish();
            }
            vMainMenuWidget.setVisibility(View.GONE);
        });
        // Button Kategori
        vMainMenuWidget.findViewById(R.id.layoutButtonKategori).setOnClickListener((View v) -> {
            if (getCurrentPageType() != PAGE_CATEGORY) {
                Intent intent = new Intent(this,CategoryActivity.class);
                startActivity(intent);
                finish();
            }
            vMainMenuWidget.setVisibility(View.GONE);
        });
        // Button Shoot
        vMainMenuWidget.findViewById(R.id.layoutButtonShoot).setOnClickListener((View v) -> {
            beginShoot();
            vMainMenuWidget.setVisibility(View.GONE);
        });
        // Button Search
        vMainMenuWidget.findViewById(R.id.layoutButtonSearch).setOnClickListener((View v) -> {
            MenuItem item = this.vOptionsMenu.findItem(R.id.action_search);
            MenuItemCompat.expandActionView(item);
            vMainMenuWidget.setVisibility(View.GONE);
        });
        // Button My Account
        vMainMenuWidget.findViewById(R.id.layoutButtonMyAccount).setOnClickListener((View v) -> {
            // Starts MyAccountActivity and finishes this one whatever the current page type is.
            Intent intent = new Intent(this, MyAccountActivity.class);
            startActivity(intent);
            finish();
            vMainMenuWidget.setVisibility(View.GONE);
        });
    }

    @Override
    protected void constructViewState() {
        // Runs once per page to mark its tab active. No icon is reset, so active icons from
        // earlier calls stay.
        @PageType int pageType = getCurrentPageType();
        switch (pageType) {
            case PAGE_HOME:
                this.setHomeButtonActive();
                break;
            case PAGE_CATEGORY:
                this.setCategoryButtonActive();
                break;
            case PAGE_SHOOT:
                this.setShootButtonActive();
                break;
            case PAGE_MY_ACCOUNT:
                this.setMyAccountButtonActive();
                break;
        }
    }

    // --------------------------------------------------------
    // Protected Function //
    // --------------------------------------------------------

    protected abstract @PageType int getCurrentPageType();

    protected final void setHomeButtonActive() {
        this.setImage(vMainMenuWidget.findViewById(R.id.imgButtonHome), R.drawable.icon_tab_home_active);
    }

    protected final void setCategoryButtonActive() {
        this.setImage(vMainMenuWidget.findViewById(R.id.imgButtonKategori), R.drawable.icon_tab_category_active);
    }

    protected final void setMyAccountButtonActive() {
        this.setImage(vMainMenuWidget.findViewById(R.id.imgButtonAkunSaya), R.drawable.icon_tab_myaccount_active);
    }

    protected final void setShootButtonActive() {

    }

    // --------------------------------------------------------
    // Private Function //
    // --------------------------------------------------------

    private void setImage(View view, @DrawableRes int drawableId) {
        // instanceof is false for null, so a missing id or a non-ImageView is skipped without
        // error.
        if (view instanceof ImageView) {
            ((ImageView)view).setImageResource(drawableId);
        }
    }

}
