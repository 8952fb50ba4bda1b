/*
 * Holds one address record read from JSON, with each private field bound to its snake_case key by
 * SerializedName and exposed through a getter only. With no setters or constructor arguments, its
 * values come solely from deserialization, and a key missing from the input leaves its field null.
 */
package com.melnorex.shootyourdream.com.api.response.address;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class AddressInformation {
	@Expose
	@SerializedName("attribute_set_id")
	private String attributeSetId;
	@Expose
	@SerializedName("city")
	private String city;
	@Expose
	@SerializedName("company")
	private String company;
	@Expose
	@SerializedName("country_id")
	private String countryId;
	@Expose
	@SerializedName("created_at")
	private String createdAt;
	@Expose
	@SerializedName("customer_id")
	private String customerId;
	@Expose
	@SerializedName("entity_id")
	private String entityId;
	@Expose
	@SerializedName("entity_type_id")
	private String entityTypeId;
	@Expose
	@SerializedName("fax")
	private String fax;
	@Expose
	@SerializedName("firstname")
	private String firstname;
	/**
	 * Typed Object like the account's increment_id, so numbers, strings, objects and null all
	 * deserialize without error, and callers must check the type.
	 */
	@Expose
	@SerializedName("increment_id")
	private Object incrementId;
	@Expose
	@SerializedName("is_active")
	private String isActive;
	@Expose
	@SerializedName("lastname")
	private String lastname;
	@Expose
	@SerializedName("parent_id")
	private String parentId;
	@Expose
	@SerializedName("postcode")
	private String postcode;
	@Expose
	@SerializedName("region")
	private String region;
	@Expose
	@SerializedName("region_id")
	private String regionId;
	/**
	 * street is a single String, so the JSON must give it as a string or number; an array here
	 * makes a default Gson throw.
	 */
	@Expose
	@SerializedName("street")
	private String street;
	@Expose
	@SerializedName("telephone")
	private String telephone;
	@Expose
	@SerializedName("updated_at")
	private String updatedAt;

	/**
	 * Getters hand back the stored values as given, and ids such as entityId and customerId stay
	 * strings.
	 */
	public String getEntityId() {
		return entityId;
	}

	public String getEntityTypeId() {
		return entityTypeId;
	}

	public String getAttributeSetId() {
		return attributeSetId;
	}

	public Object getIncrementId() {
		return incrementId;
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

	public String getIsActive() {
		return isActive;
	}

	public String getFirstname() {
		return firstname;
	}

	public String getLastname() {
		return lastname;
	}

	public String getCompany() {
		return company;
	}

	public String getCity() {
		return city;
	}

	public String getCountryId() {
		return countryId;
	}

	public String getRegion() {
		return region;
	}

	public String getPostcode() {
		return postcode;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getFax() {
		return fax;
	}

	public String getRegionId() {
		return regionId;
	}

	public String getStreet() {
		return street;
	}

	public String getCustomerId() {
		return customerId;
	}
}
