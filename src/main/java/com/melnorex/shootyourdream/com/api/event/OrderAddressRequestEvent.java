/*
 * Request event holding an order id as a String beside the base RequestParams; setOrderId accepts
 * any value, null included, and returns this for chaining.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.loopj.android.http.RequestParams;

public class OrderAddressRequestEvent extends BaseRequestEvent{

    private String orderId;

    public OrderAddressRequestEvent(RequestParams requestParams) {
        super(requestParams);
    }

    public String getOrderId() {
        return orderId;
    }

    public OrderAddressRequestEvent setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }
}
