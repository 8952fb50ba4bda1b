/*
 * Request event carrying paging values, a page number and a limit, beside the base RequestParams.
 * Both are ints that stay 0 when never set, and neither setter checks sign or range before
 * storing.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.loopj.android.http.RequestParams;

public class OrderHistoryListRequestEvent extends BaseRequestEvent {
    private int page;
    private int limit;

    public OrderHistoryListRequestEvent(RequestParams requestParams) {
        super(requestParams);
    }

    public int getPage() {
        return page;
    }

    public OrderHistoryListRequestEvent setPage(int page) {
        this.page = page;
        return this;
    }

    public int getLimit() {
        return limit;
    }

    public OrderHistoryListRequestEvent setLimit(int limit) {
        this.limit = limit;
        return this;
    }
}
