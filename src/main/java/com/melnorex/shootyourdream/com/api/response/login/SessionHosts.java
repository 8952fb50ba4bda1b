/*
 * Holds one per-host flag from the login response's session hosts object.
 */
package com.melnorex.shootyourdream.com.api.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SessionHosts {

    /**
     * The JSON key contains dots and cannot be a Java identifier, so SerializedName maps it; the
     * boxed Boolean is null, not false, when the key is missing.
     */
    @Expose
    @SerializedName("shootyourdream.acomindo.com")
    private Boolean shootyourdreamAcomindoCom;

    public Boolean getShootyourdreamAcomindoCom() {
        return shootyourdreamAcomindoCom;
    }

}
