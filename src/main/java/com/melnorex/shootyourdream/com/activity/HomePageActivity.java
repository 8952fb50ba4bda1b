/*
 * Shows the home screen: a banner pager of images and a grid of products from one category. Both
 * are loaded by posting request events on the default EventBus and filled in by the matching
 * onEvent handlers. onResume starts both requests unless the product list has finished loading or
 * is in flight, judged by two flags the product handler sets. Banner responses go to the nested
 * pager adapter, which rebuilds its pages on every update. Product responses are stored in
 * ModelHolder and handed to the grid adapter, and tapping a grid cell opens the product detail
 * screen for that result.
 */
package com.melnorex.shootyourdream.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.melnorex.shootyourdream.com.R;
import com.melnorex.shootyourdream.com.adapter.SaleItemAdapter;
import com.melnorex.shootyourdream.com.api.event.HomeImageRequestEvent;
import com.melnorex.shootyourdream.com.api.event.HomeImageResponseEvent;
import com.melnorex.shootyourdream.com.api.event.ProductListRequestEvent;
import com.melnorex.shootyourdream.com.api.event.ProductListResponseEvent;
import com.melnorex.shootyourdream.com.api.event.RequestState;
import com.melnorex.shootyourdream.com.api.response.category.CategoryChildResult;
import com.melnorex.shootyourdream.com.api.response.product.ProductResult;
import com.melnorex.shootyourdream.com.fragment.SingleImageFragment;
import com.melnorex.shootyourdream.com.model.Constants;
import com.melnorex.shootyourdream.com.model.ModelHolder;
import com.viewpagerindicator.CirclePageIndicator;

import de.greenrobot.event.EventBus;

import id.mirovex.util.NotificationUtil;

import java.util.ArrayList;
import java.util.List;

public class HomePageActivity extends SYDActionBarMenuBaseActivity {

    SaleItemAdapter vSaleItemAdapter;
    GridView vSaleProductGridView;

    ViewPager bannerPager;
    CirclePageIndicator bannerPagerIndicator;
    HomeImageListAdapter bannerPagerAdapter;

