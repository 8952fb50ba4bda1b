/*
 * Describes a child category read from JSON that can also be passed between Android components as
 * a Parcelable. writeToParcel writes fifteen string fields in a fixed order, and the Parcel
 * constructor reads them back in that same order; CREATOR calls that constructor when Android
 * rebuilds the object. toString returns the name, so any list that displays items through toString
 * shows the category name.
 */
package com.melnorex.shootyourdream.com.api.response.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryChildResult implements Parcelable {

    /**
     * Expose only has an effect when the Gson instance is built to exclude fields without it;
     * every field here carries it. Values that look numeric, such as position, level and
     * childrenCount, are kept as strings.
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
    @SerializedName("request_path")
    private String requestPath;
    @Expose
    @SerializedName("is_active")
    private String isActive;
    @Expose
    private String name;
    @Expose
    @SerializedName("url_key")
    private String urlKey;
    @Expose
    @SerializedName("is_anchor")
    private String isAnchor;

    /**
     * Returns the name unchanged, so this is null when the JSON had no name.
     */
    @Override
    public String toString() {
        return getName();
    }

    /**
     * The read order must match writeToParcel exactly. Because every field is a string, a mismatch
     * goes undetected: swapping path and position on one side would leave position holding the
     * path text.
     */
    protected CategoryChildResult(Parcel in) {
        entityId = in.readString();
        entityTypeId = in.readString();
        attributeSetId = in.readString();
        parentId = in.readString();
        createdAt = in.readString();
        updatedAt = in.readString();
        path = in.readString();
        position = in.readString();
        level = in.readString();
        childrenCount = in.readString();
        requestPath = in.readString();
        isActive = in.readString();
        name = in.readString();
        urlKey = in.readString();
        isAnchor = in.readString();
    }

    /**
     * flags is not used; writeString accepts null, and the matching readString in the constructor
     * gives the null back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(entityId);
        dest.writeString(entityTypeId);
        dest.writeString(attributeSetId);
        dest.writeString(parentId);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(path);
        dest.writeString(position);
        dest.writeString(level);
        dest.writeString(childrenCount);
        dest.writeString(requestPath);
        dest.writeString(isActive);
        dest.writeString(name);
        dest.writeString(urlKey);
        dest.writeString(isAnchor);
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this through a public static field named CREATOR, so the name and modifiers
     * must stay as written.
     */
    public static final Parcelable.Creator<CategoryChildResult> CREATOR = new Parcelable.Creator<CategoryChildResult>() {
        @Override
        public CategoryChildResult createFromParcel(Parcel in) {
            return new CategoryChildResult(in);
        }

        @Override
        public CategoryChildResult[] newArray(int size) {
            return new CategoryChildResult[size];
        }
    };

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

    public String getRequestPath() {
        return requestPath;
    }

    public String getIsActive() {
        return isActive;
    }

    /**
     * Also used by toString, so it controls the label shown wherever this object is displayed as
     * text.
     */
    public String getName() {
        return name;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public String getIsAnchor() {
        return isAnchor;
    }

}
