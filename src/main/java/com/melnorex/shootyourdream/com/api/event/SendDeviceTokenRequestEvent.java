/*
 * Request event carrying a customer id and a device token beside the base RequestParams. Its two
 * fields have package access rather than private, so classes in this package can read them
 * directly; both setters return this.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.loopj.android.http.RequestParams;

public class SendDeviceTokenRequestEvent extends BaseRequestEvent {
    String customerId;
    String deviceToken;

    public SendDeviceTokenRequestEvent(RequestParams requestParams) {
        super(requestParams);
    }

    public String getCustomerId() {
        return customerId;
    }

    public SendDeviceTokenRequestEvent setCustomerId(String customerId) {
        this.customerId = customerId;
        return this;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public SendDeviceTokenRequestEvent setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
        return this;
    }
}
