/*
 * Request event with no fields of its own; it only forwards RequestParams to the base class.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.loopj.android.http.RequestParams;

public class HomeImageRequestEvent extends BaseRequestEvent {
    public HomeImageRequestEvent(RequestParams requestParams) {
        super(requestParams);
    }
}
