/*
 * Request event that carries nothing beyond the RequestParams kept by BaseRequestEvent.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.loopj.android.http.RequestParams;

public class CategoryListRequestEvent extends BaseRequestEvent {
    public CategoryListRequestEvent(RequestParams requestParams) {
        super(requestParams);
    }
}
