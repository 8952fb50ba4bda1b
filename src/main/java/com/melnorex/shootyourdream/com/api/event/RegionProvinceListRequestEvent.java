/*
 * Request event with no fields of its own; it only passes its RequestParams on to the base class.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.loopj.android.http.RequestParams;

public class RegionProvinceListRequestEvent extends BaseRequestEvent {
    public RegionProvinceListRequestEvent(RequestParams requestParams) {
        super(requestParams);
    }
}
