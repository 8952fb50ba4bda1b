/*
 * Response event that keeps the removal request it answers, so a handler can read that request's
 * id and product name.
 */
package com.melnorex.shootyourdream.com.api.event;

public class CartRemoveResponseEvent extends BaseResponseEvent {
    private CartRemoveRequestEvent requestEvent;

    public CartRemoveRequestEvent getRequestEvent() {
        return requestEvent;
    }

    public CartRemoveResponseEvent setRequestEvent(CartRemoveRequestEvent requestEvent) {
        this.requestEvent = requestEvent;
        return this;
    }
}
