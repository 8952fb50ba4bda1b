/*
 * Shows a grid of child categories and opens the category result screen for the tapped one. The
 * first resume posts a category-list request, and two flags block further requests while one is
 * running or once one has finished, so later resumes keep the current grid. On SUCCESS the full
 * category list is stored in ModelHolder. Its child categories are then copied into
 * mCategoryChildResults, the same list the adapter wraps, and the adapter is notified.
 */
package com.melnorex.shootyourdream.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.widget.GridView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.melnorex.shootyourdream.com.R;
import com.melnorex.shootyourdream.com.adapter.CategoryChildImageListAdapter;
import com.melnorex.shootyourdream.com.api.event.CategoryListRequestEvent;
import com.melnorex.shootyourdream.com.api.event.CategoryListResponseEvent;
import com.melnorex.shootyourdream.com.api.event.RequestState;
import com.melnorex.shootyourdream.com.api.response.category.CategoryChildResult;
import com.melnorex.shootyourdream.com.model.ModelHolder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends SYDActionBarMenuBaseActivity {
    /**
     * Created once in initAdapter around mCategoryChildResults; the list is then changed in place
     * so the adapter sees each update.
     */
    CategoryChildImageListAdapter vCategoryImageAdapter;

    ArrayList<CategoryChildResult> mCategoryChildResults;

    GridView vCategoryItemGridView;

    /**
     * Set on START and cleared on FINISH, so a resume during a running request posts no duplicate.
     */
    private boolean isRequestOnGoing = false;
    /**
     * Set on FINISH whatever the outcome, so after one completed request, even a failed one,
     * resumes no longer post requests.
     */
    private boolean isDataFetch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        initViewObject();
        // initVariables must run before initAdapter, which wraps the list it creates, and
        // initAdapter before initListener, which attaches the adapter to the grid.
        initVariables();
        initAdapter();
        initListener();
        constructViewState();


        initActionBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isRequestOnGoing && !isDataFetch) {
            EventBus.getDefault().post(createRequestEvent());
        }
    }

    @Override
    protected int getCurrentPageType() {
        return PAGE_CATEGORY;
    }

    @Override
    protected void initViewObject() {
        vCategoryItemGridView = (GridView) findViewById(R.id.grid_view_category_picture);

        // This screen's grid is looked up first, then the base class finds its own views.
        super.initViewObject();
    }

    @Override
    protected void initVariables() {
        mCategoryChildResults = new ArrayList<>();
    }

    @Override
    protected void constructViewState() {
        super.constructViewState();
    }

    @Override
    protected void initAdapter() {
        if (vCategoryImageAdapter == null) {
            vCategoryImageAdapter = new CategoryChildImageListAdapter(this, mCategoryChildResults);
        }
    }

    @Override
    protected void initListener() {
        vCategoryItemGridView.setAdapter(vCategoryImageAdapter);
        vCategoryItemGridView.setOnItemClickListener((parent, view, position, id) -> {
            // The tapped item comes from the adapter at that position, and its entity id is passed
            // under the key "syd.param.entity.id".
            CategoryChildResult categoryChildResult = (CategoryChildResult) parent.getItemAtPosition(position);

            Intent intent = new Intent(this, CategoryResultActivity.class);
            intent.putExtra("syd.param.entity.id", categoryChildResult.getEntityId());
            startActivity(intent);
        });

        super.initListener();
    }

    private void initActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.text_title_dream_from_us));
            actionBar.setElevation(0);
        }
    }

    public void onEvent(CategoryListResponseEvent categoryListResponseEvent) {
        switch (categoryListResponseEvent.getState()) {
            case RequestState.START:
                isRequestOnGoing = true;
                // Checked so a repeated START does not show the dialog again.
                if (!loadingBarDialog.isShowing()) {
                    loadingBarDialog.show();
                }
                break;
            case RequestState.SUCCESS:
                // The whole result is kept in ModelHolder, and the grid reads the child categories
                // back out of it.
                ModelHolder.get().setAllCategory(categoryListResponseEvent.getCategoryResultList());
                List<CategoryChildResult> categoryChildResultList = ModelHolder.get().getAllChildCategory();

                // A null or empty child list leaves the grid as it was instead of clearing it.
                if (categoryChildResultList != null && categoryChildResultList.size() != 0) {
                    mCategoryChildResults.clear();
                    mCategoryChildResults.addAll(categoryChildResultList);

                    vCategoryImageAdapter.notifyDataSetChanged();
                }
                break;
            case RequestState.ERROR:
                Toast.makeText(this, categoryListResponseEvent.getErrorMessage(), Toast.LENGTH_LONG).show();
                break;
            case RequestState.FINISH:
                isDataFetch = true;
                isRequestOnGoing = false;
                // Hidden only if showing, mirroring the check on START.
                if (loadingBarDialog.isShowing()) {
                    loadingBarDialog.hide();
                }
                break;
        }
    }

    private CategoryListRequestEvent createRequestEvent() {
        RequestParams requestParams = new RequestParams();
        return new CategoryListRequestEvent(requestParams);
    }
}
