/*
 * Request event gathering sign-up fields, first and last name, email, password and confirmation,
 * beside the RequestParams passed to the base class. Each setter stores its value without checks
 * and returns this, so all five fields can be set in one chain.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.loopj.android.http.RequestParams;

public class RegisterRequestEvent extends BaseRequestEvent {

    private String firstname;
    private String lastname;
    private String email;
    private String password;
    /**
     * Kept apart from password; nothing in this class compares the two values.
     */
    private String confirmation;

    public RegisterRequestEvent(RequestParams requestParams) {
        super(requestParams);
    }

    public String getFirstname() {
        return firstname;
    }

    public RegisterRequestEvent setFirstname(String firstname) {
        this.firstname = firstname;
        return this;
    }

    public String getLastname() {
        return lastname;
    }

    public RegisterRequestEvent setLastname(String lastname) {
        this.lastname = lastname;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public RegisterRequestEvent setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public RegisterRequestEvent setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getConfirmation() {
        return confirmation;
    }

    public RegisterRequestEvent setConfirmation(String confirmation) {
        this.confirmation = confirmation;
        return this;
    }
}
