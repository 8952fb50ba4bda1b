/*
 * Request event that keeps an SYDAsyncHttpResponseHandler and another BaseRequestEvent beside its
 * own RequestParams so both can be read back later through the getters. The two-argument
 * constructor builds fresh, empty RequestParams and stores both references; the one-argument
 * constructor leaves them null until the chained setters fill them.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.loopj.android.http.RequestParams;
import com.melnorex.shootyourdream.com.api.helper.SYDAsyncHttpResponseHandler;

public class SYDTokenRequestEvent extends BaseRequestEvent{

    SYDAsyncHttpResponseHandler originalHandler;
    BaseRequestEvent originalRequestEvent;

    public SYDTokenRequestEvent(SYDAsyncHttpResponseHandler originalHandler, BaseRequestEvent originalRequestEvent) {
        // Delegation comes first because this(...) must be the first statement; only then are the
        // two fields assigned.
        this(new RequestParams());
        this.originalHandler = originalHandler;
        this.originalRequestEvent = originalRequestEvent;
    }

    public SYDTokenRequestEvent(RequestParams requestParams) {
        super(requestParams);
    }

    public SYDAsyncHttpResponseHandler getOriginalHandler() {
        return originalHandler;
    }

    public SYDTokenRequestEvent setOriginalHandler(SYDAsyncHttpResponseHandler originalHandler) {
        this.originalHandler = originalHandler;
        return this;
    }

    public BaseRequestEvent getOriginalRequestEvent() {
        return originalRequestEvent;
    }

    public SYDTokenRequestEvent setOriginalRequestEvent(BaseRequestEvent originalRequestEvent) {
        this.originalRequestEvent = originalRequestEvent;
        return this;
    }
}
