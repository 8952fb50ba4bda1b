/*
 * Gson-mapped installment option that holds the JSON "tenor" and "monthly_installment" values as
 * Strings, exposed only through read-only getters.
 */
package com.melnorex.shootyourdream.com.api.response.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Installment {

    @SerializedName("tenor")
    @Expose
    private String tenor;

    public String getTenor() {
        return tenor;
    }

    @SerializedName("monthly_installment")
    @Expose
    private String monthlyInstallment;

    public String getMonthlyInstallment() {
        return monthlyInstallment;
    }

}
