/*
 * Holds the qty value Gson reads from an info_buyRequest JSON object, kept as text without
 * parsing.
 */
package com.melnorex.shootyourdream.com.api.response.order.orderitem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InfoBuyRequest {
    @SerializedName("qty")
    @Expose
    private String qty;

    public String getQty() {
        return qty;
    }
}
