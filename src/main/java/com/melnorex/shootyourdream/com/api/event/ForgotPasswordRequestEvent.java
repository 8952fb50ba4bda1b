/*
 * Request event holding an email beside the RequestParams passed to the base class; setEmail
 * stores it unchecked and returns this so calls can be chained.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.loopj.android.http.RequestParams;

public class ForgotPasswordRequestEvent extends BaseRequestEvent {

    private String email;

    public ForgotPasswordRequestEvent(RequestParams requestParams) {
        super(requestParams);
    }

    public String getEmail() {
        return email;
    }

    public ForgotPasswordRequestEvent setEmail(String email) {
        this.email = email;
        return this;
    }
}
