/*
 * Shows a content page in a WebView. The page title and content id arrive as intent extras.
 * onCreate posts a CMSContentRequestEvent with the id on the EventBus, and the HTML from a
 * successful CMSContentResponseEvent is loaded into the WebView. The loading dialog follows the
 * response's START and FINISH states, and errors go to the base class handler before falling back
 * to a toast.
 */
package com.melnorex.shootyourdream.com.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import com.loopj.android.http.RequestParams;
import com.melnorex.shootyourdream.com.R;
import com.melnorex.shootyourdream.com.api.event.CMSContentRequestEvent;
import com.melnorex.shootyourdream.com.api.event.CMSContentResponseEvent;
import com.melnorex.shootyourdream.com.api.event.RequestState;

import de.greenrobot.event.EventBus;

import id.mirovex.util.NotificationUtil;

public class MyProfileWebContentActivity extends SYDBaseActivity {

    public static final String PARAM_PAGE_TITLE = "param_page_title";

    public static final String PARAM_PAGE_CONTENT_ID = "param_page_content_id";

    private String pageTitle;

    private String pageContentId;

    // region VIEW OBJECT --------------------------------------------------------------------------

    private WebView vWebView;

    // endregion VIEW OBJECT -----------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile_web_content);
        initViewObject();
        initVariables();
        initAdapter();
        initListener();
        constructViewState();
        initActionBar();
        // The request is posted last, after the view and title are set up, so the success handler
        // has a WebView to load into.
        sendCMSContentRequestEvent();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes this screen, and the call still falls through to the superclass
            // handler.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initViewObject() {
        vWebView = (WebView) findViewById(R.id.web_view);
    }

    @Override
    protected void initVariables() {
        pageTitle = getIntent().getStringExtra(PARAM_PAGE_TITLE);
        pageContentId = getIntent().getStringExtra(PARAM_PAGE_CONTENT_ID);
        if (pageTitle == null || pageContentId == null) {
            // finish() only schedules closing, so onCreate still runs its remaining steps,
            // including the content request.
            finish();
        }
    }

    @Override
    protected void initAdapter() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void constructViewState() {

    }

    private void initActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(pageTitle);
            getSupportActionBar().setElevation(0f);
        }
    }

    private void sendCMSContentRequestEvent() {
        CMSContentRequestEvent requestEvent = new CMSContentRequestEvent(new RequestParams());
        requestEvent.setPageId(pageContentId);
        EventBus.getDefault().post(requestEvent);
    }

    public void onEvent(CMSContentResponseEvent responseEvent) {
        switch(responseEvent.getState()) {
            case RequestState.START:
                loadingBarDialog.show();
                break;
            case RequestState.SUCCESS:
                String pageContent = responseEvent.getPageContent();
                // The HTML string is rendered directly, with empty base and history URLs, as UTF-8
                // text/html.
                vWebView.loadDataWithBaseURL("", pageContent, "text/html", "UTF-8", "");
                break;
            case RequestState.ERROR:
                // The shared error handler gets the first chance; the response's message is shown
                // as a toast only when it returns false.
                if (!handleCommonError(responseEvent)) {
                    NotificationUtil.showLongToast(this, responseEvent.getErrorMessage());
                }
                break;
            case RequestState.FINISH:
                loadingBarDialog.hide();
                break;
        }
    }

}
