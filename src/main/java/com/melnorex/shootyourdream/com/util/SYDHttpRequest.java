/*
 * Thin static wrappers over one AsyncHttpClient. Each call returns at once, and the handler
 * receives the response later.
 */
package com.melnorex.shootyourdream.com.util;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * Sends every API call through one shared AsyncHttpClient.
 */
public class SYDHttpRequest {

    /**
     * Created when the class loads; every request shares this client and its settings.
     */
    private static final AsyncHttpClient client = new AsyncHttpClient();

    private SYDHttpRequest() {
        //Do nothing
    }

    public static void requestGET(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        client.get(url, params, handler);
    }

    public static void requestPOST(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        client.post(url, params, handler);
    }

    public static void requestPUT(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        client.put(url, params, handler);
    }

    /**
     * DELETE takes no params, so anything it needs must already be in the url.
     */
    public static void requestDELETE(String url, AsyncHttpResponseHandler handler) {
        client.delete(url, handler);
    }
}
