/*
 * Request event that carries nothing beyond the RequestParams kept by BaseRequestEvent.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.loopj.android.http.RequestParams;

public class AddressListRequestEvent extends BaseRequestEvent {
    public AddressListRequestEvent(RequestParams requestParams) {
        super(requestParams);
    }
}
