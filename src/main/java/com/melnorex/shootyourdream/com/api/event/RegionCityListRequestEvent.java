/*
 * Request event carrying a province id as a String beside the base RequestParams; setProvinceId
 * stores it without checks and returns this for chaining.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.loopj.android.http.RequestParams;

public class RegionCityListRequestEvent extends BaseRequestEvent {

    private String provinceId;

    public RegionCityListRequestEvent(RequestParams requestParams) {
        super(requestParams);
    }

    public String getProvinceId() {
        return provinceId;
    }

    public RegionCityListRequestEvent setProvinceId(String provinceId) {
        this.provinceId = provinceId;
        return this;
    }
}
