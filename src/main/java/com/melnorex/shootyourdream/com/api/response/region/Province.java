package com.melnorex.shootyourdream.com.api.response.region;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one province. The city request is keyed by code, a saved address by region_id.
 */
public class Province {

    @Expose
    private String code;

    @SerializedName("region_id")
    @Expose
    private String regionId;

    @SerializedName("default_name")
    @Expose
    private String defaultName;

    public String getCode() {
        return code;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getDefaultName() {
        return defaultName;
    }

    /**
     * The province spinner shows this text.
     */
    @Override
    public String toString() {
        return defaultName;
    }
}
