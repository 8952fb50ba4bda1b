/*
 * Request event that carries nothing beyond the RequestParams kept by BaseRequestEvent.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.loopj.android.http.RequestParams;

public class CartListRequestEvent extends BaseRequestEvent {
    public CartListRequestEvent(RequestParams requestParams) {
        super(requestParams);
    }
}
