/*
 * Request event gathering fields for a create call, name, quantity, description, category id,
 * price and an image file, beside the RequestParams passed to the base class. Every setter stores
 * its argument without checks and returns this, so the event can be built in one chain.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.loopj.android.http.RequestParams;

import java.io.File;

public class ShootCreateRequestEvent extends BaseRequestEvent {

    private String name;
    /**
     * Quantity and price are held as text, not numbers, so no parsing or range check happens here.
     */
    private String quantity;
    private String description;
    private String categoryId;
    private String price;
    /**
     * Only the File reference is kept; the file is not opened or read here.
     */
    private File image;

    public ShootCreateRequestEvent(RequestParams requestParams) {
        super(requestParams);
    }

    public String getName() {
        return name;
    }

    public ShootCreateRequestEvent setName(String name) {
        this.name = name;
        return this;
    }

    public String getQuantity() {
        return quantity;
    }

    public ShootCreateRequestEvent setQuantity(String quantity) {
        this.quantity = quantity;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public ShootCreateRequestEvent setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public ShootCreateRequestEvent setCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public ShootCreateRequestEvent setPrice(String price) {
        this.price = price;
        return this;
    }

    public File getImage() {
        return image;
    }

    public ShootCreateRequestEvent setImage(File image) {
        this.image = image;
        return this;
    }
}
