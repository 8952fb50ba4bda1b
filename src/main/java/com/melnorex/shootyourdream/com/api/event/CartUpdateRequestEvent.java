/*
 * Request event carrying a cart entry id and a new int quantity beside the RequestParams from
 * BaseRequestEvent. The quantity is 0 if never set, and no range is checked here.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.loopj.android.http.RequestParams;

public class CartUpdateRequestEvent extends BaseRequestEvent {
    private String id;
    private int quantity;

    public CartUpdateRequestEvent(RequestParams requestParams) {
        super(requestParams);
    }

    public String getId() {
        return id;
    }

    public CartUpdateRequestEvent setId(String id) {
        this.id = id;
        return this;
    }

    public int getQuantity() {
        return quantity;
    }

    public CartUpdateRequestEvent setQuantity(int quantity) {
        this.quantity = quantity;
        return this;
    }
}
