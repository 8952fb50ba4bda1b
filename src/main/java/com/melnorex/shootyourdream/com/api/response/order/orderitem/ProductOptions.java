/*
 * Maps the product_options JSON object of an order item into its info_buyRequest object and a list
 * of additional options.
 */
package com.melnorex.shootyourdream.com.api.response.order.orderitem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductOptions {
    @SerializedName("info_buyRequest")
    @Expose
    private InfoBuyRequest infoBuyRequest;

    /**
     * Initialised empty, so when the key is absent the getter returns an empty list, not null.
     */
    @SerializedName("additional_options")
    @Expose
    private List<AdditionalOption> additionalOptions = new ArrayList<>();

    public InfoBuyRequest getInfoBuyRequest() {
        return infoBuyRequest;
    }

    public List<AdditionalOption> getAdditionalOptions() {
        return additionalOptions;
    }
}
