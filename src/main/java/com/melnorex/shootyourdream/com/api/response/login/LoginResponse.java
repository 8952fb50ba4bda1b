/*
 * Is the top-level login response that Gson fills from the JSON keys data, encryptSess and sessId,
 * which match the field names since no SerializedName is given. Its data field holds the nested
 * Data block.
 */
package com.melnorex.shootyourdream.com.api.response.login;

import com.google.gson.annotations.Expose;

public class LoginResponse {

    @Expose
    private Data data;
    @Expose
    private String encryptSess;
    @Expose
    private String sessId;

    public Data getData() {
        return data;
    }

    public String getEncryptSess() {
        return encryptSess;
    }

    public String getSessId() {
        return sessId;
    }

}
