/*
 * Request event for adding a product to the cart, holding its id, a quantity and an installment
 * string beside the RequestParams from BaseRequestEvent.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.loopj.android.http.RequestParams;

public class CartAddRequestEvent extends BaseRequestEvent {
    private String id;
    /**
     * An int that is 0 if setQuantity is never called; no range is checked here.
     */
    private int quantity;
    private String installment;

    public CartAddRequestEvent(RequestParams requestParams) {
        super(requestParams);
    }

    public String getId() {
        return id;
    }

    public CartAddRequestEvent setId(String id) {
        this.id = id;
        return this;
    }

    public int getQuantity() {
        return quantity;
    }

    public CartAddRequestEvent setQuantity(int quantity) {
        this.quantity = quantity;
        return this;
    }

    public String getInstallment() {
        return installment;
    }

    public CartAddRequestEvent setInstallment(String installment) {
        this.installment = installment;
        return this;
    }
}
