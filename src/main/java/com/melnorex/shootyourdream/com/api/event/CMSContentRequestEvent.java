/*
 * Request event naming by pageId the CMS page to fetch, beside the RequestParams from
 * BaseRequestEvent; pageId is null until set.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.loopj.android.http.RequestParams;

public class CMSContentRequestEvent extends BaseRequestEvent {
    private String pageId;

    public CMSContentRequestEvent(RequestParams requestParams) {
        super(requestParams);
    }

    public String getPageId() {
        return pageId;
    }

    public CMSContentRequestEvent setPageId(String pageId) {
        this.pageId = pageId;
        return this;
    }
}
