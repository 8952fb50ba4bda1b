/*
 * Response event carrying a list of image strings; the setter keeps the given list by reference
 * and returns this.
 */
package com.melnorex.shootyourdream.com.api.event;

import java.util.List;

public class HomeImageResponseEvent extends BaseResponseEvent {

    private List<String> imageList;

    public List<String> getImageList() {
        return imageList;
    }

    public HomeImageResponseEvent setImageList(List<String> imageList) {
        this.imageList = imageList;
        return this;
    }
}
