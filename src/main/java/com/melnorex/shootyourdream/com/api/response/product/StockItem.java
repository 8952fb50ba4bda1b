/*
 * Gson-mapped stock status holding the JSON is_in_stock value as a String.
 */
package com.melnorex.shootyourdream.com.api.response.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StockItem {

@SerializedName("is_in_stock")
@Expose
private String isInStock;

}
