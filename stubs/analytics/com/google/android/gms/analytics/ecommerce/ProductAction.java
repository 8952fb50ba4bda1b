/*
 * Stand-in for Google Analytics' ecommerce ProductAction: the action and transaction fields of a
 * hit.
 */
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class ProductAction {
    public static final String ACTION_PURCHASE = "purchase";

    private final Map<String, String> fields = new HashMap<>();

    public ProductAction(String action) {
        // The action is keyed "pa" here, while the Google Analytics library keys it "&pa", with
        // the same leading ampersand as its transaction fields.
        fields.put("pa", action);
    }

    public ProductAction setTransactionId(String id) {
        fields.put("ti", id);
        return this;
    }

    public ProductAction setTransactionAffiliation(String affiliation) {
        fields.put("ta", affiliation);
        return this;
    }

    public ProductAction setTransactionRevenue(double revenue) {
        fields.put("tr", String.valueOf(revenue));
        return this;
    }

    public ProductAction setTransactionTax(double tax) {
        fields.put("tt", String.valueOf(tax));
        return this;
    }

    public ProductAction setTransactionShipping(double shipping) {
        fields.put("ts", String.valueOf(shipping));
        return this;
    }

    public ProductAction setTransactionCouponCode(String couponCode) {
        fields.put("tcc", couponCode);
        return this;
    }

    public Map<String, String> toFields() {
        return new HashMap<>(fields);
    }
}
