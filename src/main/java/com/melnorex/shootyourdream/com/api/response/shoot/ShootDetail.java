/*
 * Holds one shoot request as decoded by Gson from JSON, with each snake_case key bound to a field
 * through @SerializedName and every value kept as a String, including amounts, quantities and
 * dates. Setters return the same object, so an instance can be built or patched in one chained
 * expression. The nested InstallmentSelect list carries per-order entries, each with an order id,
 * a tenor and a monthly amount. Compared with ShootHistory it adds category_name, the
 * installment_select list and setters.
 */
package com.melnorex.shootyourdream.com.api.response.shoot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ShootDetail {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Kept as the received text, so code that calculates with it must parse it and handle null or
     * non-numeric values itself.
     */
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
    /**
     * A single string rather than a list, so splitting it into several images is left to the
     * caller.
     */
    @SerializedName("images")
    @Expose
    private String images;
    /**
     * Quantity arrives as text, for example "2", and is not checked or converted here.
     */
    @SerializedName("qty")
    @Expose
    private String qty;
    /**
     * Customer id, telephone and address sit directly on the request as plain strings rather than
     * in a nested object.
     */
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    @SerializedName("customer_telephone")
    @Expose
    private String customerTelephone;
    @SerializedName("customer_address")
    @Expose
    private String customerAddress;
    /**
     * Separate from the installmentSelect list: this field holds one string value, while that list
     * holds per-order tenor and monthly amount entries.
     */
    @SerializedName("installment")
    @Expose
    private String installment;
    /**
     * Raw status text; Constants.getStatusText and getStatusBackground turn a value such as
     * "pending_survey" into the label "PENDING SURVEY" and a grey background.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Both dates stay unparsed strings, so sorting or comparing them needs parsing in the caller.
     */
    @SerializedName("modified_date")
    @Expose
    private String modifiedDate;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("category_name")
    @Expose
    private String categoryName;

    /**
     * Starts as an empty ArrayList when built through the no-argument constructor, so
     * getInstallmentSelect returns an empty list rather than null unless setInstallmentSelect or
     * the decoded JSON replaces it.
     */
    @SerializedName("installment_select")
    @Expose
    private List<InstallmentSelect> installmentSelect = new ArrayList<InstallmentSelect>();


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
     * @param id
     * The id
     */
    public ShootDetail setId(String id) {
        // Returning this allows chains such as new ShootDetail().setId("1").setStatus("pending").
        this.id = id;
        return this;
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
     * @param downPayment
     * The down_payment
     */
    public ShootDetail setDownPayment(String downPayment) {
        this.downPayment = downPayment;
        return this;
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
     * @param comment
     * The comment
     */
    public ShootDetail setComment(String comment) {
        this.comment = comment;
        return this;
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
     * @param name
     * The name
     */
    public ShootDetail setName(String name) {
        this.name = name;
        return this;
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
     * @param categoryId
     * The category_id
     */
    public ShootDetail setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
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
     * @param description
     * The description
     */
    public ShootDetail setDescription(String description) {
        this.description = description;
        return this;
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
     * @param images
     * The images
     */
    public ShootDetail setImages(String images) {
        this.images = images;
        return this;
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
     * @param qty
     * The qty
     */
    public ShootDetail setQty(String qty) {
        this.qty = qty;
        return this;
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
     * @param customerId
     * The customer_id
     */
    public ShootDetail setCustomerId(String customerId) {
        this.customerId = customerId;
        return this;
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
     * @param customerTelephone
     * The customer_telephone
     */
    public ShootDetail setCustomerTelephone(String customerTelephone) {
        this.customerTelephone = customerTelephone;
        return this;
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
     * @param customerAddress
     * The customer_address
     */
    public ShootDetail setCustomerAddress(String customerAddress) {
        this.customerAddress = customerAddress;
        return this;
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
     * @param installment
     * The installment
     */
    public ShootDetail setInstallment(String installment) {
        this.installment = installment;
        return this;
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
     * @param status
     * The status
     */
    public ShootDetail setStatus(String status) {
        this.status = status;
        return this;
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
     * @param modifiedDate
     * The modified_date
     */
    public ShootDetail setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
        return this;
    }

    /**
     *
     * @return
     * The createdDate
     */
    public String getCreatedDate() {
        return createdDate;
    }

    /**
     *
     * @param createdDate
     * The created_date
     */
    public ShootDetail setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
        return this;
    }

    /**
     *
     * @return
     * The categoryName
     */
    public String getCategoryName() {
        return categoryName;
    }

    /**
     *
     * @param categoryName
     * The category_name
     */
    public ShootDetail setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<InstallmentSelect> getInstallmentSelect() {
        return installmentSelect;
    }

    /**
     * Stores the given reference without copying; passing null makes getInstallmentSelect return
     * null.
     */
    public ShootDetail setInstallmentSelect(List<InstallmentSelect> installmentSelect) {
        this.installmentSelect = installmentSelect;
        return this;
    }

    /**
     * A non-static inner class, so creating one in Java code needs an enclosing instance, as in
     * detail.new InstallmentSelect(); unlike the outer class, its setters return void and cannot
     * be chained.
     */
    public class InstallmentSelect {

        @SerializedName("order_id")
        @Expose
        private String orderId;
        /**
         * Tenor and monthly amount are both strings, so arithmetic with them, such as a tenor of
         * "12" times a monthly amount, needs parsing first.
         */
        @SerializedName("tenor")
        @Expose
        private String tenor;
        @SerializedName("monthly_installment")
        @Expose
        private String monthlyInstallment;

        /**
         *
         * @return
         *     The orderId
         */
        public String getOrderId() {
            return orderId;
        }

        /**
         *
         * @param orderId
         *     The order_id
         */
        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        /**
         *
         * @return
         *     The tenor
         */
        public String getTenor() {
            return tenor;
        }

        /**
         *
         * @param tenor
         *     The tenor
         */
        public void setTenor(String tenor) {
            this.tenor = tenor;
        }

        /**
         *
         * @return
         *     The monthlyInstallment
         */
        public String getMonthlyInstallment() {
            return monthlyInstallment;
        }

        /**
         *
         * @param monthlyInstallment
         *     The monthly_installment
         */
        public void setMonthlyInstallment(String monthlyInstallment) {
            this.monthlyInstallment = monthlyInstallment;
        }
    }
}
