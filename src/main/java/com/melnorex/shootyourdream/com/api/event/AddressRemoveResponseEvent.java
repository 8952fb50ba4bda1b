/*
 * Response event that keeps the request it answers, so a handler can read from it the id of the
 * address that was to be removed.
 */
package com.melnorex.shootyourdream.com.api.event;

public class AddressRemoveResponseEvent extends BaseResponseEvent {
    private AddressRemoveRequestEvent requestEvent;

    public AddressRemoveRequestEvent getRequestEvent() {
        return requestEvent;
    }

    public AddressRemoveResponseEvent setRequestEvent(AddressRemoveRequestEvent requestEvent) {
        this.requestEvent = requestEvent;
        return this;
    }
}
