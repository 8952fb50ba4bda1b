/*
 * Response event holding a list of OrderItem values, null until set; the list is kept by reference
 * and the setter returns this for chaining.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.melnorex.shootyourdream.com.api.response.order.orderitem.OrderItem;

import java.util.List;

public class OrderItemListResponseEvent extends BaseResponseEvent {
    private List<OrderItem> orderItemList;

    public List<OrderItem> getOrderItemList() {
        return orderItemList;
    }

    public OrderItemListResponseEvent setOrderItemList(List<OrderItem> orderItemList) {
        this.orderItemList = orderItemList;
        return this;
    }
}
