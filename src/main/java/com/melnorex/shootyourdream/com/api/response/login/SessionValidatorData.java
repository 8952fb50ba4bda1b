/*
 * Holds the client request details from the login response's session validator block: the remote
 * address and the values of the Via, X-Forwarded-For and User-Agent headers. Each value is kept as
 * a plain string, which is null when its key is absent.
 */
package com.melnorex.shootyourdream.com.api.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SessionValidatorData {

    @Expose
    @SerializedName("remote_addr")
    private String remoteAddr;
    @Expose
    @SerializedName("http_via")
    private String httpVia;
    /**
     * Maps the lowercase, underscored form of the X-Forwarded-For header name; the other header
     * fields follow the same naming pattern.
     */
    @Expose
    @SerializedName("http_x_forwarded_for")
    private String httpXForwardedFor;
    @Expose
    @SerializedName("http_user_agent")
    private String httpUserAgent;

    public String getRemoteAddr() {
        return remoteAddr;
    }

    public String getHttpVia() {
        return httpVia;
    }

    public String getHttpXForwardedFor() {
        return httpXForwardedFor;
    }

    public String getHttpUserAgent() {
        return httpUserAgent;
    }

}
