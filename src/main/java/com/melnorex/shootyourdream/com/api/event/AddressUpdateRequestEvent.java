/*
 * Request event for updating an address, with the same fields as the add request plus entityId.
 * Setters return this as AddressUpdateRequestEvent, so they chain without a cast. Any field not
 * set stays null.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.loopj.android.http.RequestParams;

public class AddressUpdateRequestEvent extends BaseRequestEvent {
    private String address;
    private String city;
    /**
     * regionId and region are separate fields set independently; this class derives neither from
     * the other.
     */
    private String regionId;
    private String region;
    private String postCode;
    private String telephone;
    /**
     * The one field this request has beyond those of the add request; it is stored and returned
     * exactly as given.
     */
    private String entityId;
    private String lastName;
    private String firstName;

    /**
     * The RequestParams go up to BaseRequestEvent unchanged; the address values are added
     * afterwards through the setters.
     */
    public AddressUpdateRequestEvent(RequestParams requestParams) {
        super(requestParams);
    }

    public String getAddress() {
        return address;
    }

    public AddressUpdateRequestEvent setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getCity() {
        return city;
    }

    public AddressUpdateRequestEvent setCity(String city) {
        this.city = city;
        return this;
    }

    public String getRegionId() {
        return regionId;
    }

    public AddressUpdateRequestEvent setRegionId(String regionId) {
        this.regionId = regionId;
        return this;
    }

    public String getRegion() {
        return region;
    }

    public AddressUpdateRequestEvent setRegion(String region) {
        this.region = region;
        return this;
    }

    public String getPostCode() {
        return postCode;
    }

    public AddressUpdateRequestEvent setPostCode(String postCode) {
        this.postCode = postCode;
        return this;
    }

    public String getTelephone() {
        return telephone;
    }

    public AddressUpdateRequestEvent setTelephone(String telephone) {
        this.telephone = telephone;
        return this;
    }

    public String getEntityId() {
        return entityId;
    }

    public AddressUpdateRequestEvent setEntityId(String entityId) {
        this.entityId = entityId;
        return this;
    }

    public String getLastName() {
        return lastName;
    }

    public AddressUpdateRequestEvent setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public String getFirstName() {
        return firstName;
    }

    public AddressUpdateRequestEvent setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }
}
