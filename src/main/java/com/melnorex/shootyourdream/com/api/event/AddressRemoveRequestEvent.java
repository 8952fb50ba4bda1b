/*
 * Request event naming by id the address to remove, beside the RequestParams from
 * BaseRequestEvent; the id is null until setId.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.loopj.android.http.RequestParams;

public class AddressRemoveRequestEvent extends BaseRequestEvent {
    private String id;

    public AddressRemoveRequestEvent(RequestParams requestParams) {
        super(requestParams);
    }

    public String getId() {
        return id;
    }

    public AddressRemoveRequestEvent setId(String id) {
        this.id = id;
        return this;
    }
}
