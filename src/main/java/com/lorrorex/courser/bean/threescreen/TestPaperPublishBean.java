/*
 * Holds a published test paper under the Gson keys publishId and havePublishTestPaper. The flag is
 * a primitive, so a missing key leaves it false, while a missing publishId reads null.
 */
package com.lorrorex.courser.bean.threescreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TestPaperPublishBean implements Serializable {

    @SerializedName(value = "publishId")
    private String publishId;
    @SerializedName(value = "havePublishTestPaper")
    private boolean havePublishTestPaper;

    public String getPublishId() {
        return publishId;
    }

    public void setPublishId(String publishId) {
        this.publishId = publishId;
    }

    public boolean isHavePublishTestPaper() {
        return havePublishTestPaper;
    }

    public void setHavePublishTestPaper(boolean havePublishTestPaper) {
        this.havePublishTestPaper = havePublishTestPaper;
    }

}
