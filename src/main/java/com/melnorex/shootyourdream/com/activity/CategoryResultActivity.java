/*
 * Shows the products of one child category in a grid and lets the user sort and price-filter them
 * through a separate screen. onCreate picks the category from the intent extra or, without one,
 * the first child category in ModelHolder, then builds the adapter and wires the grid and filter
 * listeners. onResume posts a product-list request on the event bus, and the response handler
 * drives the loading dialog, fills the adapter and sets the two flags that stop a repeat request.
 * The sort/filter screen gets the current sort code and price bounds and returns new ones, which
 * applyFilter passes to the adapter with a matching comparator.
 */
package com.melnorex.shootyourdream.com.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.melnorex.shootyourdream.com.R;
import com.melnorex.shootyourdream.com.adapter.ProductListAdapter;
import com.melnorex.shootyourdream.com.api.event.ProductListRequestEvent;
import com.melnorex.shootyourdream.com.api.event.ProductListResponseEvent;
import com.melnorex.shootyourdream.com.api.event.RequestState;
import com.melnorex.shootyourdream.com.api.response.category.CategoryChildResult;
import com.melnorex.shootyourdream.com.api.response.product.ProductResult;
import com.melnorex.shootyourdream.com.model.Constants;
import com.melnorex.shootyourdream.com.model.ModelHolder;
import com.melnorex.shootyourdream.com.util.ListUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

public class CategoryResultActivity extends SYDActionBarBaseActivity {

    /**
     * Intent extra key holding the child category's entity id, looked up through ModelHolder in
     * initVariables.
     */
    public static final String CATEGORY_ENTITY_ID = "syd.param.entity.id";

    // UI Reference
    private GridView vCategoryProductGridView;
    private ViewGroup vFilterLayout;

    private CategoryChildResult mCategoryResult;
    private ArrayList<ProductResult> mProductResultList;
    private ProductListAdapter vProductListAdapter;
    /**
     * Set on the START event and cleared on FINISH, so onResume does not post a second request
     * while one is running.
     */
    private boolean isRequestOnGoing;
    /**
     * Set on FINISH whatever the outcome, so after one finished attempt, even a failed one, later
     * resumes post no new request.
     */
    private boolean isDataFetched;

