/*
 * Response event holding a list of ShootHistory entries, null until set; the setter keeps the list
 * by reference and returns this for chaining.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.melnorex.shootyourdream.com.api.response.shoot.ShootHistory;

import java.util.List;

public class ShootHistoryListResponseEvent extends BaseResponseEvent {

    private List<ShootHistory> shootHistory;

    public List<ShootHistory> getShootHistory() {
        return shootHistory;
    }

    public ShootHistoryListResponseEvent setShootHistory(List<ShootHistory> shootHistory) {
        this.shootHistory = shootHistory;
        return this;
    }

}
