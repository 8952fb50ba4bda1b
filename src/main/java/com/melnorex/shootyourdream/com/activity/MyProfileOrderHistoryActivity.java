/*
 * Shows the user's order history in a list and opens a detail screen for a tapped order. At
 * creation it shows any non-empty list cached in ModelHolder. On resume it requests the first page
 * of orders until one request has finished, then caches the response in ModelHolder and redisplays
 * it.
 */
package com.melnorex.shootyourdream.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import com.loopj.android.http.RequestParams;
import com.melnorex.shootyourdream.com.R;
import com.melnorex.shootyourdream.com.adapter.OrderHistoryAdapter;
import com.melnorex.shootyourdream.com.api.event.OrderHistoryListRequestEvent;
import com.melnorex.shootyourdream.com.api.event.OrderHistoryListResponseEvent;
import com.melnorex.shootyourdream.com.api.event.RequestState;
import com.melnorex.shootyourdream.com.api.response.order.OrderHistory;
import com.melnorex.shootyourdream.com.model.ModelHolder;

import de.greenrobot.event.EventBus;

import id.mirovex.util.NotificationUtil;

import java.util.ArrayList;

public class MyProfileOrderHistoryActivity extends SYDActionBarBaseActivity {

    private ListView vOrderHistoryListView;

    private OrderHistoryAdapter mOrderHistoryAdapter;
    /**
     * isRequestOngoing spans START to FINISH, and isDataFetched turns true on FINISH whatever the
     * outcome.
     */
    private boolean isRequestOngoing;
    private boolean isDataFetched;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile_order_history);
        initViewObject();
        initVariables();
        initAdapter();
        initListener();
        constructViewState();
        initActionBar();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because isDataFetched is set on FINISH even after an error, this activity instance does
        // not request again after one completed attempt.
        if (!isRequestOngoing && !isDataFetched) {
            EventBus.getDefault().post(createOrderHistoryListEvent());
        }
    }

    @Override
    protected void initViewObject() {
        vOrderHistoryListView = findViewById(R.id.list_view_order_history);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initAdapter() {
        // The adapter starts with an empty list and is created only once. Rows come later through
        // replaceList.
        if (mOrderHistoryAdapter == null) {
            mOrderHistoryAdapter = new OrderHistoryAdapter(this, new ArrayList<>());
        }
        vOrderHistoryListView.setAdapter(mOrderHistoryAdapter);
    }

    @Override
    protected void initListener() {
        vOrderHistoryListView.setOnItemClickListener((parent, view, position, id) -> {
            OrderHistory orderHistory = (OrderHistory) parent.getItemAtPosition(position);
            if (orderHistory != null) {
                Intent intent = new Intent(MyProfileOrderHistoryActivity.this,
                        MyProfileOrderHistoryDetailActivity.class);
                // The order's entity id is passed under the literal key "param_order_id".
                intent.putExtra("param_order_id", orderHistory.getEntityId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void constructViewState() {
        // A null or empty cached list leaves the adapter untouched, so an empty response does not
        // clear rows already shown.
        if (ModelHolder.get().getOrderHistoryList() != null && ModelHolder.get().getOrderHistoryList().size() != 0) {
            mOrderHistoryAdapter.replaceList(ModelHolder.get().getOrderHistoryList());
        }
    }

    private void initActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.text_title_order_history));
            getSupportActionBar().setElevation(0);
        }
    }


    /**
     * No loading dialog is shown for this request. Only the flags track it.
     */
    public void onEvent(OrderHistoryListResponseEvent responseEvent) {
        switch (responseEvent.getState()) {
            case RequestState.START:
                isRequestOngoing = true;
                break;
            case RequestState.SUCCESS:
                // The list is cached before constructViewState, which reads it back from
                // ModelHolder.
                ModelHolder.get().setOrderHistoryList(responseEvent.getOrderHistoryItemsList());
                constructViewState();
                break;
            case RequestState.ERROR:
                if (!handleCommonError(responseEvent)) {
                    NotificationUtil.showLongToast(this, responseEvent.getErrorMessage());
                }
                break;
            case RequestState.FINISH:
                isDataFetched = true;
                isRequestOngoing = false;
                break;
            default:
                break;
        }
    }

    private OrderHistoryListRequestEvent createOrderHistoryListEvent() {
        OrderHistoryListRequestEvent event = new OrderHistoryListRequestEvent(new RequestParams());
        // Only page 1 with a limit of 10 is ever requested from this screen, so at most the first
        // 10 orders per the server's paging are shown.
        event.setLimit(10);
        event.setPage(1);
        return event;
    }

}
