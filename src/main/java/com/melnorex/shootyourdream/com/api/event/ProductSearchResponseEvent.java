/*
 * Response event with the same shape as the product list response, a ProductResult list kept by
 * reference, but a separate type so the two stay distinct.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.melnorex.shootyourdream.com.api.response.product.ProductResult;

import java.util.List;

public class ProductSearchResponseEvent extends BaseResponseEvent {
    private List<ProductResult> productResultList;

    public List<ProductResult> getProductResultList() {
        return productResultList;
    }

    public ProductSearchResponseEvent setProductResultList(List<ProductResult> productResultList) {
        this.productResultList = productResultList;
        return this;
    }
}
