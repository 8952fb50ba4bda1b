/*
 * Response event holding the cart items in an ArrayList, the concrete type, beside the inherited
 * state fields; the list is null until setCartItemList.
 */
package com.melnorex.shootyourdream.com.api.event;

import com.melnorex.shootyourdream.com.api.response.cart.CartItem;

import java.util.ArrayList;

public class CartListResponseEvent extends BaseResponseEvent {
    private ArrayList<CartItem> cartItemList;

    public ArrayList<CartItem> getCartItemList() {
        return cartItemList;
    }

    public CartListResponseEvent setCartItemList(ArrayList<CartItem> cartItemList) {
        this.cartItemList = cartItemList;
        return this;
    }
}
