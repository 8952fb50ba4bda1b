/*
 * Holds the "data" block of a login response: the session hosts flags, the session validator data
 * and an id. The leading-underscore JSON key "_session_validator_data" is mapped onto a normal
 * Java field name through SerializedName.
 */
package com.melnorex.shootyourdream.com.api.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @Expose
    @SerializedName("session_hosts")
    private SessionHosts sessionHosts;
    @Expose
    @SerializedName("_session_validator_data")
    private SessionValidatorData sessionValidatorData;
    /**
     * Has no SerializedName, so it is filled from a JSON key named "id".
     */
    @Expose
    private String id;

    public SessionValidatorData getSessionValidatorData() {
        return sessionValidatorData;
    }

    public SessionHosts getSessionHosts() {
        return sessionHosts;
    }

    public String getId() {
        return id;
    }

}