    /**
     * Backs both the grid adapter, which receives this same instance in initAdapter, and the
     * bounds check in the click listener.
     */
    private ArrayList<ProductResult> mProductResultList;
    private CategoryChildResult mCategoryResult;
    /**
     * Set true when a product response in state FINISH arrives and never reset in this class, so
     * once it is set onResume stops re-requesting for the life of this activity instance.
     */
    private boolean isDataFetched;
    /**
     * True between the START and FINISH product states, so a resume during loading does not post a
     * second request.
     */
    private boolean isRequestOnGoing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_action_bar_home);
        // The order matters: views are looked up first and the list is created next, because
        // initAdapter needs both the views and mProductResultList to exist.
        initViewObject();
        initVariables();
        initAdapter();
        initListener();
        constructViewState();
        initActionBar();
    }

    @Override
    protected int getCurrentPageType() {
        return PAGE_HOME;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both requests depend on the product flags alone, so banners are re-requested only when
        // products are.
        if (!isDataFetched && !isRequestOnGoing){
            sendOnSaleProductRequest();
            sendImageHomeEvent();
        }

    }

    @Override
    protected void initViewObject() {
        vSaleProductGridView = (GridView) findViewById(R.id.grid_view_on_sale_product);
        
        bannerPager = (ViewPager)findViewById(R.id.homeBannerPager);
        bannerPagerIndicator = (CirclePageIndicator)findViewById(R.id.homeBannerPagerIndicator);
        super.initViewObject();
    }

    @Override
    protected void initVariables() {
        mProductResultList = new ArrayList<ProductResult>();
        
    }

    @Override
    protected void initAdapter() {
        // The pager gets its adapter before the indicator is attached to it, so the indicator
        // reads the adapter's page count, which starts at zero.
        bannerPagerAdapter = new HomeImageListAdapter(getSupportFragmentManager());
        bannerPager.setAdapter(bannerPagerAdapter);
        bannerPagerIndicator.setViewPager(bannerPager);
        
        vSaleItemAdapter = new SaleItemAdapter(this, mProductResultList);
        vSaleProductGridView.setAdapter(vSaleItemAdapter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        vSaleProductGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores INVALID_POSITION and any position past the end of the list backing the
                // click lookup.
                if (position != AdapterView.INVALID_POSITION && mProductResultList.size() > position){
                    ProductResult productResult = mProductResultList.get(position);
                    Intent productDetailIntent = new Intent(HomePageActivity.this, ProductDetailActivity.class);
                    // ProductDetailActivity must read the id under this same extra key. The result
                    // comes back with request code INTENT_REQUEST_CODE_KATEGORI_PDP.
                    productDetailIntent.putExtra("syd.param.product.id", productResult.getEntityId());
                    startActivityForResult(productDetailIntent, Constants.INTENT_REQUEST_CODE_KATEGORI_PDP);
                }
            }
        });
    }

    @Override
    protected void constructViewState() {
        super.constructViewState();
    }

    private void initActionBar(){
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Beranda");
            getSupportActionBar().setElevation(0);
        }
    }    

    /****************************************
     * Handle Events
     *****************************************/    

    public void onEvent(ProductListResponseEvent mEvent) {
        switch (mEvent.getState()) {
            // request started
            case RequestState.START:
                isRequestOnGoing = true;
                break;
            // success
            case RequestState.SUCCESS: {
                // The response list is stored in ModelHolder before the empty check, so an empty
                // or null result is passed along as well.
                ModelHolder.get().addProductResult(mEvent.getProductResultList());

                // This local shadows the field of the same name; the grid is updated through
                // replaceList, and the field list is not changed here.
                List<ProductResult> mProductResultList = mEvent.getProductResultList();
                // Returning here leaves the grid showing whatever it held before; the SUCCESS case
                // has no further work, so this acts like break.
                if (mProductResultList == null || mProductResultList.size() == 0)
                    return;
                vSaleItemAdapter.replaceList(mProductResultList);
                break;
            }
            // failure
            case RequestState.ERROR:
                Toast.makeText(this, mEvent.getErrorMessage(),Toast.LENGTH_LONG).show();
                break;
            // completed
            case RequestState.FINISH:
                isDataFetched = true;
                isRequestOnGoing = false;
                break;
        }
    }

    private void sendOnSaleProductRequest(){
        RequestParams requestParams = new RequestParams();
        ProductListRequestEvent productListRequestEvent = new ProductListRequestEvent(requestParams);
        // The category entity id is fixed, so the home grid always requests that one category's
        // products.
        productListRequestEvent.setCategoryEntityId("11");
        EventBus.getDefault().post(productListRequestEvent);
    }


    public void onEvent(HomeImageResponseEvent mEvent) {
        switch (mEvent.getState()) {
            // request started
            case RequestState.START:
                // Only the banner request drives the loading dialog; the product request runs
                // without it.
                if (!loadingBarDialog.isShowing()) {
                    loadingBarDialog.show();
                }
                break;
            // success
            case RequestState.SUCCESS:
                bannerPagerAdapter.updateData(mEvent.getImageList());
                break;
            // failure
            case RequestState.ERROR:
                // The toast is shown only when handleCommonError returns false.
                if (!handleCommonError(mEvent)) {
                    NotificationUtil.showLongToast(this, mEvent.getErrorMessage());
                }
                break;
            // completed
            case RequestState.FINISH:
                if (loadingBarDialog.isShowing()) {
                    // hide keeps the dialog instance, so the same dialog can be shown again on a
                    // later START.
                    loadingBarDialog.hide();
                }
                break;
        }
    }

    /**
     * Trigger {@link HomeImageRequestEvent}
     */
    private void sendImageHomeEvent() {
        HomeImageRequestEvent homeImageRequestEvent = new HomeImageRequestEvent(new RequestParams());
        EventBus.getDefault().post(homeImageRequestEvent);
    }


    /*******************************************
     * INNER CLASS
     *******************************************/
    /**
     * Image viewer adapter
     */
    public static class HomeImageListAdapter extends FragmentPagerAdapter {
        /**
         * Assigned in the constructor and afterwards only cleared and refilled, so the null check
         * in getCount does not trigger.
         */
        private List<String> mImagesUrl;

        public HomeImageListAdapter(FragmentManager fm) {
            super(fm);
            mImagesUrl = new ArrayList<String>();
        }

        /**
         * Replaces the URLs wholesale; notifyDataSetChanged together with getItemPosition
         * returning POSITION_NONE makes the pager drop and re-fetch every page. Passing null makes
         * addAll throw.
         */
        public void updateData(List<String> images) {
            mImagesUrl.clear();
            mImagesUrl.addAll(images);
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return SingleImageFragment.newInstance(mImagesUrl.get(position));
        }

        @Override
        public int getCount() {
            return mImagesUrl == null ? 0 : mImagesUrl.size();
        }

        // Pages are kept under their URL, and after updateData every page is looked up again.
        @Override
        public long getItemId(int position) {
            // Two equal URLs give the same id, so they map to the same stored fragment.
            return mImagesUrl.get(position).hashCode();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
