/*
 * Request event carrying an id and an installment, both kept as Strings, beside the base
 * RequestParams. Neither setter parses or checks its value, and each returns this so both can be
 * set in one chain.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.loopj.android.http.RequestParams;

public class ShootUpdateRequestEvent extends BaseRequestEvent {

    private String id;
    private String installment;

    public ShootUpdateRequestEvent(RequestParams requestParams) {
        super(requestParams);
    }

    public String getId() {
        return id;
    }

    public ShootUpdateRequestEvent setId(String id) {
        this.id = id;
        return this;
    }

    public String getInstallment() {
        return installment;
    }

    public ShootUpdateRequestEvent setInstallment(String installment) {
        this.installment = installment;
        return this;
    }
}
