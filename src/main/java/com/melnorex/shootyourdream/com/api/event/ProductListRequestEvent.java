/*
 * Request event carrying a category entity id, kept as a String, beside the RequestParams passed
 * to the base class; the setter stores it unchecked and returns this.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.loopj.android.http.RequestParams;

public class ProductListRequestEvent extends BaseRequestEvent {

    private String categoryEntityId;

    public ProductListRequestEvent(RequestParams requestParams) {
        super(requestParams);
    }

    public String getCategoryEntityId() {
        return categoryEntityId;
    }

    public ProductListRequestEvent setCategoryEntityId(String categoryEntityId) {
        this.categoryEntityId = categoryEntityId;
        return this;
    }
}
