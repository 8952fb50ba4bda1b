/*
 * Holds one address from an order response as parsed by Gson. Gson fills each field by reflection
 * from the JSON key named in its SerializedName annotation, and callers read the values back
 * through the getters. A key missing from the JSON leaves its field null.
 */
package com.melnorex.shootyourdream.com.api.response.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderAddress {

    /**
     * Expose only matters when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation; every field here carries it, so none is dropped under
     * that setting.
     */
    @SerializedName("entity_id")
    @Expose
    private String entityId;
    @SerializedName("parent_id")
    @Expose
    private String parentId;
    @SerializedName("customer_address_id")
    @Expose
    private Object customerAddressId;
    @SerializedName("quote_address_id")
    @Expose
    private Object quoteAddressId;
    @SerializedName("region_id")
    @Expose
    private String regionId;
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    @SerializedName("fax")
    @Expose
    private Object fax;
    @SerializedName("region")
    @Expose
    private String region;
    @SerializedName("postcode")
    @Expose
    private String postcode;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("street")
    @Expose
    private String street;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("telephone")
    @Expose
    private String telephone;
    @SerializedName("country_id")
    @Expose
    private String countryId;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("address_type")
    @Expose
    private String addressType;
    @SerializedName("prefix")
    @Expose
    private Object prefix;
    @SerializedName("middlename")
    @Expose
    private Object middlename;
    @SerializedName("suffix")
    @Expose
    private Object suffix;
    @SerializedName("company")
    @Expose
    private Object company;
    @SerializedName("vat_id")
    @Expose
    private Object vatId;
    @SerializedName("vat_is_valid")
    @Expose
    private Object vatIsValid;
    @SerializedName("vat_request_id")
    @Expose
    private Object vatRequestId;
    @SerializedName("vat_request_date")
    @Expose
    private Object vatRequestDate;
    @SerializedName("vat_request_success")
    @Expose
    private Object vatRequestSuccess;

    /**
     * The public no-argument constructor lets Gson create the instance directly before it assigns
     * the fields.
     */
    public OrderAddress() {
    }

    public String getEntityId() {
        return entityId;
    }

    public String getParentId() {
        return parentId;
    }

    /**
     * Returns the raw value Gson produced, with no conversion; a numeric JSON id arrives as a
     * Double, so 12 becomes 12.0.
     */
    public Object getCustomerAddressId() {
        return customerAddressId;
    }

    public Object getQuoteAddressId() {
        return quoteAddressId;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public Object getFax() {
        return fax;
    }

    public String getRegion() {
        return region;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getLastname() {
        return lastname;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getEmail() {
        return email;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getAddressType() {
        return addressType;
    }

    public Object getPrefix() {
        return prefix;
    }

    public Object getMiddlename() {
        return middlename;
    }

    public Object getSuffix() {
        return suffix;
    }

    public Object getCompany() {
        return company;
    }

    public Object getVatId() {
        return vatId;
    }

    public Object getVatIsValid() {
        return vatIsValid;
    }

    public Object getVatRequestId() {
        return vatRequestId;
    }

    public Object getVatRequestDate() {
        return vatRequestDate;
    }

    /**
     * As with the other Object getters, the value's type follows the JSON, so a true or false in
     * the response yields a Boolean rather than a String.
     */
    public Object getVatRequestSuccess() {
        return vatRequestSuccess;
    }

}
