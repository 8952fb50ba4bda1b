/*
 * Request event carrying a query string beside the base RequestParams; setQuery stores any value,
 * empty or null included, and returns this.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.loopj.android.http.RequestParams;

public class ProductSearchRequestEvent extends BaseRequestEvent {

    private String query;

    public ProductSearchRequestEvent(RequestParams requestParams) {
        super(requestParams);
    }

    public String getQuery() {
        return query;
    }

    public ProductSearchRequestEvent setQuery(String query) {
        this.query = query;
        return this;
    }
}
