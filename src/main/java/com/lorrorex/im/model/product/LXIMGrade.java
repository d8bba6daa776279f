/*
 * Read-only holder that Gson fills from the "labelName" key; there is no setter.
 */
package com.lorrorex.im.model.product;

import com.google.gson.annotations.SerializedName;

/**
 * 年级 label of a product.
 */
public class LXIMGrade {
    @SerializedName("labelName")
    private String labelName;

    public String getLabelName() {
        return labelName;
    }
}
