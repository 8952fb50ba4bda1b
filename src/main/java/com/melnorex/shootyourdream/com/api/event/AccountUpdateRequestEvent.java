/*
 * Request event for an account update, carrying email, first and last name and password fields
 * beside the RequestParams from BaseRequestEvent. Each setter returns this typed as
 * AccountUpdateRequestEvent, so calls chain without a cast. Every String field stays null, and the
 * flag false, until set.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.loopj.android.http.RequestParams;

public class AccountUpdateRequestEvent extends BaseRequestEvent {
    private String email;
    /**
     * The old, new and repeated passwords are stored exactly as given; nothing in this class
     * compares the new value with its repeat.
     */
    private String oldPassword;
    private String newPassword;
    private String newPasswordRepeat;
    private String lastName;
    private String firstName;
    /**
     * Defaults to false; this class does not tie it to the password fields, which can be set or
     * left null whatever its value.
     */
    private boolean changePassword;

    public AccountUpdateRequestEvent(RequestParams requestParams) {
        super(requestParams);
    }

    public String getEmail() {
        return email;
    }

    public AccountUpdateRequestEvent setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public AccountUpdateRequestEvent setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
        return this;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public AccountUpdateRequestEvent setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        return this;
    }

    public String getNewPasswordRepeat() {
        return newPasswordRepeat;
    }

    public AccountUpdateRequestEvent setNewPasswordRepeat(String newPasswordRepeat) {
        this.newPasswordRepeat = newPasswordRepeat;
        return this;
    }

    public String getLastName() {
        return lastName;
    }

    public AccountUpdateRequestEvent setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public String getFirstName() {
        return firstName;
    }

    public AccountUpdateRequestEvent setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public boolean isChangePassword() {
        return changePassword;
    }

    public AccountUpdateRequestEvent setChangePassword(boolean changePassword) {
        this.changePassword = changePassword;
        return this;
    }
}
