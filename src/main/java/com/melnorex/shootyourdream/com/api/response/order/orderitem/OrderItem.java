/*
 * Maps one order line item from a JSON response onto Java fields through Gson, which fills each
 * private field from the key named in its @SerializedName annotation. There are no setters, so
 * values exist only as parsed, and callers read them through the getters. Quantities, prices and
 * flags mostly stay as raw text, while keys whose JSON type varies are typed Object. The
 * product_options key is parsed further into ProductOptions and from there into InfoBuyRequest.
 * @Expose lets the class work with a Gson instance that excludes unannotated fields.
 */
package com.melnorex.shootyourdream.com.api.response.order.orderitem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson creates instances reflectively and writes the private fields directly, so nothing here
 * validates or converts a value; a key missing from the JSON, or sent as null, leaves its field
 * null, and any getter may then return null.
 */
public class OrderItem {

    /**
     * Filled only from the snake-case key order_id and read back through getOrder_id; it is
     * independent of orderId below, so a payload carrying only order_id leaves getOrderId
     * returning null, and one carrying both can hold two different values.
     */
    @SerializedName("order_id")
    @Expose
    private String order_id;

    /**
     * Filled only from the camel-case key orderId; getOrderId returns this field, not order_id.
     */
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("item_id")
    @Expose
    private String itemId;
    /**
     * Typed Object because the JSON value's type is not fixed: Gson picks the runtime type from
     * the token, giving String for a string, Double for any number, Boolean for true or false, a
     * Map for an object, a List for an array and null for JSON null, so callers must test with
     * instanceof before casting.
     */
    @SerializedName("parent_item_id")
    @Expose
    private Object parentItemId;
    @SerializedName("quote_item_id")
    @Expose
    private String quoteItemId;
    @SerializedName("store_id")
    @Expose
    private String storeId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("product_type")
    @Expose
    private String productType;
    /**
     * Parsed into ProductOptions when the key holds a JSON object; the nested info_buyRequest and
     * additional_options keys are read there, not here.
     */
    @SerializedName("product_options")
    @Expose
    private ProductOptions productOptions;
    /**
     * Numeric values such as weight are kept as String; Gson's String adapter also accepts a bare
     * JSON number and stores its text, so both "1.5" and 1.5 arrive as the text 1.5, and any
     * arithmetic needs an explicit parse by the caller.
     */
    @SerializedName("weight")
    @Expose
    private String weight;
    /**
     * Flag-like values stay as the raw text from the payload; this class does no conversion to
     * boolean, so comparisons must be done on the string.
     */
    @SerializedName("is_virtual")
    @Expose
    private String isVirtual;
    @SerializedName("sku")
    @Expose
    private String sku;
    @SerializedName("image_path")
    @Expose
    private String imagePath;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private Object description;
    @SerializedName("applied_rule_ids")
    @Expose
    private Object appliedRuleIds;
    @SerializedName("additional_data")
    @Expose
    private Object additionalData;
    @SerializedName("free_shipping")
    @Expose
    private String freeShipping;
    @SerializedName("is_qty_decimal")
    @Expose
    private String isQtyDecimal;
    @SerializedName("no_discount")
    @Expose
    private String noDiscount;
    /**
     * Unlike the other qty_ keys, which are String, this one is Object, so a numeric value comes
     * back as a Double, for example 3 becomes 3.0, while quoted text stays a String.
     */
    @SerializedName("qty_backordered")
    @Expose
    private Object qtyBackordered;
    @SerializedName("qty_canceled")
    @Expose
    private String qtyCanceled;
    @SerializedName("qty_invoiced")
    @Expose
    private String qtyInvoiced;
    /**
     * Ordered quantity as text; parsing with new BigDecimal(getQtyOrdered()) keeps it exact, e.g.
     * "2.0000" gives 2.0000, while a null field from an absent key makes that constructor throw
     * NullPointerException.
     */
    @SerializedName("qty_ordered")
    @Expose
    private String qtyOrdered;
    @SerializedName("qty_refunded")
    @Expose
    private String qtyRefunded;
    @SerializedName("qty_shipped")
    @Expose
    private String qtyShipped;
    @SerializedName("base_cost")
    @Expose
    private Object baseCost;
    /**
     * Money amounts are text as well; parsing them as BigDecimal rather than double avoids binary
     * rounding, e.g. "19.99" multiplied by a quantity of 3 gives exactly 59.97.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("base_price")
    @Expose
    private String basePrice;
    @SerializedName("original_price")
    @Expose
    private String originalPrice;
    @SerializedName("base_original_price")
    @Expose
    private String baseOriginalPrice;
    @SerializedName("tax_percent")
    @Expose
    private String taxPercent;
    @SerializedName("tax_amount")
    @Expose
    private String taxAmount;
    @SerializedName("base_tax_amount")
    @Expose
    private String baseTaxAmount;
    @SerializedName("tax_invoiced")
    @Expose
    private String taxInvoiced;
    @SerializedName("base_tax_invoiced")
    @Expose
    private String baseTaxInvoiced;
    @SerializedName("discount_percent")
    @Expose
    private String discountPercent;
    @SerializedName("discount_amount")
    @Expose
    private String discountAmount;
    @SerializedName("base_discount_amount")
    @Expose
    private String baseDiscountAmount;
    @SerializedName("discount_invoiced")
    @Expose
    private String discountInvoiced;
    @SerializedName("base_discount_invoiced")
    @Expose
    private String baseDiscountInvoiced;
    @SerializedName("amount_refunded")
    @Expose
    private String amountRefunded;
    @SerializedName("base_amount_refunded")
    @Expose
    private String baseAmountRefunded;
    /**
     * Row totals are read as sent and are not recomputed from price and qty in this class, so they
     * are only as consistent as the payload itself.
     */
    @SerializedName("row_total")
    @Expose
    private String rowTotal;
    @SerializedName("base_row_total")
    @Expose
    private String baseRowTotal;
    @SerializedName("row_invoiced")
    @Expose
    private String rowInvoiced;
    @SerializedName("base_row_invoiced")
    @Expose
    private String baseRowInvoiced;
    @SerializedName("row_weight")
    @Expose
    private String rowWeight;
    /**
     * This and the other Object-typed amount keys, such as tax_refunded and discount_refunded,
     * follow the runtime-type rule of parent_item_id, so a numeric amount arrives as Double rather
     * than String, unlike the String amount fields around them.
     */
    @SerializedName("base_tax_before_discount")
    @Expose
    private Object baseTaxBeforeDiscount;
    @SerializedName("tax_before_discount")
    @Expose
    private Object taxBeforeDiscount;
    @SerializedName("ext_order_item_id")
    @Expose
    private Object extOrderItemId;
    @SerializedName("locked_do_invoice")
    @Expose
    private Object lockedDoInvoice;
    @SerializedName("locked_do_ship")
    @Expose
    private Object lockedDoShip;
    @SerializedName("price_incl_tax")
    @Expose
    private String priceInclTax;
    @SerializedName("base_price_incl_tax")
    @Expose
    private String basePriceInclTax;
    @SerializedName("row_total_incl_tax")
    @Expose
    private String rowTotalInclTax;
    @SerializedName("base_row_total_incl_tax")
    @Expose
    private String baseRowTotalInclTax;
    @SerializedName("hidden_tax_amount")
    @Expose
    private String hiddenTaxAmount;
    @SerializedName("base_hidden_tax_amount")
    @Expose
    private String baseHiddenTaxAmount;
    @SerializedName("hidden_tax_invoiced")
    @Expose
    private Object hiddenTaxInvoiced;
    @SerializedName("base_hidden_tax_invoiced")
    @Expose
    private Object baseHiddenTaxInvoiced;
    @SerializedName("hidden_tax_refunded")
    @Expose
    private Object hiddenTaxRefunded;
    @SerializedName("base_hidden_tax_refunded")
    @Expose
    private Object baseHiddenTaxRefunded;
    @SerializedName("is_nominal")
    @Expose
    private String isNominal;
    @SerializedName("tax_canceled")
    @Expose
    private Object taxCanceled;
    @SerializedName("hidden_tax_canceled")
    @Expose
    private Object hiddenTaxCanceled;
    @SerializedName("tax_refunded")
    @Expose
    private Object taxRefunded;
    @SerializedName("base_tax_refunded")
    @Expose
    private Object baseTaxRefunded;
    @SerializedName("discount_refunded")
    @Expose
    private Object discountRefunded;
    @SerializedName("base_discount_refunded")
    @Expose
    private Object baseDiscountRefunded;
    @SerializedName("gift_message_id")
    @Expose
    private Object giftMessageId;
    @SerializedName("gift_message_available")
    @Expose
    private Object giftMessageAvailable;
    /**
     * The nine weee keys are all String and follow the same text rule as weight;
     * base_weee_tax_applied_row_amnt keeps its abbreviated key spelling, which must match the
     * payload exactly for Gson to fill the field.
     */
    @SerializedName("base_weee_tax_applied_amount")
    @Expose
    private String baseWeeeTaxAppliedAmount;
    @SerializedName("base_weee_tax_applied_row_amnt")
    @Expose
    private String baseWeeeTaxAppliedRowAmnt;
    @SerializedName("weee_tax_applied_amount")
    @Expose
    private String weeeTaxAppliedAmount;
    @SerializedName("weee_tax_applied_row_amount")
    @Expose
    private String weeeTaxAppliedRowAmount;
    @SerializedName("weee_tax_applied")
    @Expose
    private String weeeTaxApplied;
    @SerializedName("weee_tax_disposition")
    @Expose
    private String weeeTaxDisposition;
    @SerializedName("weee_tax_row_disposition")
    @Expose
    private String weeeTaxRowDisposition;
    @SerializedName("base_weee_tax_disposition")
    @Expose
    private String baseWeeeTaxDisposition;
    @SerializedName("base_weee_tax_row_disposition")
    @Expose
    private String baseWeeeTaxRowDisposition;

