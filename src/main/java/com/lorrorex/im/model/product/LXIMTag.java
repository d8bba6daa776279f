/*
 * Gson model of one product label: its code, numeric id, display name and stage value. Any key
 * missing from the JSON leaves its field null or 0.
 */
package com.lorrorex.im.model.product;

import com.google.gson.annotations.SerializedName;

public class LXIMTag {
    /**
     * stage : 1
     * labelId : 1
     * labelName : 价格
     */
    @SerializedName("labelCode")
    private String labelCode;
    /**
     * stage is a String although the samples show a number; Gson reads a numeric JSON value into a
     * String field as its text, so 1 becomes "1".
     */
    @SerializedName("stage")
    private String stage;
    @SerializedName("labelId")
    private long labelId;
    @SerializedName("labelName")
    private String labelName;

  public String getLabelCode() {
   return labelCode;
  }

  public long getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getStage() {
        return stage;
    }

  public void setLabelCode(String labelCode) {
   this.labelCode = labelCode;
  }

  public void setLabelId(long labelId) {
        this.labelId = labelId;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }
}
