/*
 * Lists the user's past shoots. At creation it shows whatever list ModelHolder already caches, and
 * each resume posts a fresh list request to EventBus. A successful response is stored in
 * ModelHolder and then pushed into the adapter through constructViewState. Tapping a row opens the
 * shoot detail screen with that shoot's id.
 */
package com.melnorex.shootyourdream.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import com.loopj.android.http.RequestParams;
import com.melnorex.shootyourdream.com.R;
import com.melnorex.shootyourdream.com.adapter.ShootHistoryAdapter;
import com.melnorex.shootyourdream.com.api.event.RequestState;
import com.melnorex.shootyourdream.com.api.event.ShootHistoryListRequestEvent;
import com.melnorex.shootyourdream.com.api.event.ShootHistoryListResponseEvent;
import com.melnorex.shootyourdream.com.api.response.shoot.ShootHistory;
import com.melnorex.shootyourdream.com.model.ModelHolder;

import de.greenrobot.event.EventBus;

import id.mirovex.util.NotificationUtil;

import java.util.ArrayList;

public class MyProfileShootHistoryActivity extends SYDActionBarBaseActivity {
    private ListView vShootHistoryListView;
    private ShootHistoryAdapter mShootHistoryAdapter;

    /**
     * Both flags are written only by the response handler: START sets the first, and FINISH clears
     * it and sets the second.
     */
    private boolean isRequestOngoing;
    private boolean isDataFetched;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_my_profile_shoot_history );

        initViewObject();
        initVariables();
        initAdapter();
        initListener();
        constructViewState();
        initActionBar();
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem menuItem ) {
        if ( menuItem.getItemId() == android.R.id.home ) {
            finish();
        }

        return super.onOptionsItemSelected( menuItem );
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not just the first, so returning from the detail screen fetches
        // the list again.
        EventBus.getDefault().post( createShootHistoryRequestEvent() );
    }

    @Override
    protected void initViewObject() {
        vShootHistoryListView = ( ListView ) findViewById( R.id.list_view_shoot_history );
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initAdapter() {
        // The adapter is created once with an empty list and kept; later data reaches it through
        // replaceList rather than a new adapter.
        if ( mShootHistoryAdapter == null ) {
            mShootHistoryAdapter = new ShootHistoryAdapter( this, new ArrayList<>() );
        }

        vShootHistoryListView.setAdapter( mShootHistoryAdapter );
    }

    @Override
    protected void initListener() {
        vShootHistoryListView.setOnItemClickListener( ( adapterView, view, position, id ) -> {
            ShootHistory clickedShootHistory = ( ShootHistory ) adapterView.getItemAtPosition( position );

            // A null item at the tapped position is ignored and opens nothing.
            if ( clickedShootHistory != null ) {
                Intent shootHistoryDetailIntent = new Intent( this, MyProfileShootHistoryDetailActivity.class );
                // The shoot id travels under the literal key "param_shoot_id".
                shootHistoryDetailIntent.putExtra( "param_shoot_id", clickedShootHistory.getId() );

                startActivity( shootHistoryDetailIntent );
            }
        } );
    }

    /**
     * Reads only from ModelHolder, so at creation it shows a list cached by an earlier fetch
     * before the network replies.
     */
    @Override
    protected void constructViewState() {
        // A null list leaves the adapter untouched; an empty one clears the rows shown.
        if ( ModelHolder.get().getShootHistoryItemList() != null ) {
            mShootHistoryAdapter.replaceList( ModelHolder.get().getShootHistoryItemList() );
        }
    }

    private void initActionBar() {
        if ( getSupportActionBar() != null ) {
            getSupportActionBar().setHomeButtonEnabled( true );
            getSupportActionBar().setDisplayHomeAsUpEnabled( true );
            getSupportActionBar().setDisplayShowHomeEnabled( true );

            getSupportActionBar().setTitle( getResources().getString( R.string.text_title_shoot_history ) );
            getSupportActionBar().setElevation( 0 );
        }
    }

    public void onEvent( ShootHistoryListResponseEvent shootHistoryListResponseEvent ) {
        switch ( shootHistoryListResponseEvent.getState() ) {
            case RequestState.START :
                isRequestOngoing = true;
                break;

            case RequestState.SUCCESS :
                // The list is stored in ModelHolder first, because constructViewState reads it
                // from there rather than from the event.
                ModelHolder.get().setShootHistoryItemList( shootHistoryListResponseEvent.getShootHistory() );
                constructViewState();
                break;

            case RequestState.ERROR :
                // A toast appears only when handleCommonError reports that it did not handle the
                // error.
                if ( !handleCommonError( shootHistoryListResponseEvent ) ) {
                    NotificationUtil.showLongToast( this, shootHistoryListResponseEvent.getErrorMessage() );
                }
                break;

            case RequestState.FINISH :
                // FINISH arrives after success or error alike, so isDataFetched becomes true even
                // when the request failed.
                isDataFetched = true;
                isRequestOngoing = false;
                break;
        }
    }

    private ShootHistoryListRequestEvent createShootHistoryRequestEvent() {
        // The request carries empty parameters; no filter or paging values are added.
        return new ShootHistoryListRequestEvent( new RequestParams() );
    }
}