    /**
     * Returns the camel-case orderId field; for the snake-case order_id key use getOrder_id.
     */
    public String getOrderId() {
        return orderId;
    }

    public String getItemId() {
        return itemId;
    }

    /**
     * Returns the raw Object Gson produced, so its runtime type depends on the JSON token as
     * described at the field.
     */
    public Object getParentItemId() {
        return parentItemId;
    }

    public String getQuoteItemId() {
        return quoteItemId;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    /**
     * Returns null when product_options is absent, so a chain such as
     * getProductOptions().getInfoBuyRequest().getQty() needs a null check at each step.
     */
    public ProductOptions getProductOptions() {
        return productOptions;
    }

    public String getWeight() {
        return weight;
    }

    public String getIsVirtual() {
        return isVirtual;
    }

    public String getSku() {
        return sku;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getName() {
        return name;
    }

    public Object getDescription() {
        return description;
    }

    public Object getAppliedRuleIds() {
        return appliedRuleIds;
    }

    public Object getAdditionalData() {
        return additionalData;
    }

    public String getFreeShipping() {
        return freeShipping;
    }

    public String getIsQtyDecimal() {
        return isQtyDecimal;
    }

    public String getNoDiscount() {
        return noDiscount;
    }

    /**
     * Its runtime type follows the JSON token, typically Double for a number, unlike the String
     * returned by the other quantity getters.
     */
    public Object getQtyBackordered() {
        return qtyBackordered;
    }

    public String getQtyCanceled() {
        return qtyCanceled;
    }

    public String getQtyInvoiced() {
        return qtyInvoiced;
    }

    public String getQtyOrdered() {
        return qtyOrdered;
    }

    public String getQtyRefunded() {
        return qtyRefunded;
    }

    public String getQtyShipped() {
        return qtyShipped;
    }

    public Object getBaseCost() {
        return baseCost;
    }

    /**
     * Returns the price text exactly as parsed, with no numeric check, so a parse in the caller
     * can throw NumberFormatException.
     */
    public String getPrice() {
        return price;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getBaseOriginalPrice() {
        return baseOriginalPrice;
    }

    public String getTaxPercent() {
        return taxPercent;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public String getBaseTaxAmount() {
        return baseTaxAmount;
    }

    public String getTaxInvoiced() {
        return taxInvoiced;
    }

    public String getBaseTaxInvoiced() {
        return baseTaxInvoiced;
    }

    public String getDiscountPercent() {
        return discountPercent;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getBaseDiscountAmount() {
        return baseDiscountAmount;
    }

    public String getDiscountInvoiced() {
        return discountInvoiced;
    }

    public String getBaseDiscountInvoiced() {
        return baseDiscountInvoiced;
    }

    public String getAmountRefunded() {
        return amountRefunded;
    }

    public String getBaseAmountRefunded() {
        return baseAmountRefunded;
    }

    public String getRowTotal() {
        return rowTotal;
    }

    public String getBaseRowTotal() {
        return baseRowTotal;
    }

    public String getRowInvoiced() {
        return rowInvoiced;
    }

    public String getBaseRowInvoiced() {
        return baseRowInvoiced;
    }

    public String getRowWeight() {
        return rowWeight;
    }

    public Object getBaseTaxBeforeDiscount() {
        return baseTaxBeforeDiscount;
    }

    public Object getTaxBeforeDiscount() {
        return taxBeforeDiscount;
    }

    public Object getExtOrderItemId() {
        return extOrderItemId;
    }

    public Object getLockedDoInvoice() {
        return lockedDoInvoice;
    }

    public Object getLockedDoShip() {
        return lockedDoShip;
    }

    public String getPriceInclTax() {
        return priceInclTax;
    }

    public String getBasePriceInclTax() {
        return basePriceInclTax;
    }

    public String getRowTotalInclTax() {
        return rowTotalInclTax;
    }

    public String getBaseRowTotalInclTax() {
        return baseRowTotalInclTax;
    }

    public String getHiddenTaxAmount() {
        return hiddenTaxAmount;
    }

    public String getBaseHiddenTaxAmount() {
        return baseHiddenTaxAmount;
    }

    public Object getHiddenTaxInvoiced() {
        return hiddenTaxInvoiced;
    }

    public Object getBaseHiddenTaxInvoiced() {
        return baseHiddenTaxInvoiced;
    }

    public Object getHiddenTaxRefunded() {
        return hiddenTaxRefunded;
    }

    public Object getBaseHiddenTaxRefunded() {
        return baseHiddenTaxRefunded;
    }

    public String getIsNominal() {
        return isNominal;
    }

    public Object getTaxCanceled() {
        return taxCanceled;
    }

    public Object getHiddenTaxCanceled() {
        return hiddenTaxCanceled;
    }

    public Object getTaxRefunded() {
        return taxRefunded;
    }

    public Object getBaseTaxRefunded() {
        return baseTaxRefunded;
    }

    public Object getDiscountRefunded() {
        return discountRefunded;
    }

    public Object getBaseDiscountRefunded() {
        return baseDiscountRefunded;
    }

    public Object getGiftMessageId() {
        return giftMessageId;
    }

    public Object getGiftMessageAvailable() {
        return giftMessageAvailable;
    }

    public String getBaseWeeeTaxAppliedAmount() {
        return baseWeeeTaxAppliedAmount;
    }

    public String getBaseWeeeTaxAppliedRowAmnt() {
        return baseWeeeTaxAppliedRowAmnt;
    }

    public String getWeeeTaxAppliedAmount() {
        return weeeTaxAppliedAmount;
    }

    public String getWeeeTaxAppliedRowAmount() {
        return weeeTaxAppliedRowAmount;
    }

    public String getWeeeTaxApplied() {
        return weeeTaxApplied;
    }

    public String getWeeeTaxDisposition() {
        return weeeTaxDisposition;
    }

    public String getWeeeTaxRowDisposition() {
        return weeeTaxRowDisposition;
    }

    public String getBaseWeeeTaxDisposition() {
        return baseWeeeTaxDisposition;
    }

    public String getBaseWeeeTaxRowDisposition() {
        return baseWeeeTaxRowDisposition;
    }

    /**
     * Returns the snake-case order_id field, which Gson fills separately from orderId.
     */
    public String getOrder_id() {
        return order_id;
    }
}
