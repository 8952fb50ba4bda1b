/*
 * Holds one product record that Gson decodes from a JSON object, with one field for each key named
 * in @SerializedName. Most scalar keys are typed String, so numbers, flags and timestamps keep the
 * text form Gson read, and callers must parse them. Keys whose JSON type can vary are typed Object
 * and carry whatever generic value Gson builds. The installment key nests a list of Installment
 * entries, and stock_item nests a single StockItem. Every setter stores its argument and returns
 * this, so values can be set in one chained expression.
 */
package com.melnorex.shootyourdream.com.api.response.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson builds instances through the implicit no-argument constructor, so field initializers such
 * as the empty installment list run before JSON keys are applied, and keys absent from the JSON
 * leave fields at those initial values.
 */
public class ProductResult {

@SerializedName("attribute_set_id")
@Expose
private String attributeSetId;
@SerializedName("type_id")
@Expose
private String typeId;
@SerializedName("sku")
@Expose
private String sku;
/**
 * Flag-like keys such as has_options are Strings, and Gson's String reading accepts other scalars
 * as text, so a JSON true arrives as "true" and a JSON 1 as "1"; callers must compare against both
 * forms if the server varies.
 */
@SerializedName("has_options")
@Expose
private String hasOptions;
@SerializedName("entity_id")
@Expose
private String entityId;
@SerializedName("entity_type_id")
@Expose
private String entityTypeId;
@SerializedName("required_options")
@Expose
private String requiredOptions;
/**
 * Timestamps are stored as unparsed text, so ordering or comparing two products by date needs
 * conversion to a date type first.
 */
@SerializedName("created_at")
@Expose
private String createdAt;
@SerializedName("updated_at")
@Expose
private String updatedAt;
@SerializedName("cat_index_position")
@Expose
private String catIndexPosition;
/**
 * The blacknwhite_* String keys are kept as opaque text; this class only stores and returns them,
 * with no interpretation of their values.
 */
@SerializedName("blacknwhite_prbrand")
@Expose
private String blacknwhitePrbrand;
@SerializedName("blacknwhite_prbrandlink")
@Expose
private String blacknwhitePrbrandlink;
@SerializedName("blacknwhite_prbrandpos")
@Expose
private String blacknwhitePrbrandpos;
@SerializedName("blacknwhite_prbrandtarget")
@Expose
private String blacknwhitePrbrandtarget;
@SerializedName("blacknwhite_prcolleteral")
@Expose
private String blacknwhitePrcolleteral;
@SerializedName("blacknwhite_prlayout")
@Expose
private String blacknwhitePrlayout;
@SerializedName("blacknwhite_prmoreviews")
@Expose
private String blacknwhitePrmoreviews;
@SerializedName("blacknwhite_productimg")
@Expose
private String blacknwhiteProductimg;
@SerializedName("blacknwhite_prprevnext")
@Expose
private String blacknwhitePrprevnext;
@SerializedName("blacknwhite_prrelated")
@Expose
private String blacknwhitePrrelated;
@SerializedName("blacknwhite_prsidebar")
@Expose
private String blacknwhitePrsidebar;
@SerializedName("blacknwhite_prsku")
@Expose
private String blacknwhitePrsku;
@SerializedName("blacknwhite_relatedpos")
@Expose
private String blacknwhiteRelatedpos;
/**
 * status, tax_class_id and visibility arrive as text even when the server sends numbers; for
 * example, a JSON 1 reads back as "1", so compare against strings or parse first.
 */
@SerializedName("status")
@Expose
private String status;
@SerializedName("tax_class_id")
@Expose
private String taxClassId;
@SerializedName("visibility")
@Expose
private String visibility;
@SerializedName("description")
@Expose
private String description;
/**
 * Starts as an empty ArrayList, so a response without the installment key yields an empty list
 * rather than null. An explicit JSON null, however, overwrites it with null, so code that iterates
 * the list should still allow for null.
 */
@SerializedName("installment")
@Expose
private List<Installment> installment = new ArrayList<Installment>();
@SerializedName("manufacturer_info")
@Expose
private String manufacturerInfo;
@SerializedName("short_description")
@Expose
private String shortDescription;
/**
 * Money values are Strings: a JSON number 1500000 is read as "1500000", so arithmetic such as
 * price minus down_payment requires parsing both values into numbers first.
 */
@SerializedName("down_payment")
@Expose
private String downPayment;
@SerializedName("price")
@Expose
private String price;
@SerializedName("weight")
@Expose
private String weight;
@SerializedName("msrp_display_actual_price_type")
@Expose
private String msrpDisplayActualPriceType;
@SerializedName("msrp_enabled")
@Expose
private String msrpEnabled;
@SerializedName("name")
@Expose
private String name;
@SerializedName("options_container")
@Expose
private String optionsContainer;
@SerializedName("url_key")
@Expose
private String urlKey;
@SerializedName("image")
@Expose
private String image;
@SerializedName("small_image")
@Expose
private String smallImage;
@SerializedName("thumbnail")
@Expose
private String thumbnail;
@SerializedName("url_path")
@Expose
private String urlPath;
/**
 * is_salable is text like the other flags, so a boolean check must compare strings rather than
 * test a boolean.
 */
@SerializedName("is_salable")
@Expose
private String isSalable;
/**
 * Nested object decoded into StockItem; it stays null when stock_item is missing or null in the
 * JSON.
 */
@SerializedName("stock_item")
@Expose
private StockItem stockItem;
@SerializedName("is_recurring")
@Expose
private String isRecurring;
/**
 * Fields typed Object receive Gson's generic form of the JSON value. A string stays a String, a
 * number becomes a Double (10 turns into 10.0), an object becomes a map, an array becomes a list,
 * and null stays null. Check the runtime type before casting.
 */
@SerializedName("meta_keyword")
@Expose
private Object metaKeyword;
@SerializedName("custom_layout_update")
@Expose
private Object customLayoutUpdate;
@SerializedName("blacknwhite_prcustom")
@Expose
private Object blacknwhitePrcustom;
@SerializedName("blacknwhite_prtabs")
@Expose
private Object blacknwhitePrtabs;
@SerializedName("blacknwhite_prrelatedcontent")
@Expose
private Object blacknwhitePrrelatedcontent;
/**
 * Unlike price, special_price is Object, so a numeric special price comes back as a Double while
 * price yields text; code that compares the two must bring both to one numeric type.
 */
@SerializedName("special_price")
@Expose
private Object specialPrice;
@SerializedName("msrp")
@Expose
private Object msrp;
@SerializedName("country_of_manufacture")
@Expose
private Object countryOfManufacture;
@SerializedName("meta_title")
@Expose
private Object metaTitle;
@SerializedName("meta_description")
@Expose
private Object metaDescription;
@SerializedName("custom_design")
@Expose
private Object customDesign;
@SerializedName("page_layout")
@Expose
private Object pageLayout;
@SerializedName("gift_message_available")
@Expose
private Object giftMessageAvailable;
/**
 * Image labels are plain Strings that pair with the image, small_image and thumbnail keys above;
 * each is null when its key is absent.
 */
@SerializedName("image_label")
@Expose
private String imageLabel;
@SerializedName("small_image_label")
@Expose
private String smallImageLabel;
@SerializedName("thumbnail_label")
@Expose
private String thumbnailLabel;
/**
 * These date keys are typed Object, so a textual date yields a String and any other JSON value
 * yields its generic Gson form; no date parsing happens in this class.
 */
@SerializedName("news_from_date")
@Expose
private Object newsFromDate;
@SerializedName("news_to_date")
@Expose
private Object newsToDate;
@SerializedName("special_from_date")
@Expose
private Object specialFromDate;
@SerializedName("special_to_date")
@Expose
private Object specialToDate;
@SerializedName("custom_design_from")
@Expose
private Object customDesignFrom;
@SerializedName("custom_design_to")
@Expose
private Object customDesignTo;

/**
 * Getters return the stored field directly with no defaulting, so any key that is missing from the
 * JSON reads back as null.
 */
public String getAttributeSetId() {
return attributeSetId;
}

/**
 * Setters store the argument unchanged, with no validation, and return this so calls chain, as in
 * new ProductResult().setSku(s).setName(n).
 */
public ProductResult setAttributeSetId(String attributeSetId) {
this.attributeSetId = attributeSetId;
return this;
}

public String getTypeId() {
return typeId;
}

public ProductResult setTypeId(String typeId) {
this.typeId = typeId;
return this;
}

public String getSku() {
return sku;
}

public ProductResult setSku(String sku) {
this.sku = sku;
return this;
}

public String getHasOptions() {
return hasOptions;
}

public ProductResult setHasOptions(String hasOptions) {
this.hasOptions = hasOptions;
return this;
}

public String getEntityId() {
return entityId;
}

public ProductResult setEntityId(String entityId) {
this.entityId = entityId;
return this;
}

public String getEntityTypeId() {
return entityTypeId;
}

public ProductResult setEntityTypeId(String entityTypeId) {
this.entityTypeId = entityTypeId;
return this;
}

public String getRequiredOptions() {
return requiredOptions;
}

public ProductResult setRequiredOptions(String requiredOptions) {
this.requiredOptions = requiredOptions;
return this;
}

public String getCreatedAt() {
return createdAt;
}

public ProductResult setCreatedAt(String createdAt) {
this.createdAt = createdAt;
return this;
}

public String getUpdatedAt() {
return updatedAt;
}

public ProductResult setUpdatedAt(String updatedAt) {
this.updatedAt = updatedAt;
return this;
}

public String getCatIndexPosition() {
return catIndexPosition;
}

public ProductResult setCatIndexPosition(String catIndexPosition) {
this.catIndexPosition = catIndexPosition;
return this;
}

public String getBlacknwhitePrbrand() {
return blacknwhitePrbrand;
}

public ProductResult setBlacknwhitePrbrand(String blacknwhitePrbrand) {
this.blacknwhitePrbrand = blacknwhitePrbrand;
return this;
}

public String getBlacknwhitePrbrandlink() {
return blacknwhitePrbrandlink;
}


public ProductResult setBlacknwhitePrbrandlink(String blacknwhitePrbrandlink) {
this.blacknwhitePrbrandlink = blacknwhitePrbrandlink;
return this;
}


public String getBlacknwhitePrbrandpos() {
return blacknwhitePrbrandpos;
}


public ProductResult setBlacknwhitePrbrandpos(String blacknwhitePrbrandpos) {
this.blacknwhitePrbrandpos = blacknwhitePrbrandpos;
return this;
}


public String getBlacknwhitePrbrandtarget() {
return blacknwhitePrbrandtarget;
}


public ProductResult setBlacknwhitePrbrandtarget(String blacknwhitePrbrandtarget) {
this.blacknwhitePrbrandtarget = blacknwhitePrbrandtarget;
return this;
}


public String getBlacknwhitePrcolleteral() {
return blacknwhitePrcolleteral;
}


public ProductResult setBlacknwhitePrcolleteral(String blacknwhitePrcolleteral) {
this.blacknwhitePrcolleteral = blacknwhitePrcolleteral;
return this;
}


public String getBlacknwhitePrlayout() {
return blacknwhitePrlayout;
}


public ProductResult setBlacknwhitePrlayout(String blacknwhitePrlayout) {
this.blacknwhitePrlayout = blacknwhitePrlayout;
return this;
}


public String getBlacknwhitePrmoreviews() {
return blacknwhitePrmoreviews;
}


public ProductResult setBlacknwhitePrmoreviews(String blacknwhitePrmoreviews) {
this.blacknwhitePrmoreviews = blacknwhitePrmoreviews;
return this;
}


public String getBlacknwhiteProductimg() {
return blacknwhiteProductimg;
}


public ProductResult setBlacknwhiteProductimg(String blacknwhiteProductimg) {
this.blacknwhiteProductimg = blacknwhiteProductimg;
return this;
}


public String getBlacknwhitePrprevnext() {
return blacknwhitePrprevnext;
}


public ProductResult setBlacknwhitePrprevnext(String blacknwhitePrprevnext) {
this.blacknwhitePrprevnext = blacknwhitePrprevnext;
return this;
}


public String getBlacknwhitePrrelated() {
return blacknwhitePrrelated;
}


public ProductResult setBlacknwhitePrrelated(String blacknwhitePrrelated) {
this.blacknwhitePrrelated = blacknwhitePrrelated;
return this;
}


public String getBlacknwhitePrsidebar() {
return blacknwhitePrsidebar;
}


public ProductResult setBlacknwhitePrsidebar(String blacknwhitePrsidebar) {
this.blacknwhitePrsidebar = blacknwhitePrsidebar;
return this;
}


public String getBlacknwhitePrsku() {
return blacknwhitePrsku;
}


public ProductResult setBlacknwhitePrsku(String blacknwhitePrsku) {
this.blacknwhitePrsku = blacknwhitePrsku;
return this;
}


public String getBlacknwhiteRelatedpos() {
return blacknwhiteRelatedpos;
}


public ProductResult setBlacknwhiteRelatedpos(String blacknwhiteRelatedpos) {
this.blacknwhiteRelatedpos = blacknwhiteRelatedpos;
return this;
}


public String getStatus() {
return status;
}


public ProductResult setStatus(String status) {
this.status = status;
return this;
}


public String getTaxClassId() {
return taxClassId;
}


public ProductResult setTaxClassId(String taxClassId) {
this.taxClassId = taxClassId;
return this;
}


public String getVisibility() {
return visibility;
}


public ProductResult setVisibility(String visibility) {
this.visibility = visibility;
return this;
}


public String getDescription() {
return description;
}


public ProductResult setDescription(String description) {
this.description = description;
return this;
}


/**
 * Returns the live list, not a copy, so adding or removing entries through it changes this
 * object's state.
 */
public List<Installment> getInstallment() {
return installment;
}


/**
 * Replaces the list reference outright, so the caller's list becomes shared with this object, and
 * passing null discards the empty default.
 */
public ProductResult setInstallment(List<Installment> installment) {
this.installment = installment;
return this;
}


public String getManufacturerInfo() {
return manufacturerInfo;
}


public ProductResult setManufacturerInfo(String manufacturerInfo) {
this.manufacturerInfo = manufacturerInfo;
return this;
}


public String getShortDescription() {
return shortDescription;
}


public ProductResult setShortDescription(String shortDescription) {
this.shortDescription = shortDescription;
return this;
}


public String getDownPayment() {
return downPayment;
}


public ProductResult setDownPayment(String downPayment) {
this.downPayment = downPayment;
return this;
}


/**
 * Returns the raw price text exactly as decoded; this class performs no number conversion or
 * formatting.
 */
public String getPrice() {
return price;
}


public ProductResult setPrice(String price) {
this.price = price;
return this;
}


public String getWeight() {
return weight;
}


public ProductResult setWeight(String weight) {
this.weight = weight;
return this;
}


public String getMsrpDisplayActualPriceType() {
return msrpDisplayActualPriceType;
}


public ProductResult setMsrpDisplayActualPriceType(String msrpDisplayActualPriceType) {
this.msrpDisplayActualPriceType = msrpDisplayActualPriceType;
return this;
}


public String getMsrpEnabled() {
return msrpEnabled;
}


public ProductResult setMsrpEnabled(String msrpEnabled) {
this.msrpEnabled = msrpEnabled;
return this;
}


public String getName() {
return name;
}


public ProductResult setName(String name) {
this.name = name;
return this;
}


public String getOptionsContainer() {
return optionsContainer;
}


public ProductResult setOptionsContainer(String optionsContainer) {
this.optionsContainer = optionsContainer;
return this;
}


public String getUrlKey() {
return urlKey;
}


public ProductResult setUrlKey(String urlKey) {
this.urlKey = urlKey;
return this;
}


public String getImage() {
return image;
}


public ProductResult setImage(String image) {
this.image = image;
return this;
}


public String getSmallImage() {
return smallImage;
}


public ProductResult setSmallImage(String smallImage) {
this.smallImage = smallImage;
return this;
}


public String getThumbnail() {
return thumbnail;
}


public ProductResult setThumbnail(String thumbnail) {
this.thumbnail = thumbnail;
return this;
}


public String getUrlPath() {
return urlPath;
}


public ProductResult setUrlPath(String urlPath) {
this.urlPath = urlPath;
return this;
}


public String getIsSalable() {
return isSalable;
}


public ProductResult setIsSalable(String isSalable) {
this.isSalable = isSalable;
return this;
}


/**
 * May return null when the JSON carried no stock_item, so chained access into the stock item needs
 * a null check.
 */
public StockItem getStockItem() {
return stockItem;
}


public ProductResult setStockItem(StockItem stockItem) {
this.stockItem = stockItem;
return this;
}


public String getIsRecurring() {
return isRecurring;
}


public ProductResult setIsRecurring(String isRecurring) {
this.isRecurring = isRecurring;
return this;
}


/**
 * The result is Object, and its runtime type depends on the JSON value received, so check it
 * before casting.
 */
public Object getMetaKeyword() {
return metaKeyword;
}


public ProductResult setMetaKeyword(Object metaKeyword) {
this.metaKeyword = metaKeyword;
return this;
}


public Object getCustomLayoutUpdate() {
return customLayoutUpdate;
}


public ProductResult setCustomLayoutUpdate(Object customLayoutUpdate) {
this.customLayoutUpdate = customLayoutUpdate;
return this;
}


public Object getBlacknwhitePrcustom() {
return blacknwhitePrcustom;
}


public ProductResult setBlacknwhitePrcustom(Object blacknwhitePrcustom) {
this.blacknwhitePrcustom = blacknwhitePrcustom;
return this;
}


public Object getBlacknwhitePrtabs() {
return blacknwhitePrtabs;
}


public ProductResult setBlacknwhitePrtabs(Object blacknwhitePrtabs) {
this.blacknwhitePrtabs = blacknwhitePrtabs;
return this;
}


public Object getBlacknwhitePrrelatedcontent() {
return blacknwhitePrrelatedcontent;
}


public ProductResult setBlacknwhitePrrelatedcontent(Object blacknwhitePrrelatedcontent) {
this.blacknwhitePrrelatedcontent = blacknwhitePrrelatedcontent;
return this;
}


/**
 * The result may be a Double, a String or null, depending on what the server sent for
 * special_price.
 */
public Object getSpecialPrice() {
return specialPrice;
}


public ProductResult setSpecialPrice(Object specialPrice) {
this.specialPrice = specialPrice;
return this;
}


public Object getMsrp() {
return msrp;
}


public ProductResult setMsrp(Object msrp) {
this.msrp = msrp;
return this;
}


public Object getCountryOfManufacture() {
return countryOfManufacture;
}


public ProductResult setCountryOfManufacture(Object countryOfManufacture) {
this.countryOfManufacture = countryOfManufacture;
return this;
}


public Object getMetaTitle() {
return metaTitle;
}


public ProductResult setMetaTitle(Object metaTitle) {
this.metaTitle = metaTitle;
return this;
}


public Object getMetaDescription() {
return metaDescription;
}


public ProductResult setMetaDescription(Object metaDescription) {
this.metaDescription = metaDescription;
return this;
}


public Object getCustomDesign() {
return customDesign;
}


public ProductResult setCustomDesign(Object customDesign) {
this.customDesign = customDesign;
return this;
}


public Object getPageLayout() {
return pageLayout;
}


public ProductResult setPageLayout(Object pageLayout) {
this.pageLayout = pageLayout;
return this;
}


public Object getGiftMessageAvailable() {
return giftMessageAvailable;
}


public ProductResult setGiftMessageAvailable(Object giftMessageAvailable) {
this.giftMessageAvailable = giftMessageAvailable;
return this;
}


public String getImageLabel() {
return imageLabel;
}


public ProductResult setImageLabel(String imageLabel) {
this.imageLabel = imageLabel;
return this;
}


public String getSmallImageLabel() {
return smallImageLabel;
}


public ProductResult setSmallImageLabel(String smallImageLabel) {
this.smallImageLabel = smallImageLabel;
return this;
}


public String getThumbnailLabel() {
return thumbnailLabel;
}


public ProductResult setThumbnailLabel(String thumbnailLabel) {
this.thumbnailLabel = thumbnailLabel;
return this;
}


/**
 * Date getters return Object; a caller expecting a String date should test with instanceof before
 * casting.
 */
public Object getNewsFromDate() {
return newsFromDate;
}


public ProductResult setNewsFromDate(Object newsFromDate) {
this.newsFromDate = newsFromDate;
return this;
}


public Object getNewsToDate() {
return newsToDate;
}


public ProductResult setNewsToDate(Object newsToDate) {
this.newsToDate = newsToDate;
return this;
}


public Object getSpecialFromDate() {
return specialFromDate;
}


public ProductResult setSpecialFromDate(Object specialFromDate) {
this.specialFromDate = specialFromDate;
return this;
}


public Object getSpecialToDate() {
return specialToDate;
}


public ProductResult setSpecialToDate(Object specialToDate) {
this.specialToDate = specialToDate;
return this;
}


public Object getCustomDesignFrom() {
return customDesignFrom;
}


public ProductResult setCustomDesignFrom(Object customDesignFrom) {
this.customDesignFrom = customDesignFrom;
return this;
}


/**
 * This is the last accessor pair; like the others, it applies no conversion between the JSON form
 * and the stored value.
 */
public Object getCustomDesignTo() {
return customDesignTo;
}


public ProductResult setCustomDesignTo(Object customDesignTo) {
this.customDesignTo = customDesignTo;
return this;
}


}
