/*
 * Holds one order record that Gson reads from a JSON response. Each field is bound to a snake_case
 * key through @SerializedName and read back through a getter that returns it unchanged. Gson
 * builds the object with the implicit no-argument constructor and fills the fields by reflection;
 * nothing in the class writes them afterwards, and there is no call order to follow. Fields
 * declared String keep the literal text of scalar JSON values, while fields declared Object take
 * whatever shape the JSON value has. Any key the response lacks, or sends as null, leaves its
 * field null.
 */
package com.melnorex.shootyourdream.com.api.response.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderHistory {

    @SerializedName("entity_id")
    @Expose
    private String entityId;
    /**
     * Read independently of status below; nothing in the class checks that the two values agree or
     * restricts them to a set of allowed words.
     */
    @SerializedName("state")
    @Expose
    private String state;
    /**
     * Kept as raw text with no mapping to constants, so a value the server adds later passes
     * through unchanged.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * This is the first of many fields declared Object. For these, Gson's default object adapter
     * produces a String for JSON text, a Double for any number, a Boolean for true or false, a
     * LinkedTreeMap for an object, an ArrayList for an array, and null for null. Callers have to
     * test with instanceof before casting.
     */
    @SerializedName("coupon_code")
    @Expose
    private Object couponCode;
    /**
     * Stored as whatever text the response carries; the class never inspects or derives anything
     * from it.
     */
    @SerializedName("protect_code")
    @Expose
    private String protectCode;
    /**
     * Declared Object, so a text description arrives as a String, but an empty array in the JSON
     * would arrive as an empty ArrayList instead.
     */
    @SerializedName("shipping_description")
    @Expose
    private Object shippingDescription;
    /**
     * A flag held as text. A JSON number 1 is stored as "1", and a JSON boolean true is stored as
     * "true". Any check therefore has to compare strings, and the two spellings do not match each
     * other.
     */
    @SerializedName("is_virtual")
    @Expose
    private String isVirtual;
    /**
     * Held as text. Numeric JSON input keeps its exact literal, so 1 stays "1" with no decimal
     * part added.
     */
    @SerializedName("store_id")
    @Expose
    private String storeId;
    /**
     * Because this is a String, a guest order that sends null leaves the field null rather than an
     * empty string, so callers must check for null before use.
     */
    @SerializedName("customer_id")
    @Expose
    private String customerId;
    /**
     * Amounts typed String keep the exact JSON literal. A number written as 12.50 is stored as
     * "12.50", digits and scale intact. Parsing into a numeric type is left to the caller.
     */
    @SerializedName("base_discount_amount")
    @Expose
    private String baseDiscountAmount;
    /**
     * Declared Object, unlike baseDiscountAmount above. The same literal 12.50 would arrive here
     * as the Double 12.5, so code that combines the two has to convert each one in its own way.
     */
    @SerializedName("base_discount_canceled")
    @Expose
    private Object baseDiscountCanceled;
    @SerializedName("base_discount_invoiced")
    @Expose
    private Object baseDiscountInvoiced;
    @SerializedName("base_discount_refunded")
    @Expose
    private Object baseDiscountRefunded;
    /**
     * Read as text, with no cross-check against the subtotal, shipping, tax and discount fields
     * that are held alongside it.
     */
    @SerializedName("base_grand_total")
    @Expose
    private String baseGrandTotal;
    /**
     * Text amount, separate from the Object-typed canceled, invoiced and refunded shipping fields
     * that follow.
     */
    @SerializedName("base_shipping_amount")
    @Expose
    private String baseShippingAmount;
    @SerializedName("base_shipping_canceled")
    @Expose
    private Object baseShippingCanceled;
    @SerializedName("base_shipping_invoiced")
    @Expose
    private Object baseShippingInvoiced;
    @SerializedName("base_shipping_refunded")
    @Expose
    private Object baseShippingRefunded;
    /**
     * Text amount; the refunded counterpart just below is Object-typed, so the two values come
     * back as different Java types.
     */
    @SerializedName("base_shipping_tax_amount")
    @Expose
    private String baseShippingTaxAmount;
    @SerializedName("base_shipping_tax_refunded")
    @Expose
    private Object baseShippingTaxRefunded;
    @SerializedName("base_subtotal")
    @Expose
    private String baseSubtotal;
    @SerializedName("base_subtotal_canceled")
    @Expose
    private Object baseSubtotalCanceled;
    @SerializedName("base_subtotal_invoiced")
    @Expose
    private Object baseSubtotalInvoiced;
    @SerializedName("base_subtotal_refunded")
    @Expose
    private Object baseSubtotalRefunded;
    /**
     * Text amount. Together with its canceled, invoiced and refunded siblings it spans both String
     * and Object types.
     */
    @SerializedName("base_tax_amount")
    @Expose
    private String baseTaxAmount;
    @SerializedName("base_tax_canceled")
    @Expose
    private Object baseTaxCanceled;
    @SerializedName("base_tax_invoiced")
    @Expose
    private Object baseTaxInvoiced;
    @SerializedName("base_tax_refunded")
    @Expose
    private Object baseTaxRefunded;
    /**
     * A rate held as text. Applying it means parsing first: for example, "2.0000" parsed and
     * multiplied by an amount of "5.00" gives 10. The class itself does no such arithmetic.
     */
    @SerializedName("base_to_global_rate")
    @Expose
    private String baseToGlobalRate;
    @SerializedName("base_to_order_rate")
    @Expose
    private String baseToOrderRate;
    /**
     * Object-typed; a numeric value here is a Double, and an absent key leaves null, which callers
     * should not confuse with zero.
     */
    @SerializedName("base_total_canceled")
    @Expose
    private Object baseTotalCanceled;
    @SerializedName("base_total_invoiced")
    @Expose
    private Object baseTotalInvoiced;
    @SerializedName("base_total_invoiced_cost")
    @Expose
    private Object baseTotalInvoicedCost;
    @SerializedName("base_total_offline_refunded")
    @Expose
    private Object baseTotalOfflineRefunded;
    @SerializedName("base_total_online_refunded")
    @Expose
    private Object baseTotalOnlineRefunded;
    /**
     * Object-typed. A payment total of 0 in the JSON arrives as the Double 0.0, not as null, so
     * null and zero stay distinguishable.
     */
    @SerializedName("base_total_paid")
    @Expose
    private Object baseTotalPaid;
    /**
     * The quantity counts differ in type. The same JSON number 3 becomes the Double 3.0 here, but
     * the text "3" in totalQtyOrdered, so comparing them needs conversion on one side.
     */
    @SerializedName("base_total_qty_ordered")
    @Expose
    private Object baseTotalQtyOrdered;
    @SerializedName("base_total_refunded")
    @Expose
    private Object baseTotalRefunded;
    /**
     * Text amount whose sign is kept exactly as sent; a literal -5.00 is stored as "-5.00".
     */
    @SerializedName("discount_amount")
    @Expose
    private String discountAmount;
    @SerializedName("discount_canceled")
    @Expose
    private Object discountCanceled;
    @SerializedName("discount_invoiced")
    @Expose
    private Object discountInvoiced;
    @SerializedName("discount_refunded")
    @Expose
    private Object discountRefunded;
    /**
     * Held as text in the literal form the server sent. Formatting for display, for example adding
     * a currency symbol from orderCurrencyCode, happens outside this class.
     */
    @SerializedName("grand_total")
    @Expose
    private String grandTotal;
    @SerializedName("shipping_amount")
    @Expose
    private String shippingAmount;
    @SerializedName("shipping_canceled")
    @Expose
    private Object shippingCanceled;
    @SerializedName("shipping_invoiced")
    @Expose
    private Object shippingInvoiced;
    @SerializedName("shipping_refunded")
    @Expose
    private Object shippingRefunded;
    @SerializedName("shipping_tax_amount")
    @Expose
    private String shippingTaxAmount;
    @SerializedName("shipping_tax_refunded")
    @Expose
    private Object shippingTaxRefunded;
    /**
     * Text rate, paired with storeToOrderRate; neither is parsed or validated here.
     */
    @SerializedName("store_to_base_rate")
    @Expose
    private String storeToBaseRate;
    @SerializedName("store_to_order_rate")
    @Expose
    private String storeToOrderRate;
    /**
     * Text amount; subtotalInclTax further down is a separate key, and no relation between the two
     * is enforced.
     */
    @SerializedName("subtotal")
    @Expose
    private String subtotal;
    @SerializedName("subtotal_canceled")
    @Expose
    private Object subtotalCanceled;
    @SerializedName("subtotal_invoiced")
    @Expose
    private Object subtotalInvoiced;
    @SerializedName("subtotal_refunded")
    @Expose
    private Object subtotalRefunded;
    @SerializedName("tax_amount")
    @Expose
    private String taxAmount;
    @SerializedName("tax_canceled")
    @Expose
    private Object taxCanceled;
    @SerializedName("tax_invoiced")
    @Expose
    private Object taxInvoiced;
    @SerializedName("tax_refunded")
    @Expose
    private Object taxRefunded;
    /**
     * Object-typed like most of the totals in this group; check the type before casting, because a
     * JSON string would come back as a String rather than a number.
     */
    @SerializedName("total_canceled")
    @Expose
    private Object totalCanceled;
    @SerializedName("total_invoiced")
    @Expose
    private Object totalInvoiced;
    @SerializedName("total_offline_refunded")
    @Expose
    private Object totalOfflineRefunded;
    @SerializedName("total_online_refunded")
    @Expose
    private Object totalOnlineRefunded;
    @SerializedName("total_paid")
    @Expose
    private Object totalPaid;
    /**
     * String, unlike baseTotalQtyOrdered, so a fractional literal such as 2.0000 stays "2.0000".
     * Integer.parseInt on that text would throw.
     */
    @SerializedName("total_qty_ordered")
    @Expose
    private String totalQtyOrdered;
    @SerializedName("total_refunded")
    @Expose
    private Object totalRefunded;
    /**
     * Declared Object, so a JSON true arrives as the Boolean TRUE and a JSON 1 arrives as the
     * Double 1.0; both forms have to be handled to read this flag.
     */
    @SerializedName("can_ship_partially")
    @Expose
    private Object canShipPartially;
    @SerializedName("can_ship_partially_item")
    @Expose
    private Object canShipPartiallyItem;
    /**
     * A text flag like isVirtual. A numeric 0 or 1 in the JSON becomes "0" or "1", and nothing
     * here converts it to a boolean.
     */
    @SerializedName("customer_is_guest")
    @Expose
    private String customerIsGuest;
    @SerializedName("customer_note_notify")
    @Expose
    private String customerNoteNotify;
    @SerializedName("billing_address_id")
    @Expose
    private String billingAddressId;
    @SerializedName("customer_group_id")
    @Expose
    private String customerGroupId;
    @SerializedName("edit_increment")
    @Expose
    private Object editIncrement;
    /**
     * Text flag; null and "0" are different values and are left for the caller to interpret.
     */
    @SerializedName("email_sent")
    @Expose
    private String emailSent;
    @SerializedName("forced_shipment_with_invoice")
    @Expose
    private Object forcedShipmentWithInvoice;
    @SerializedName("payment_auth_expiration")
    @Expose
    private Object paymentAuthExpiration;
    /**
     * Object-typed, while quoteId just below is String. The same id 7 would come back as the
     * Double 7.0 here but as "7" there.
     */
    @SerializedName("quote_address_id")
    @Expose
    private Object quoteAddressId;
    @SerializedName("quote_id")
    @Expose
    private String quoteId;
    @SerializedName("shipping_address_id")
    @Expose
    private String shippingAddressId;
    /**
     * Adjustment fields are Object-typed. An object or array value is kept as a map or list rather
     * than rejected, unlike the String fields.
     */
    @SerializedName("adjustment_negative")
    @Expose
    private Object adjustmentNegative;
    @SerializedName("adjustment_positive")
    @Expose
    private Object adjustmentPositive;
    @SerializedName("base_adjustment_negative")
    @Expose
    private Object baseAdjustmentNegative;
    @SerializedName("base_adjustment_positive")
    @Expose
    private Object baseAdjustmentPositive;
    @SerializedName("base_shipping_discount_amount")
    @Expose
    private String baseShippingDiscountAmount;
    @SerializedName("base_subtotal_incl_tax")
    @Expose
    private String baseSubtotalInclTax;
    /**
     * Object-typed. A due amount of 0 arrives as 0.0, while a missing key gives null.
     */
    @SerializedName("base_total_due")
    @Expose
    private Object baseTotalDue;
    @SerializedName("payment_authorization_amount")
    @Expose
    private Object paymentAuthorizationAmount;
    @SerializedName("shipping_discount_amount")
    @Expose
    private String shippingDiscountAmount;
    @SerializedName("subtotal_incl_tax")
    @Expose
    private String subtotalInclTax;
    @SerializedName("total_due")
    @Expose
    private Object totalDue;
    /**
     * Weight held as text exactly as sent, with no unit recorded in this class.
     */
    @SerializedName("weight")
    @Expose
    private String weight;
    /**
     * Declared Object. A date sent as text arrives as an unparsed String, and no date parsing
     * happens here.
     */
    @SerializedName("customer_dob")
    @Expose
    private Object customerDob;
    /**
     * Held as text, so leading zeros in a quoted value such as "000123" survive; parsing to a
     * number would drop them.
     */
    @SerializedName("increment_id")
    @Expose
    private String incrementId;
    /**
     * Declared Object, so a comma-joined string arrives as a String, while a JSON array would
     * arrive as an ArrayList of Doubles or Strings. Both shapes need handling.
     */
    @SerializedName("applied_rule_ids")
    @Expose
    private Object appliedRuleIds;
    /**
     * Currency codes are plain text. The class does not check that they are valid or that the
     * base, global, store and order codes are related.
     */
    @SerializedName("base_currency_code")
    @Expose
    private String baseCurrencyCode;
    @SerializedName("customer_email")
    @Expose
    private String customerEmail;
    @SerializedName("customer_firstname")
    @Expose
    private String customerFirstname;
    @SerializedName("customer_lastname")
    @Expose
    private String customerLastname;
    /**
     * Name parts beyond first and last name are Object-typed, so they may be null or a non-String
     * value; do not call String methods without a check.
     */
    @SerializedName("customer_middlename")
    @Expose
    private Object customerMiddlename;
    @SerializedName("customer_prefix")
    @Expose
    private Object customerPrefix;
    @SerializedName("customer_suffix")
    @Expose
    private Object customerSuffix;
    @SerializedName("customer_taxvat")
    @Expose
    private Object customerTaxvat;
    @SerializedName("discount_description")
    @Expose
    private Object discountDescription;
    @SerializedName("ext_customer_id")
    @Expose
    private Object extCustomerId;
    @SerializedName("ext_order_id")
    @Expose
    private Object extOrderId;
    @SerializedName("global_currency_code")
    @Expose
    private String globalCurrencyCode;
    /**
     * Object-typed. A value saved from an earlier state would be a String, and null when none was
     * sent.
     */
    @SerializedName("hold_before_state")
    @Expose
    private Object holdBeforeState;
    @SerializedName("hold_before_status")
    @Expose
    private Object holdBeforeStatus;
    @SerializedName("order_currency_code")
    @Expose
    private String orderCurrencyCode;
    @SerializedName("original_increment_id")
    @Expose
    private Object originalIncrementId;
    /**
     * The relation ids are Object-typed, so a numeric id arrives as a Double, for example 15 as
     * 15.0. Turning it back into an id needs intValue or longValue.
     */
    @SerializedName("relation_child_id")
    @Expose
    private Object relationChildId;
    @SerializedName("relation_child_real_id")
    @Expose
    private Object relationChildRealId;
    @SerializedName("relation_parent_id")
    @Expose
    private Object relationParentId;
    @SerializedName("relation_parent_real_id")
    @Expose
    private Object relationParentRealId;
    /**
     * Text only; no format check is applied.
     */
    @SerializedName("remote_ip")
    @Expose
    private String remoteIp;
    @SerializedName("shipping_method")
    @Expose
    private String shippingMethod;
    @SerializedName("store_currency_code")
    @Expose
    private String storeCurrencyCode;
    @SerializedName("store_name")
    @Expose
    private String storeName;
    @SerializedName("x_forwarded_for")
    @Expose
    private Object xForwardedFor;
    @SerializedName("customer_note")
    @Expose
    private Object customerNote;
    /**
     * Timestamps are kept as raw text. There is no parsing, time zone handling or ordering check
     * between createdAt and updatedAt.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * A count held as text, so arithmetic with it needs parsing; a literal 2 is stored as "2".
     */
    @SerializedName("total_item_count")
    @Expose
    private String totalItemCount;
    @SerializedName("customer_gender")
    @Expose
    private Object customerGender;
    /**
     * Text amount, kept separate from the base-currency variant just below.
     */
    @SerializedName("hidden_tax_amount")
    @Expose
    private String hiddenTaxAmount;
    @SerializedName("base_hidden_tax_amount")
    @Expose
    private String baseHiddenTaxAmount;
    @SerializedName("shipping_hidden_tax_amount")
    @Expose
    private String shippingHiddenTaxAmount;
    /**
     * The key text is matched exactly. Changing this string to any other spelling would leave the
     * field null for responses that use the current key, and no error would be raised.
     */
    @SerializedName("base_shipping_hidden_tax_amnt")
    @Expose
    private String baseShippingHiddenTaxAmnt;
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
    /**
     * Text amount; shippingAmount and shippingTaxAmount are held separately, and nothing here
     * checks that they sum to this value.
     */
    @SerializedName("shipping_incl_tax")
    @Expose
    private String shippingInclTax;
    @SerializedName("base_shipping_incl_tax")
    @Expose
    private String baseShippingInclTax;
    @SerializedName("coupon_rule_name")
    @Expose
    private Object couponRuleName;
    /**
     * A flag stored as text, with the same "0"/"1" versus "true" handling as the other String
     * flags.
     */
    @SerializedName("paypal_ipn_customer_notified")
    @Expose
    private String paypalIpnCustomerNotified;
    /**
     * The last Object-typed field; a numeric id arrives as a Double, and a missing key gives null.
     */
    @SerializedName("gift_message_id")
    @Expose
    private Object giftMessageId;

    /**
     * @return The entityId
     */
    public String getEntityId() {
        // Each getter returns the field itself, with no copy or default value, so a null from
        // parsing reaches the caller unchanged.
        return entityId;
    }

    /**
     * @return The state
     */
    public String getState() {
        return state;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @return The couponCode
     */
    public Object getCouponCode() {
        // Returned as Object; a cast to String fails with ClassCastException if the JSON sent a
        // number here instead of text.
        return couponCode;
    }

    /**
     * @return The protectCode
     */
    public String getProtectCode() {
        return protectCode;
    }

    /**
     * @return The shippingDescription
     */
    public Object getShippingDescription() {
        return shippingDescription;
    }

    /**
     * @return The isVirtual
     */
    public String getIsVirtual() {
        // Returns the raw text flag, so callers decide which spellings count as true.
        return isVirtual;
    }

    /**
     * @return The storeId
     */
    public String getStoreId() {
        return storeId;
    }

    /**
     * @return The customerId
     */
    public String getCustomerId() {
        return customerId;
    }

    /**
     * @return The baseDiscountAmount
     */
    public String getBaseDiscountAmount() {
        return baseDiscountAmount;
    }

    /**
     * @return The baseDiscountCanceled
     */
    public Object getBaseDiscountCanceled() {
        // Object result; a numeric value is a Double, so cast to Number rather than Integer.
        return baseDiscountCanceled;
    }

    /**
     * @return The baseDiscountInvoiced
     */
    public Object getBaseDiscountInvoiced() {
        return baseDiscountInvoiced;
    }

    /**
     * @return The baseDiscountRefunded
     */
    public Object getBaseDiscountRefunded() {
        return baseDiscountRefunded;
    }

    /**
     * @return The baseGrandTotal
     */
    public String getBaseGrandTotal() {
        return baseGrandTotal;
    }

    /**
     * @return The baseShippingAmount
     */
    public String getBaseShippingAmount() {
        return baseShippingAmount;
    }

    /**
     * @return The baseShippingCanceled
     */
    public Object getBaseShippingCanceled() {
        return baseShippingCanceled;
    }

    /**
     * @return The baseShippingInvoiced
     */
    public Object getBaseShippingInvoiced() {
        return baseShippingInvoiced;
    }

    /**
     * @return The baseShippingRefunded
     */
    public Object getBaseShippingRefunded() {
        return baseShippingRefunded;
    }

    /**
     * @return The baseShippingTaxAmount
     */
    public String getBaseShippingTaxAmount() {
        return baseShippingTaxAmount;
    }

    /**
     * @return The baseShippingTaxRefunded
     */
    public Object getBaseShippingTaxRefunded() {
        return baseShippingTaxRefunded;
    }

    /**
     * @return The baseSubtotal
     */
    public String getBaseSubtotal() {
        return baseSubtotal;
    }

    /**
     * @return The baseSubtotalCanceled
     */
    public Object getBaseSubtotalCanceled() {
        return baseSubtotalCanceled;
    }

    /**
     * @return The baseSubtotalInvoiced
     */
    public Object getBaseSubtotalInvoiced() {
        return baseSubtotalInvoiced;
    }

    /**
     * @return The baseSubtotalRefunded
     */
    public Object getBaseSubtotalRefunded() {
        return baseSubtotalRefunded;
    }

    /**
     * @return The baseTaxAmount
     */
    public String getBaseTaxAmount() {
        return baseTaxAmount;
    }

    /**
     * @return The baseTaxCanceled
     */
    public Object getBaseTaxCanceled() {
        return baseTaxCanceled;
    }

    /**
     * @return The baseTaxInvoiced
     */
    public Object getBaseTaxInvoiced() {
        return baseTaxInvoiced;
    }

    /**
     * @return The baseTaxRefunded
     */
    public Object getBaseTaxRefunded() {
        return baseTaxRefunded;
    }

    /**
     * @return The baseToGlobalRate
     */
    public String getBaseToGlobalRate() {
        // Returns the unparsed rate text, and each caller parses it.
        return baseToGlobalRate;
    }

    /**
     * @return The baseToOrderRate
     */
    public String getBaseToOrderRate() {
        return baseToOrderRate;
    }

    /**
     * @return The baseTotalCanceled
     */
    public Object getBaseTotalCanceled() {
        return baseTotalCanceled;
    }

    /**
     * @return The baseTotalInvoiced
     */
    public Object getBaseTotalInvoiced() {
        return baseTotalInvoiced;
    }

    /**
     * @return The baseTotalInvoicedCost
     */
    public Object getBaseTotalInvoicedCost() {
        return baseTotalInvoicedCost;
    }

    /**
     * @return The baseTotalOfflineRefunded
     */
    public Object getBaseTotalOfflineRefunded() {
        return baseTotalOfflineRefunded;
    }

    /**
     * @return The baseTotalOnlineRefunded
     */
    public Object getBaseTotalOnlineRefunded() {
        return baseTotalOnlineRefunded;
    }

    /**
     * @return The baseTotalPaid
     */
    public Object getBaseTotalPaid() {
        return baseTotalPaid;
    }

    /**
     * @return The baseTotalQtyOrdered
     */
    public Object getBaseTotalQtyOrdered() {
        // Comes back as a Double when numeric, unlike getTotalQtyOrdered, which returns text.
        return baseTotalQtyOrdered;
    }

    /**
     * @return The baseTotalRefunded
     */
    public Object getBaseTotalRefunded() {
        return baseTotalRefunded;
    }

    /**
     * @return The discountAmount
     */
    public String getDiscountAmount() {
        return discountAmount;
    }

    /**
     * @return The discountCanceled
     */
    public Object getDiscountCanceled() {
        return discountCanceled;
    }

    /**
     * @return The discountInvoiced
     */
    public Object getDiscountInvoiced() {
        return discountInvoiced;
    }

    /**
     * @return The discountRefunded
     */
    public Object getDiscountRefunded() {
        return discountRefunded;
    }

    /**
     * @return The grandTotal
     */
    public String getGrandTotal() {
        // Returns the literal text from the response, including any trailing zeros.
        return grandTotal;
    }

    /**
     * @return The shippingAmount
     */
    public String getShippingAmount() {
        return shippingAmount;
    }

    /**
     * @return The shippingCanceled
     */
    public Object getShippingCanceled() {
        return shippingCanceled;
    }

    /**
     * @return The shippingInvoiced
     */
    public Object getShippingInvoiced() {
        return shippingInvoiced;
    }

    /**
     * @return The shippingRefunded
     */
    public Object getShippingRefunded() {
        return shippingRefunded;
    }

    /**
     * @return The shippingTaxAmount
     */
    public String getShippingTaxAmount() {
        return shippingTaxAmount;
    }

    /**
     * @return The shippingTaxRefunded
     */
    public Object getShippingTaxRefunded() {
        return shippingTaxRefunded;
    }

    /**
     * @return The storeToBaseRate
     */
    public String getStoreToBaseRate() {
        return storeToBaseRate;
    }

    /**
     * @return The storeToOrderRate
     */
    public String getStoreToOrderRate() {
        return storeToOrderRate;
    }

    /**
     * @return The subtotal
     */
    public String getSubtotal() {
        return subtotal;
    }

    /**
     * @return The subtotalCanceled
     */
    public Object getSubtotalCanceled() {
        return subtotalCanceled;
    }

    /**
     * @return The subtotalInvoiced
     */
    public Object getSubtotalInvoiced() {
        return subtotalInvoiced;
    }

    /**
     * @return The subtotalRefunded
     */
    public Object getSubtotalRefunded() {
        return subtotalRefunded;
    }

    /**
     * @return The taxAmount
     */
    public String getTaxAmount() {
        return taxAmount;
    }

    /**
     * @return The taxCanceled
     */
    public Object getTaxCanceled() {
        return taxCanceled;
    }

    /**
     * @return The taxInvoiced
     */
    public Object getTaxInvoiced() {
        return taxInvoiced;
    }

    /**
     * @return The taxRefunded
     */
    public Object getTaxRefunded() {
        return taxRefunded;
    }

    /**
     * @return The totalCanceled
     */
    public Object getTotalCanceled() {
        return totalCanceled;
    }

    /**
     * @return The totalInvoiced
     */
    public Object getTotalInvoiced() {
        return totalInvoiced;
    }

    /**
     * @return The totalOfflineRefunded
     */
    public Object getTotalOfflineRefunded() {
        return totalOfflineRefunded;
    }

    /**
     * @return The totalOnlineRefunded
     */
    public Object getTotalOnlineRefunded() {
        return totalOnlineRefunded;
    }

    /**
     * @return The totalPaid
     */
    public Object getTotalPaid() {
        return totalPaid;
    }

    /**
     * @return The totalQtyOrdered
     */
    public String getTotalQtyOrdered() {
        // Text result, which may contain a decimal part that integer parsing rejects.
        return totalQtyOrdered;
    }

    /**
     * @return The totalRefunded
     */
    public Object getTotalRefunded() {
        return totalRefunded;
    }

    /**
     * @return The canShipPartially
     */
    public Object getCanShipPartially() {
        return canShipPartially;
    }

    /**
     * @return The canShipPartiallyItem
     */
    public Object getCanShipPartiallyItem() {
        return canShipPartiallyItem;
    }

    /**
     * @return The customerIsGuest
     */
    public String getCustomerIsGuest() {
        return customerIsGuest;
    }

    /**
     * @return The customerNoteNotify
     */
    public String getCustomerNoteNotify() {
        return customerNoteNotify;
    }

    /**
     * @return The billingAddressId
     */
    public String getBillingAddressId() {
        return billingAddressId;
    }

    /**
     * @return The customerGroupId
     */
    public String getCustomerGroupId() {
        return customerGroupId;
    }

    /**
     * @return The editIncrement
     */
    public Object getEditIncrement() {
        return editIncrement;
    }

    /**
     * @return The emailSent
     */
    public String getEmailSent() {
        return emailSent;
    }

    /**
     * @return The forcedShipmentWithInvoice
     */
    public Object getForcedShipmentWithInvoice() {
        return forcedShipmentWithInvoice;
    }

    /**
     * @return The paymentAuthExpiration
     */
    public Object getPaymentAuthExpiration() {
        return paymentAuthExpiration;
    }

    /**
     * @return The quoteAddressId
     */
    public Object getQuoteAddressId() {
        return quoteAddressId;
    }

    /**
     * @return The quoteId
     */
    public String getQuoteId() {
        return quoteId;
    }

    /**
     * @return The shippingAddressId
     */
    public String getShippingAddressId() {
        return shippingAddressId;
    }

    /**
     * @return The adjustmentNegative
     */
    public Object getAdjustmentNegative() {
        return adjustmentNegative;
    }

    /**
     * @return The adjustmentPositive
     */
    public Object getAdjustmentPositive() {
        return adjustmentPositive;
    }

    /**
     * @return The baseAdjustmentNegative
     */
    public Object getBaseAdjustmentNegative() {
        return baseAdjustmentNegative;
    }

    /**
     * @return The baseAdjustmentPositive
     */
    public Object getBaseAdjustmentPositive() {
        return baseAdjustmentPositive;
    }

    /**
     * @return The baseShippingDiscountAmount
     */
    public String getBaseShippingDiscountAmount() {
        return baseShippingDiscountAmount;
    }

    /**
     * @return The baseSubtotalInclTax
     */
    public String getBaseSubtotalInclTax() {
        return baseSubtotalInclTax;
    }

    /**
     * @return The baseTotalDue
     */
    public Object getBaseTotalDue() {
        return baseTotalDue;
    }

    /**
     * @return The paymentAuthorizationAmount
     */
    public Object getPaymentAuthorizationAmount() {
        return paymentAuthorizationAmount;
    }

    /**
     * @return The shippingDiscountAmount
     */
    public String getShippingDiscountAmount() {
        return shippingDiscountAmount;
    }

    /**
     * @return The subtotalInclTax
     */
    public String getSubtotalInclTax() {
        return subtotalInclTax;
    }

    /**
     * @return The totalDue
     */
    public Object getTotalDue() {
        return totalDue;
    }

    /**
     * @return The weight
     */
    public String getWeight() {
        return weight;
    }

    /**
     * @return The customerDob
     */
    public Object getCustomerDob() {
        return customerDob;
    }

    /**
     * @return The incrementId
     */
    public String getIncrementId() {
        return incrementId;
    }

    /**
     * @return The appliedRuleIds
     */
    public Object getAppliedRuleIds() {
        // If the JSON held an array or object, the returned list or map is the same instance
        // stored in this object, so changes a caller makes to it show up on later calls.
        return appliedRuleIds;
    }

    /**
     * @return The baseCurrencyCode
     */
    public String getBaseCurrencyCode() {
        return baseCurrencyCode;
    }

    /**
     * @return The customerEmail
     */
    public String getCustomerEmail() {
        return customerEmail;
    }

    /**
     * @return The customerFirstname
     */
    public String getCustomerFirstname() {
        return customerFirstname;
    }

    /**
     * @return The customerLastname
     */
    public String getCustomerLastname() {
        return customerLastname;
    }

    /**
     * @return The customerMiddlename
     */
    public Object getCustomerMiddlename() {
        return customerMiddlename;
    }

    /**
     * @return The customerPrefix
     */
    public Object getCustomerPrefix() {
        return customerPrefix;
    }

    /**
     * @return The customerSuffix
     */
    public Object getCustomerSuffix() {
        return customerSuffix;
    }

    /**
     * @return The customerTaxvat
     */
    public Object getCustomerTaxvat() {
        return customerTaxvat;
    }

    /**
     * @return The discountDescription
     */
    public Object getDiscountDescription() {
        return discountDescription;
    }

    /**
     * @return The extCustomerId
     */
    public Object getExtCustomerId() {
        return extCustomerId;
    }

    /**
     * @return The extOrderId
     */
    public Object getExtOrderId() {
        return extOrderId;
    }

    /**
     * @return The globalCurrencyCode
     */
    public String getGlobalCurrencyCode() {
        return globalCurrencyCode;
    }

    /**
     * @return The holdBeforeState
     */
    public Object getHoldBeforeState() {
        return holdBeforeState;
    }

    /**
     * @return The holdBeforeStatus
     */
    public Object getHoldBeforeStatus() {
        return holdBeforeStatus;
    }

    /**
     * @return The orderCurrencyCode
     */
    public String getOrderCurrencyCode() {
        return orderCurrencyCode;
    }

    /**
     * @return The originalIncrementId
     */
    public Object getOriginalIncrementId() {
        return originalIncrementId;
    }

    /**
     * @return The relationChildId
     */
    public Object getRelationChildId() {
        return relationChildId;
    }

    /**
     * @return The relationChildRealId
     */
    public Object getRelationChildRealId() {
        return relationChildRealId;
    }

    /**
     * @return The relationParentId
     */
    public Object getRelationParentId() {
        return relationParentId;
    }

    /**
     * @return The relationParentRealId
     */
    public Object getRelationParentRealId() {
        return relationParentRealId;
    }

    /**
     * @return The remoteIp
     */
    public String getRemoteIp() {
        return remoteIp;
    }

    /**
     * @return The shippingMethod
     */
    public String getShippingMethod() {
        return shippingMethod;
    }

    /**
     * @return The storeCurrencyCode
     */
    public String getStoreCurrencyCode() {
        return storeCurrencyCode;
    }

    /**
     * @return The storeName
     */
    public String getStoreName() {
        return storeName;
    }

    /**
     * @return The xForwardedFor
     */
    public Object getxForwardedFor() {
        // Plain accessor for the Object field above; its name does not affect parsing, which
        // depends only on the annotation.
        return xForwardedFor;
    }

    /**
     * @return The customerNote
     */
    public Object getCustomerNote() {
        return customerNote;
    }

    /**
     * @return The createdAt
     */
    public String getCreatedAt() {
        // Raw timestamp text; null when the key was missing.
        return createdAt;
    }

    /**
     * @return The updatedAt
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * @return The totalItemCount
     */
    public String getTotalItemCount() {
        return totalItemCount;
    }

    /**
     * @return The customerGender
     */
    public Object getCustomerGender() {
        return customerGender;
    }

    /**
     * @return The hiddenTaxAmount
     */
    public String getHiddenTaxAmount() {
        return hiddenTaxAmount;
    }

    /**
     * @return The baseHiddenTaxAmount
     */
    public String getBaseHiddenTaxAmount() {
        return baseHiddenTaxAmount;
    }

    /**
     * @return The shippingHiddenTaxAmount
     */
    public String getShippingHiddenTaxAmount() {
        return shippingHiddenTaxAmount;
    }

    /**
     * @return The baseShippingHiddenTaxAmnt
     */
    public String getBaseShippingHiddenTaxAmnt() {
        // Returns whatever was read under the abbreviated key, or null if the response used a
        // different spelling.
        return baseShippingHiddenTaxAmnt;
    }

    /**
     * @return The hiddenTaxInvoiced
     */
    public Object getHiddenTaxInvoiced() {
        return hiddenTaxInvoiced;
    }

    /**
     * @return The baseHiddenTaxInvoiced
     */
    public Object getBaseHiddenTaxInvoiced() {
        return baseHiddenTaxInvoiced;
    }

    /**
     * @return The hiddenTaxRefunded
     */
    public Object getHiddenTaxRefunded() {
        return hiddenTaxRefunded;
    }

    /**
     * @return The baseHiddenTaxRefunded
     */
    public Object getBaseHiddenTaxRefunded() {
        return baseHiddenTaxRefunded;
    }

    /**
     * @return The shippingInclTax
     */
    public String getShippingInclTax() {
        return shippingInclTax;
    }

    /**
     * @return The baseShippingInclTax
     */
    public String getBaseShippingInclTax() {
        return baseShippingInclTax;
    }

    /**
     * @return The couponRuleName
     */
    public Object getCouponRuleName() {
        return couponRuleName;
    }

    /**
     * @return The paypalIpnCustomerNotified
     */
    public String getPaypalIpnCustomerNotified() {
        return paypalIpnCustomerNotified;
    }

    /**
     * @return The giftMessageId
     */
    public Object getGiftMessageId() {
        // Object result, like the other id-like Object fields; a numeric id is a Double.
        return giftMessageId;
    }

}
