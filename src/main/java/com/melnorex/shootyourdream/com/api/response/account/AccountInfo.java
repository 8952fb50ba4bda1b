/*
 * Holds one account record read from JSON, with each private field bound to its snake_case key by
 * SerializedName, plus a getter and a chaining setter per field. Values are kept as the JSON
 * supplies them. Nothing here converts ids, flags or timestamps or checks that they are present,
 * so a missing key leaves its field null.
 */
package com.melnorex.shootyourdream.com.api.response.account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class AccountInfo {
	@Expose
	@SerializedName("attribute_set_id")
	private String attributeSetId;
	@Expose
	@SerializedName("created_at")
	private String createdAt;
	@Expose
	@SerializedName("created_in")
	private String createdIn;
	@Expose
	@SerializedName("default_billing")
	private String defaultBilling;
	@Expose
	@SerializedName("default_shipping")
	private String defaultShipping;
	@Expose
	@SerializedName("disable_auto_group_change")
	private String disableAutoGroupChange;
	@Expose
	@SerializedName("email")
	private String email;
	@Expose
	@SerializedName("entity_id")
	private String entityId;
	@Expose
	@SerializedName("entity_type_id")
	private String entityTypeId;
	@Expose
	@SerializedName("firstname")
	private String firstname;
	@Expose
	@SerializedName("group_id")
	private String groupId;
	/**
	 * Typed Object so any JSON value fits: with a default Gson a number arrives as Double, an
	 * object as a map, a string as String, and null stays null.
	 */
	@Expose
	@SerializedName("increment_id")
	private Object incrementId;
	/**
	 * A JSON number or boolean under these String keys is read as its text, so 1 becomes "1".
	 */
	@Expose
	@SerializedName("is_active")
	private String isActive;
	@Expose
	@SerializedName("lastname")
	private String lastname;
	@Expose
	@SerializedName("password_hash")
	private String passwordHash;
	@Expose
	@SerializedName("store_id")
	private String storeId;
	@Expose
	@SerializedName("updated_at")
	private String updatedAt;
	@Expose
	@SerializedName("website_id")
	private String websiteId;

	/**
	 * Getters return the stored field directly, or null when the key was absent from the JSON.
	 */
	public String getEntityId() {
		return entityId;
	}

	/**
	 * Each setter returns this, so calls chain, for example new
	 * AccountInfo().setEmail(e).setFirstname(f).
	 */
	public AccountInfo setEntityId(String entityId) {
		this.entityId = entityId;
		return this;
	}

	public String getEntityTypeId() {
		return entityTypeId;
	}

	public AccountInfo setEntityTypeId(String entityTypeId) {
		this.entityTypeId = entityTypeId;
		return this;
	}

	public String getAttributeSetId() {
		return attributeSetId;
	}

	public AccountInfo setAttributeSetId(String attributeSetId) {
		this.attributeSetId = attributeSetId;
		return this;
	}

	public String getWebsiteId() {
		return websiteId;
	}

	public AccountInfo setWebsiteId(String websiteId) {
		this.websiteId = websiteId;
		return this;
	}

	public String getEmail() {
		return email;
	}

	public AccountInfo setEmail(String email) {
		this.email = email;
		return this;
	}

	public String getGroupId() {
		return groupId;
	}

	public AccountInfo setGroupId(String groupId) {
		this.groupId = groupId;
		return this;
	}

	/**
	 * Callers must check the runtime type of this value before using it.
	 */
	public Object getIncrementId() {
		return incrementId;
	}

	public AccountInfo setIncrementId(Object incrementId) {
		this.incrementId = incrementId;
		return this;
	}

	public String getStoreId() {
		return storeId;
	}

	public AccountInfo setStoreId(String storeId) {
		this.storeId = storeId;
		return this;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public AccountInfo setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
		return this;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	public AccountInfo setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
		return this;
	}

	/**
	 * Returns the flag as raw text, leaving any truth test to the caller.
	 */
	public String getIsActive() {
		return isActive;
	}

	public AccountInfo setIsActive(String isActive) {
		this.isActive = isActive;
		return this;
	}

	public String getDisableAutoGroupChange() {
		return disableAutoGroupChange;
	}

	public AccountInfo setDisableAutoGroupChange(String disableAutoGroupChange) {
		this.disableAutoGroupChange = disableAutoGroupChange;
		return this;
	}

	public String getCreatedIn() {
		return createdIn;
	}

	public AccountInfo setCreatedIn(String createdIn) {
		this.createdIn = createdIn;
		return this;
	}

	public String getFirstname() {
		return firstname;
	}

	public AccountInfo setFirstname(String firstname) {
		this.firstname = firstname;
		return this;
	}

	public String getLastname() {
		return lastname;
	}

	public AccountInfo setLastname(String lastname) {
		this.lastname = lastname;
		return this;
	}

	public String getPasswordHash() {
		return passwordHash;
	}

	public AccountInfo setPasswordHash(String passwordHash) {
		this.passwordHash = passwordHash;
		return this;
	}

	public String getDefaultBilling() {
		return defaultBilling;
	}

	public AccountInfo setDefaultBilling(String defaultBilling) {
		this.defaultBilling = defaultBilling;
		return this;
	}

	public String getDefaultShipping() {
		return defaultShipping;
	}

	public AccountInfo setDefaultShipping(String defaultShipping) {
		this.defaultShipping = defaultShipping;
		return this;
	}
}
