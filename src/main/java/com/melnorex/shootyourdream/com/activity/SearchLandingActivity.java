package com.melnorex.shootyourdream.com.activity;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.loopj.android.http.RequestParams;
import com.melnorex.shootyourdream.com.R;
import com.melnorex.shootyourdream.com.adapter.ProductListAdapter;
import com.melnorex.shootyourdream.com.api.event.ProductSearchRequestEvent;
import com.melnorex.shootyourdream.com.api.event.ProductSearchResponseEvent;
import com.melnorex.shootyourdream.com.api.event.RequestState;
import com.melnorex.shootyourdream.com.api.response.product.ProductResult;
import com.melnorex.shootyourdream.com.model.Constants;
import com.melnorex.shootyourdream.com.model.ModelHolder;

import de.greenrobot.event.EventBus;

import id.mirovex.util.NotificationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a product grid for a search query delivered as ACTION_SEARCH.
 */
public class SearchLandingActivity extends SYDBaseActivity {

    GridView                    vProductGridView;

    ProductListAdapter          vProductListAdapter;

    private String              mSearchQuery;

    private boolean             isDataFetched;
    private boolean             isRequestOnGoing;

    private ArrayList<ProductResult> mProductResultList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_landing);

        // Runs before initActionBar so mSearchQuery is set when it becomes the title.
        this.handleIntent(getIntent());

        this.initViewObject();
        this.initVariables();
        this.initAdapter();
        this.initListener();
        this.constructViewState();

        this.initActionBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the request once results arrived or while one is running. Both flags change only
        // through response events.
        if (!isDataFetched && !isRequestOnGoing) {
            EventBus.getDefault().post(this.createRequestEvent());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_landing, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        // Points search at this activity, so a submitted query comes back here as ACTION_SEARCH.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(
                new ComponentName(getApplicationContext(), SearchLandingActivity.class)));
        searchView.setIconified(true);
        searchView.setQueryHint("Cari");

        searchView.setOnQueryTextFocusChangeListener((View v, boolean hasFocus) ->  {
            // Losing focus collapses the search box and clears its text without submitting.
            if (!hasFocus) {
                item.collapseActionView();
                searchView.setQuery("", false);
            }
        });

        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent() keeps the first intent. The title shows the new
        // query.
        this.handleIntent(intent);
        setTitle(mSearchQuery);
    }

    private void handleIntent(Intent intent) {
        // Other actions leave mSearchQuery null, and requests then carry a null query.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            mSearchQuery = intent.getStringExtra(SearchManager.QUERY);
            EventBus.getDefault().post(createRequestEvent());
        }
    }

    @Override
    protected void initViewObject() {
        vProductGridView = (GridView)findViewById(R.id.grid_view_product_result);
    }

    @Override
    protected void initVariables() {
        mProductResultList = new ArrayList<ProductResult>();
    }

    @Override
    protected void initAdapter() {
        // The grid is refreshed by changing mProductResultList in place plus notifyDataSetChanged,
        // never by reassigning the list.
        if (vProductListAdapter == null) {
            vProductListAdapter = new ProductListAdapter(this, mProductResultList);
        }
    }

    @Override
    protected void initListener() {
        vProductGridView.setAdapter(vProductListAdapter);
        vProductGridView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            // The size check skips positions that are no longer in the list.
            if (position != AdapterView.INVALID_POSITION && mProductResultList.size() > position) {
                ProductResult productResult = mProductResultList.get(position);
                Intent intent = new Intent(this, ProductDetailActivity.class);
                intent.putExtra("syd.param.product.id", productResult.getEntityId());
                startActivityForResult(intent,Constants.INTENT_REQUEST_CODE_KATEGORI_PDP);
            }
        });
    }

    @Override
    protected void constructViewState() {

    }

    private void initActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            setTitle(mSearchQuery);
        }
    }

    // --------------------------------------------------------
    // EventBus handler //
    // --------------------------------------------------------

    public void onEvent(ProductSearchResponseEvent event) {
        // States: 0 start, 2 success, 3 error, 4 end. End sets isDataFetched even after an error,
        // so onResume does not retry.
        switch (event.getState()) {
            // Bat dau request
            case RequestState.START:
                isRequestOnGoing = true;
                break;
            // Thanh cong
            case RequestState.SUCCESS:
                // Results are cached first. An empty or null result empties the grid, so no
                // previous query's products stay.
                ModelHolder.get().addProductResult(event.getProductResultList());
                List<ProductResult> productResultList = event.getProductResultList();
                mProductResultList.clear();
                if (productResultList != null) {
                    mProductResultList.addAll(productResultList);
                }
                vProductListAdapter.notifyDataSetChanged();
                break;
            // Ket thuc request
            case RequestState.FINISH:
                isDataFetched = true;
                isRequestOnGoing = false;
                break;
            // Loi
            case RequestState.ERROR:
                if (!this.handleCommonError(event)) {
                    NotificationUtil.showLongToast(this, event.getErrorMessage());
                }
                break;
        }
    }

    private ProductSearchRequestEvent createRequestEvent() {
        // Params stay empty, and the query travels separately through setQuery.
        RequestParams requestParams = new RequestParams();
        ProductSearchRequestEvent requestEvent = new ProductSearchRequestEvent(requestParams);
        requestEvent.setQuery(mSearchQuery);
        return requestEvent;
    }

}
