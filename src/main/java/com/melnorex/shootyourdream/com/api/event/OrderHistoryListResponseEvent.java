/*
 * Response event holding a list of OrderHistory entries. The list starts null and is kept by
 * reference, so later changes to the caller's list show through the getter.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.melnorex.shootyourdream.com.api.response.order.OrderHistory;

import java.util.List;

public class OrderHistoryListResponseEvent extends BaseResponseEvent {
    private List<OrderHistory> orderHistoryItemsList;

    public List<OrderHistory> getOrderHistoryItemsList() {
        return orderHistoryItemsList;
    }

    public OrderHistoryListResponseEvent setOrderHistoryItemsList(List<OrderHistory> orderHistoryItemsList) {
        this.orderHistoryItemsList = orderHistoryItemsList;
        return this;
    }
}
