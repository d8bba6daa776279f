/*
 * Holds the reply to a start report. Gson fills the fields from the JSON keys named in the
 * annotations; a key missing from the JSON leaves its int at 0 and the title at null.
 */
package com.lorrorex.courser.statistical.entity;

import com.google.gson.annotations.SerializedName;

public class StartReportResponse {

    @SerializedName("continueReportCount")
    private int continueReportCount;
    @SerializedName("creditPoint")
    private int creditPoint;
    @SerializedName("title")
    private String title;

    public int getContinueReportCount() {
        return continueReportCount;
    }

    public int getCreditPoint() {
        return creditPoint;
    }

    public String getTitle() {
        return title;
    }

    public void setContinueReportCount(int continueReportCount) {
        this.continueReportCount = continueReportCount;
    }

    public void setCreditPoint(int creditPoint) {
        this.creditPoint = creditPoint;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
