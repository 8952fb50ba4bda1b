/*
 * Response event wrapping a single OrderAddress, null until setOrderAddress runs; that setter
 * returns this so it can be chained after construction.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.melnorex.shootyourdream.com.api.response.order.OrderAddress;

public class OrderAddressResponseEvent extends BaseResponseEvent {
    private OrderAddress orderAddress;

    public OrderAddress getOrderAddress() {
        return orderAddress;
    }

    public OrderAddressResponseEvent setOrderAddress(OrderAddress orderAddress) {
        this.orderAddress = orderAddress;
        return this;
    }
}
