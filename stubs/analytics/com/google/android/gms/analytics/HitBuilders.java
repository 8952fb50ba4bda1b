/*
 * Stand-in for Google Analytics' HitBuilders: each builder collects its fields into the map that
 * Tracker.send takes.
 */
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class EventBuilder {
        private final Map<String, String> fields = new HashMap<>();

        public EventBuilder() {
            // Keys here have no leading ampersand, while the Google Analytics library's builders
            // key the same fields as "&t", "&ec", "&ea" and "&el".
            fields.put("t", "event");
        }

        public EventBuilder setCategory(String category) {
            fields.put("ec", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            fields.put("ea", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            fields.put("el", label);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(fields);
        }
    }

    public static class ScreenViewBuilder {
        private final Map<String, String> fields = new HashMap<>();
        private int productCount;

        public ScreenViewBuilder() {
            fields.put("t", "screenview");
        }

        /**
         * Products are numbered from 1 in the order they are added: pr1, pr2, ...
         */
        public ScreenViewBuilder addProduct(Product product) {
            productCount++;
            fields.putAll(product.toFields("pr" + productCount));
            return this;
        }

        public ScreenViewBuilder setProductAction(ProductAction action) {
            fields.putAll(action.toFields());
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(fields);
        }
    }
}
