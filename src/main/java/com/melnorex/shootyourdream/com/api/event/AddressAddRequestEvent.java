/*
 * Request event for adding an address, holding street address, city, region, post code, telephone
 * and names beside the RequestParams from BaseRequestEvent. Each setter stores its value and
 * returns this as AddressAddRequestEvent, so calls chain without a cast. Fields left unset stay
 * null.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.loopj.android.http.RequestParams;

public class AddressAddRequestEvent extends BaseRequestEvent {
    private String address;
    private String city;
    /**
     * The region is kept both as an id and as text; the two are set separately, and nothing here
     * keeps them consistent.
     */
    private String regionId;
    private String region;
    private String postCode;
    private String telephone;
    private String firstName;
    private String lastName;

    /**
     * The params go up to BaseRequestEvent unchanged; the address values are added afterwards
     * through the setters.
     */
    public AddressAddRequestEvent(RequestParams requestParams) {
        super(requestParams);
    }

    public String getAddress() {
        return address;
    }

    public AddressAddRequestEvent setAddress(String address) {
        this.address = address;
        return this;
    }

    public String getCity() {
        return city;
    }

    public AddressAddRequestEvent setCity(String city) {
        this.city = city;
        return this;
    }

    public String getRegionId() {
        return regionId;
    }

    public AddressAddRequestEvent setRegionId(String regionId) {
        this.regionId = regionId;
        return this;
    }

    public String getRegion() {
        return region;
    }

    public AddressAddRequestEvent setRegion(String region) {
        this.region = region;
        return this;
    }

    public String getPostCode() {
        return postCode;
    }

    public AddressAddRequestEvent setPostCode(String postCode) {
        this.postCode = postCode;
        return this;
    }

    public String getTelephone() {
        return telephone;
    }

    public AddressAddRequestEvent setTelephone(String telephone) {
        this.telephone = telephone;
        return this;
    }

    public String getFirstName() {
        return firstName;
    }

    public AddressAddRequestEvent setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public String getLastName() {
        return lastName;
    }

    public AddressAddRequestEvent setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }
}
