/*
 * Holds the token fields of an authentication response, with Gson filling each field from the
 * snake_case JSON key named in its SerializedName. Fields that the JSON does not supply keep their
 * initial values. The id is not read from these token keys and is set afterwards through the
 * chainable setId.
 */
package com.melnorex.shootyourdream.com.api.response.auth;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class SYDSession {
    @SerializedName("access_token")
    private String accessToken = "SYDAPP";
    @SerializedName("expires_in")
    private int expiresIn = 0;
    @SerializedName("token_type")
    private String tokenType;
    @SerializedName("scope")
    private JsonElement scope;
    @SerializedName("refresh_token")
    private String refreshToken;

    /**
     * Has no SerializedName, so Gson matches a JSON key named "id"; otherwise it stays "0" until
     * setId is called.
     */
    private String id = "0";

    public SYDSession() {/* empty */}

    /**
     * Trimming before the length check means whitespace-only input such as "   " is ignored and
     * the default token remains.
     */
    public SYDSession(String accessToken) {
        if(accessToken != null && accessToken.trim().length() != 0) {
            this.accessToken = accessToken;
        }
    }

    public String getId() {
        return id;
    }

    /**
     * Returns this so the call can be chained, as in new SYDSession(token).setId(userId).
     */
    public SYDSession setId(String id) {
        this.id = id;
        return this;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public String getTokenType() {
        return tokenType;
    }

    public JsonElement getScope() {
        return scope;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

}
