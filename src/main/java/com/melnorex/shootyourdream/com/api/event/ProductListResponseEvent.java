/*
 * Response event holding a list of ProductResult values, null until set and kept by reference; its
 * setter returns this so it can be chained after construction.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.melnorex.shootyourdream.com.api.response.product.ProductResult;

import java.util.List;

public class ProductListResponseEvent extends BaseResponseEvent {
    private List<ProductResult> productResultList;

    public List<ProductResult> getProductResultList() {
        return productResultList;
    }

    public ProductListResponseEvent setProductResultList(List<ProductResult> productResultList) {
        this.productResultList = productResultList;
        return this;
    }
}
