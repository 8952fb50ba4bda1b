/*
 * Response event carrying a list of CategoryResult values, held by reference and null until set;
 * unlike most setters here, this one returns nothing and cannot be chained.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.melnorex.shootyourdream.com.api.response.category.CategoryResult;

import java.util.List;

public class CategoryListResponseEvent extends BaseResponseEvent {
    private List<CategoryResult> categoryResultList;

    public void setCategoryResultList(List<CategoryResult> categoryResultList) {
        this.categoryResultList = categoryResultList;
    }

    public List<CategoryResult> getCategoryResultList() {
        return categoryResultList;
    }

}
