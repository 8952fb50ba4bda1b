/*
 * Response event wrapping one ShootDetail, null until set; setShootDetail returns this so it can
 * be chained after construction.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.melnorex.shootyourdream.com.api.response.shoot.ShootDetail;

public class ShootDetailResponseEvent extends BaseResponseEvent {
    private ShootDetail shootDetail;

    public ShootDetail getShootDetail() {
        return shootDetail;
    }

    public ShootDetailResponseEvent setShootDetail(ShootDetail shootDetail) {
        this.shootDetail = shootDetail;
        return this;
    }
}
