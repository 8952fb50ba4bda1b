/*
 * Response event holding cities as a concrete ArrayList of City, null until set; the setter keeps
 * the list by reference and returns this.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.melnorex.shootyourdream.com.api.response.region.City;

import java.util.ArrayList;

public class RegionCityListResponseEvent extends BaseResponseEvent {
    private ArrayList<City> cityList;

    public ArrayList<City> getCityList() {
        return cityList;
    }

    public RegionCityListResponseEvent setCityList(ArrayList<City> cityList) {
        this.cityList = cityList;
        return this;
    }
}
