/*
 * Request event for account info that carries nothing beyond the RequestParams kept by
 * BaseRequestEvent.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.loopj.android.http.RequestParams;

public class AccountInfoRequestEvent extends BaseRequestEvent {
    public AccountInfoRequestEvent(RequestParams requestParams) {
        super(requestParams);
    }
}
