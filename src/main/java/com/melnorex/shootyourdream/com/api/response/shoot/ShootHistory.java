/*
 * Read-only record of one past shoot request as decoded by Gson, with each snake_case JSON key
 * bound through @SerializedName and every value kept as a String. It has getters but no setters,
 * so its fields are filled only by reflection during deserialization and stay null for keys the
 * JSON lacks. ModelHolder keeps a list of these objects and finds one by comparing getId with a
 * requested id.
 */
package com.melnorex.shootyourdream.com.api.response.shoot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The fields match the first fifteen of ShootDetail one to one, without category_name and
 * installment_select, so a history entry carries no per-order installment entries.
 */
public class ShootHistory {

    /**
     * ModelHolder.getShootHistoryById calls getId().equals(id) on each entry, so an entry whose id
     * was missing from the JSON makes that lookup throw NullPointerException when the scan reaches
     * it.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("down_payment")
    @Expose
    private String downPayment;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("images")
    @Expose
    private String images;
    @SerializedName("qty")
    @Expose
    private String qty;
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    @SerializedName("customer_telephone")
    @Expose
    private String customerTelephone;
    @SerializedName("customer_address")
    @Expose
    private String customerAddress;
    @SerializedName("installment")
    @Expose
    private String installment;
    /**
     * Raw status text; Constants.getStatusText maps it to a display label, and a value it does not
     * know, such as "on_hold", comes back as "on hold".
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("modified_date")
    @Expose
    private String modifiedDate;
    @SerializedName("created_date")
    @Expose
    private String createdDate;

    /**
     *
     * @return
     * The id
     */
    public String getId() {
        return id;
    }

    /**
     *
     * @return
     * The downPayment
     */
    public String getDownPayment() {
        return downPayment;
    }

    /**
     *
     * @return
     * The comment
     */
    public String getComment() {
        return comment;
    }

    /**
     *
     * @return
     * The name
     */
    public String getName() {
        return name;
    }

    /**
     *
     * @return
     * The categoryId
     */
    public String getCategoryId() {
        return categoryId;
    }

    /**
     *
     * @return
     * The description
     */
    public String getDescription() {
        return description;
    }

    /**
     *
     * @return
     * The images
     */
    public String getImages() {
        return images;
    }

    /**
     *
     * @return
     * The qty
     */
    public String getQty() {
        return qty;
    }

    /**
     *
     * @return
     * The customerId
     */
    public String getCustomerId() {
        return customerId;
    }

    /**
     *
     * @return
     * The customerTelephone
     */
    public String getCustomerTelephone() {
        return customerTelephone;
    }

    /**
     *
     * @return
     * The customerAddress
     */
    public String getCustomerAddress() {
        return customerAddress;
    }

    /**
     *
     * @return
     * The installment
     */
    public String getInstallment() {
        return installment;
    }

    /**
     *
     * @return
     * The status
     */
    public String getStatus() {
        return status;
    }

    /**
     *
     * @return
     * The modifiedDate
     */
    public String getModifiedDate() {
        return modifiedDate;
    }

    /**
     *
     * @return
     * The createdDate
     */
    public String getCreatedDate() {
        return createdDate;
    }
}
