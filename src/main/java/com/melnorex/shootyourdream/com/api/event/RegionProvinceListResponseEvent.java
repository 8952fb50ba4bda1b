/*
 * Response event holding provinces as a concrete ArrayList of Province, null until set; the list
 * is kept by reference and the setter returns this for chaining.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.melnorex.shootyourdream.com.api.response.region.Province;

import java.util.ArrayList;

public class RegionProvinceListResponseEvent extends BaseResponseEvent {
    private ArrayList<Province> provinceList;

    public ArrayList<Province> getProvinceList() {
        return provinceList;
    }

    public RegionProvinceListResponseEvent setProvinceList(ArrayList<Province> provinceList) {
        this.provinceList = provinceList;
        return this;
    }
}
