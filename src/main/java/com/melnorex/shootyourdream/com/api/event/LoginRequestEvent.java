/*
 * Request event carrying an email and a password beside the RequestParams handed to the base
 * class. Both setters store their value unchecked and return this, so the event can be built in
 * one chained expression.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.loopj.android.http.RequestParams;

public class LoginRequestEvent extends BaseRequestEvent {

    private String email;
    private String password;

    public LoginRequestEvent(RequestParams requestParams) {
        super(requestParams);
    }

    public String getEmail() {
        return email;
    }

    public LoginRequestEvent setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public LoginRequestEvent setPassword(String password) {
        this.password = password;
        return this;
    }
}