    /**
     * Current sort and price range. These values are also the defaults applyFilter falls back
     * to, so these start as the unfiltered state.
     */
    private int currentSort = KategoriSortFilterActivity.SortSpec.POSITION;
    private int minPrice = KategoriSortFilterActivity.MIN_PRICE_VALUE;
    private int maxPrice = KategoriSortFilterActivity.MAX_PRICE_VALUE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_result);
        initViewObject();
        // If no category is found this calls finish(); Android then skips onStart and onResume for
        // a finish() made inside onCreate, so createRequestEvent is not reached with a null
        // category.
        initVariables();
        // Must run before initListener, which attaches this adapter to the grid; swapping them
        // would set a null adapter.
        initAdapter();
        initListener();
        constructViewState();
        initActionBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both flags must be false, so a request is posted at most once per activity instance
        // unless a running request is still awaiting FINISH.
        if (!isRequestOnGoing && !isDataFetched) {
            EventBus.getDefault().post(createRequestEvent());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // This is the request code used by the filter layout's click listener. Results from
            // the product detail screen (INTENT_REQUEST_CODE_KATEGORI_PDP) are ignored.
            case Constants.INTENT_REQUEST_CODE_KATEGORI_SORTFILTER:
                if (resultCode == Activity.RESULT_OK) {
                    applyFilter(data);
                }
                break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The up arrow just closes this screen rather than rebuilding a parent activity.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initViewObject() {
        vCategoryProductGridView = (GridView) findViewById(R.id.grid_view_product_result);
        vFilterLayout = (RelativeLayout) findViewById(R.id.layoutFilter);
    }

    @Override
    protected void initVariables() {
        if (getIntent().hasExtra(CATEGORY_ENTITY_ID)) {
            mCategoryResult = ModelHolder.get().getChildCategoryById(getIntent().getStringExtra(CATEGORY_ENTITY_ID));
        } else {
            mCategoryResult = ListUtil.firstOrNull(ModelHolder.get().getAllChildCategory());
        }

        // finish() does not stop onCreate, so the following init steps still run with a null
        // category; initActionBar guards for that.
        if (mCategoryResult == null) {
            finish();
        }
    }

    @Override
    protected void constructViewState() {

    }

    @Override
    protected void initAdapter() {
        // Guarded so a repeat call keeps the same adapter and list instead of replacing them.
        if (vProductListAdapter == null) {
            if (mProductResultList == null) {
                mProductResultList = new ArrayList<>();
            }
            vProductListAdapter = new ProductListAdapter(this, mProductResultList);
        }
    }

    @Override
    protected void initListener() {
        vCategoryProductGridView.setAdapter(vProductListAdapter);
        vCategoryProductGridView.setOnItemClickListener((parent, view, position, id) -> {
            // Rejects INVALID_POSITION and any position past the end of mProductResultList, which
            // get() would otherwise reject with an exception.
            if (position != AdapterView.INVALID_POSITION && mProductResultList.size() > position) {
                ProductResult productResult = mProductResultList.get(position);

                Intent intent = new Intent(this, ProductDetailActivity.class);
                intent.putExtra("syd.param.product.id", productResult.getEntityId());

                startActivityForResult(intent, Constants.INTENT_REQUEST_CODE_KATEGORI_PDP);
            }
        });

        // Sends the current sort code and price bounds under the same keys applyFilter reads back,
        // so the filter screen starts from the active choice.
        vFilterLayout.setOnClickListener(view -> {
            Intent intent = new Intent(this, KategoriSortFilterActivity.class);
            intent.putExtra("sort_spec_param", currentSort);
            intent.putExtra("min_price_param", minPrice);
            intent.putExtra("max_price_param", maxPrice);
            startActivityForResult(intent, Constants.INTENT_REQUEST_CODE_KATEGORI_SORTFILTER);
        });
    }

    private void initActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            if (mCategoryResult != null) {
                getSupportActionBar().setTitle(mCategoryResult.getName());
            }
            // Zero elevation removes the action bar's shadow.
            actionBar.setElevation(0);
        }
    }

    /**
     * Clears the adapter's previous sort and filter first, then applies the price range and then
     * the sort, so choices do not stack across visits. A missing extra falls back to the full
     * price range or POSITION sort; for example a result with only sort_spec_param set to BRAND
     * shows every price sorted by name.
     */
    private void applyFilter(Intent filterData) {
        if (filterData != null) {
            vProductListAdapter.clearSortFilter();

            minPrice = filterData.getIntExtra("min_price_param", KategoriSortFilterActivity.MIN_PRICE_VALUE);
            maxPrice = filterData.getIntExtra("max_price_param", KategoriSortFilterActivity.MAX_PRICE_VALUE);
            vProductListAdapter.filterPrice(minPrice, maxPrice);

            currentSort = filterData.getIntExtra("sort_spec_param", KategoriSortFilterActivity.SortSpec.POSITION);
            // A sort code matching none of the three leaves the list with only the price filter
            // applied.
            if (currentSort == KategoriSortFilterActivity.SortSpec.POSITION) {
                vProductListAdapter.applySort(positionComparator);
            } else if (currentSort == KategoriSortFilterActivity.SortSpec.BRAND) {
                vProductListAdapter.applySort(brandComparator);
            } else if (currentSort == KategoriSortFilterActivity.SortSpec.PRICE) {
                vProductListAdapter.applySort(priceComparator);
            }
        }
    }

    Comparator<ProductResult> priceComparator = (lhs, rhs) -> {
        // Compares as numbers when both down payments parse, so "200" sorts before "1500".
        // Otherwise it uses plain string order, where "1500" would come before "200".
        if (NumberUtils.isNumber(lhs.getDownPayment()) && NumberUtils.isNumber(rhs.getDownPayment())) {
            return Double.compare(NumberUtils.createDouble(lhs.getDownPayment()),
                NumberUtils.createDouble(rhs.getDownPayment()));
        } else {
            // A pair where only one side parses as a number also takes this branch.
            return lhs.getDownPayment().compareTo(rhs.getDownPayment());
        }
    };

    /**
     * Sorts by product name with case-sensitive String.compareTo, so "Zeta" comes before "alpha"
     * because uppercase letters order first.
     */
    Comparator<ProductResult> brandComparator = (lhs, rhs) -> lhs.getName().compareTo(rhs.getName());

    /**
     * Orders by the natural compareTo order of the entity ids.
     */
    Comparator<ProductResult> positionComparator = (lhs, rhs) -> lhs.getEntityId().compareTo(rhs.getEntityId());

    /**
     * START shows the loading dialog unless it is already visible; SUCCESS stores and shows the
     * results; ERROR shows the message as a toast; FINISH sets the flags and hides the dialog.
     */
    public void onEvent(ProductListResponseEvent responseEvent) {
        switch (responseEvent.getState()) {
            case RequestState.START:
                if (!loadingBarDialog.isShowing()) {
                    loadingBarDialog.show();
                }
                isRequestOnGoing = true;
                break;

            case RequestState.SUCCESS:
                // The list is handed to ModelHolder before the null and empty check below, exactly
                // as received.
                ModelHolder.get().addProductResult(responseEvent.getProductResultList());

                List<ProductResult> productResultList = responseEvent.getProductResultList();
                // An empty or null result leaves the grid's current contents in place, which on
                // first load means an empty grid.
                if (productResultList != null &&
                    productResultList.size() != 0) {
                    vProductListAdapter.replaceList(productResultList);
                }
                break;

            case RequestState.ERROR:
                Toast.makeText(this, responseEvent.getErrorMessage(), Toast.LENGTH_LONG).show();
                break;

            case RequestState.FINISH:
                isDataFetched = true;
                isRequestOnGoing = false;

                if (loadingBarDialog.isShowing()) {
                    loadingBarDialog.hide();
                }
                break;

            default:
                break;
        }
    }

    private ProductListRequestEvent createRequestEvent() {
        // The request carries no extra parameters; only the category id is set on the event.
        RequestParams requestParams = new RequestParams();

        ProductListRequestEvent requestEvent = new ProductListRequestEvent(requestParams);
        // Relies on mCategoryResult being non-null, which onResume reaches only when initVariables
        // found a category.
        requestEvent.setCategoryEntityId(mCategoryResult.getEntityId());

        return requestEvent;
    }
}
