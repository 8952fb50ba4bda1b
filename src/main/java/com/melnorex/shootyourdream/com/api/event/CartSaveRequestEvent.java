/*
 * Request event carrying an addressId beside the RequestParams from BaseRequestEvent; addressId is
 * null until setAddressId.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.loopj.android.http.RequestParams;

public class CartSaveRequestEvent extends BaseRequestEvent {
    private String addressId;

    public CartSaveRequestEvent(RequestParams requestParams) {
        super(requestParams);
    }

    public String getAddressId() {
        return addressId;
    }

    public CartSaveRequestEvent setAddressId(String addressId) {
        this.addressId = addressId;
        return this;
    }
}
