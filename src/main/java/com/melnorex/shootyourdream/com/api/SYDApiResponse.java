/*
 * Holds a response's error flag and its result as an untyped Gson JSON element, exposed through
 * getters only.
 */
package com.melnorex.shootyourdream.com.api;

import com.google.gson.JsonElement;

public class SYDApiResponse {
    private boolean error;
    private JsonElement result;

    public boolean isError() {
        return error;
    }

    public JsonElement getResult() {
        return result;
    }
}
