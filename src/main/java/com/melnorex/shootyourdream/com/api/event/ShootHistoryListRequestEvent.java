/*
 * Request event with no fields of its own; it only forwards RequestParams to the base class.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.loopj.android.http.RequestParams;

public class ShootHistoryListRequestEvent extends BaseRequestEvent {

    public ShootHistoryListRequestEvent(RequestParams requestParams) {
        super(requestParams);
    }
}
