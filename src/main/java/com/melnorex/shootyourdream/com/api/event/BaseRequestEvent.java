/*
 * Base for request events, holding the RequestParams given at construction and an int
 * totalRequestToken that stays 0 until set.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.loopj.android.http.RequestParams;

public abstract class BaseRequestEvent {
    private RequestParams requestParams;
    private int totalRequestToken;



    public BaseRequestEvent(RequestParams requestParams) {
        this.requestParams = requestParams;
    }

    public RequestParams getRequestParams() {
        return requestParams;
    }

    /**
     * Returns this typed as BaseRequestEvent, so a chain that starts here cannot continue with a
     * subclass setter without a cast.
     */
    public BaseRequestEvent setRequestParams(RequestParams requestParams) {
        this.requestParams = requestParams;
        return this;
    }

    public int getTotalRequestToken() {
        return totalRequestToken;
    }

    /**
     * Same return type as setRequestParams, so subclass setters must come before this call in a
     * chain.
     */
    public BaseRequestEvent setTotalRequestToken(int totalRequestToken) {
        this.totalRequestToken = totalRequestToken;
        return this;
    }
}
