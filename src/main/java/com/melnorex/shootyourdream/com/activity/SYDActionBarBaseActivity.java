package com.melnorex.shootyourdream.com.activity;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.view.Menu;

import com.melnorex.shootyourdream.com.R;

/**
 * Base of the activities with an action bar: its options menu holds the search action, whose
 * queries go to SearchLandingActivity.
 */
public abstract class SYDActionBarBaseActivity extends SYDBaseActivity {

    // Options menu, kept so the main menu's Search button can expand the search action
    protected Menu vOptionsMenu;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_landing, menu);
        this.vOptionsMenu = menu;

        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(
                new ComponentName(getApplicationContext(), SearchLandingActivity.class)));
        searchView.setQueryHint("Cari");
        return true;
    }

    /**
     * Opens the shoot screen, where the camera or the gallery is chosen.
     */
    protected void beginShoot() {
        Intent intent = new Intent(this, ShootActivity.class);
        startActivity(intent);
    }
}
