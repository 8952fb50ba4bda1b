/*
 * Describes a top-level category read from JSON, including the list of its direct children as
 * CategoryChildResult objects. Unlike the child class, it is not Parcelable, so it cannot be
 * placed in a Bundle or Intent as it stands. Several fields whose JSON values vary in shape are
 * typed as Object, so callers must check what Gson put in them before use.
 */
package com.melnorex.shootyourdream.com.api.response.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CategoryResult {

    /**
     * Identifiers, counts and flags are all kept as strings, so callers must parse them before
     * doing arithmetic or boolean checks.
     */
    @Expose
    @SerializedName("entity_id")
    private String entityId;
    @Expose
    @SerializedName("entity_type_id")
    private String entityTypeId;
    @Expose
    @SerializedName("attribute_set_id")
    private String attributeSetId;
    @Expose
    @SerializedName("parent_id")
    private String parentId;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("updated_at")
    private String updatedAt;
    /**
     * Has no SerializedName, so the JSON key must match the field name exactly; the same holds for
     * position, level, name, description and child.
     */
    @Expose
    private String path;
    @Expose
    private String position;
    @Expose
    private String level;
    @Expose
    @SerializedName("children_count")
    private String childrenCount;
    @Expose
    @SerializedName("is_active")
    private String isActive;
    @Expose
    @SerializedName("include_in_menu")
    private String includeInMenu;
    /**
     * Because the type is Object, Gson fills it from whatever the JSON holds: null, a String, a
     * Double for any number, a map for an object or a list for an array. The same applies to every
     * Object field in this class.
     */
    @Expose
    @SerializedName("landing_page")
    private Object landingPage;
    @Expose
    @SerializedName("is_anchor")
    private String isAnchor;
    @Expose
    @SerializedName("custom_use_parent_settings")
    private String customUseParentSettings;
    @Expose
    @SerializedName("custom_apply_to_products")
    private String customApplyToProducts;
    @Expose
    private String name;
    @Expose
    @SerializedName("meta_title")
    private Object metaTitle;
    @Expose
    @SerializedName("display_mode")
    private String displayMode;
    @Expose
    @SerializedName("custom_design")
    private Object customDesign;
    @Expose
    @SerializedName("page_layout")
    private Object pageLayout;
    @Expose
    @SerializedName("url_key")
    private String urlKey;
    @Expose
    @SerializedName("url_path")
    private String urlPath;
    @Expose
    private Object description;
    @Expose
    @SerializedName("meta_keywords")
    private Object metaKeywords;
    @Expose
    @SerializedName("meta_description")
    private Object metaDescription;
    @Expose
    @SerializedName("custom_layout_update")
    private Object customLayoutUpdate;
    @Expose
    @SerializedName("available_sort_by")
    private Object availableSortBy;
    @Expose
    @SerializedName("custom_design_from")
    private Object customDesignFrom;
    @Expose
    @SerializedName("custom_design_to")
    private Object customDesignTo;
    @Expose
    @SerializedName("filter_price_range")
    private Object filterPriceRange;
    /**
     * Starts as an empty list, so when the JSON has no "child" key getChild returns an empty list
     * rather than null.
     */
    @Expose
    private List<CategoryChildResult> child = new ArrayList<>();

    public String getEntityId() {
        return entityId;
    }

    public String getEntityTypeId() {
        return entityTypeId;
    }

    public String getAttributeSetId() {
        return attributeSetId;
    }

    public String getParentId() {
        return parentId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getPath() {
        return path;
    }

    public String getPosition() {
        return position;
    }

    public String getLevel() {
        return level;
    }

    public String getChildrenCount() {
        return childrenCount;
    }

    public String getIsActive() {
        return isActive;
    }

    public String getIncludeInMenu() {
        return includeInMenu;
    }

    public Object getLandingPage() {
        return landingPage;
    }

    public String getIsAnchor() {
        return isAnchor;
    }

    public String getCustomUseParentSettings() {
        return customUseParentSettings;
    }

    public String getCustomApplyToProducts() {
        return customApplyToProducts;
    }

    public String getName() {
        return name;
    }

    public Object getMetaTitle() {
        return metaTitle;
    }

    public String getDisplayMode() {
        return displayMode;
    }

    public Object getCustomDesign() {
        return customDesign;
    }

    public Object getPageLayout() {
        return pageLayout;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public Object getDescription() {
        return description;
    }

    public Object getMetaKeywords() {
        return metaKeywords;
    }

    public Object getMetaDescription() {
        return metaDescription;
    }

    public Object getCustomLayoutUpdate() {
        return customLayoutUpdate;
    }

    public Object getAvailableSortBy() {
        return availableSortBy;
    }

    public Object getCustomDesignFrom() {
        return customDesignFrom;
    }

    public Object getCustomDesignTo() {
        return customDesignTo;
    }

    public Object getFilterPriceRange() {
        return filterPriceRange;
    }

    /**
     * Returns the stored list itself rather than a copy, so any change made by the caller also
     * changes this category.
     */
    public List<CategoryChildResult> getChild() {
        return child;
    }

}
