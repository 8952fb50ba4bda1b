/*
 * Request event holding an order id as a String beside the base RequestParams; the setter stores
 * it without checks and returns this.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.loopj.android.http.RequestParams;

public class OrderItemListRequestEvent extends BaseRequestEvent {
    private String orderId;

    public OrderItemListRequestEvent(RequestParams requestParams) {
        super(requestParams);
    }

    public String getOrderId() {
        return orderId;
    }

    public OrderItemListRequestEvent setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

}
