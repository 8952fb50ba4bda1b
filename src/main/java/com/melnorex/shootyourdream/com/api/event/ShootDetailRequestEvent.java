/*
 * Request event holding a single id as a String beside the base RequestParams; setId stores it
 * unchecked and returns this.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.loopj.android.http.RequestParams;

public class ShootDetailRequestEvent extends BaseRequestEvent {

    private String id;

    public ShootDetailRequestEvent(RequestParams requestParams) {
        super(requestParams);
    }

    public String getId() {
        return id;
    }

    public ShootDetailRequestEvent setId(String id) {
        this.id = id;
        return this;
    }
}
