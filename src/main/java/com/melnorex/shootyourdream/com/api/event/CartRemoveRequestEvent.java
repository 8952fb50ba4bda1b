/*
 * Request event for removing a cart entry, holding its id and the product name beside the
 * RequestParams from BaseRequestEvent.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.loopj.android.http.RequestParams;

public class CartRemoveRequestEvent extends BaseRequestEvent {
    private String id;
    /**
     * Stored with the id and returned as given, so a handler of the matching response event can
     * read it back from the request it keeps.
     */
    private String productName;

    public CartRemoveRequestEvent(RequestParams requestParams) {
        super(requestParams);
    }

    public String getId() {
        return id;
    }

    public CartRemoveRequestEvent setId(String id) {
        this.id = id;
        return this;
    }

    public String getProductName() {
        return productName;
    }

    public CartRemoveRequestEvent setProductName(String productName) {
        this.productName = productName;
        return this;
    }
}
