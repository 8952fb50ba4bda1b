/*
 * Represents one cart line that generateFromProduct builds from a ProductResult, taking one of the
 * product's installment options. The chosen option is kept twice: as a cart-side Installment
 * holding only a label and the tenor, and as the product's own Installment object for callers that
 * need its full data. Quantity is read from and written to the JSON key "qty", and only quantity
 * can be changed after the item is built.
 */
package com.melnorex.shootyourdream.com.api.response.cart;

import com.google.gson.annotations.SerializedName;
import com.melnorex.shootyourdream.com.api.response.product.ProductResult;

import java.util.ArrayList;

public class CartItem {
    private String id;
    private String name;
    private String price;
    private String image;
    @SerializedName("qty")
    private int quantity;
    /**
     * Starts empty; generateFromProduct replaces it with a list holding exactly one entry for the
     * chosen installment.
     */
    private ArrayList<Installment> installment = new ArrayList<>();


    /**
     * Written with its full name because this package has its own Installment class, which the
     * installment list above uses.
     */
    private com.melnorex.shootyourdream.com.api.response.product.Installment _installment;

    /**
     * Builds a cart item from a product.
     *
     * @param installmentIdx index of the product installment to use
     * @return the cart item, or null if the product is null or has no installment at that index
     */
    public static CartItem generateFromProduct(ProductResult productResult, int quantity, int installmentIdx) {
        CartItem result = null;

        // The size check rejects indexes past the end: with two installments, index 1 builds an
        // item and index 2 returns null.
        if(productResult != null && productResult.getInstallment().size() > installmentIdx) {
            result = new CartItem();
            result.id = productResult.getEntityId();
            result.name = productResult.getName();
            result.image = productResult.getThumbnail();
            result.installment = new ArrayList<>();
            // Only the tenor of the chosen option is copied, under the fixed label "Installment";
            // the next line keeps the whole product installment at the same index.
            result.installment.add(new Installment("Installment", productResult.getInstallment().get(installmentIdx).getTenor()));
            result._installment = productResult.getInstallment().get(installmentIdx);
            result.quantity = quantity;
            result.price = productResult.getPrice();
        }

        return result;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * Stores any int unchanged, including zero or negative values; no range check is made here.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getImage() {
        return image;
    }

    public ArrayList<Installment> getInstallment() {
        return installment;
    }

    public com.melnorex.shootyourdream.com.api.response.product.Installment get_installment() {
        return _installment;
    }

}
