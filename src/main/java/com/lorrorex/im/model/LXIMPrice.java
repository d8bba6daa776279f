/*
 * Holds a current and an original price as plain ints from the JSON keys "discount" and
 * "original"; an absent key leaves 0.
 */
package com.lorrorex.im.model;

import com.google.gson.annotations.SerializedName;

public class LXIMPrice {

    @SerializedName("discount")
    private int discount;// 现价
    @SerializedName("original")
    private int original;// 原价

    public int getDiscount() {
        return discount;
    }

    public int getOriginal() {
        return original;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setOriginal(int original) {
        this.original = original;
    }
}
