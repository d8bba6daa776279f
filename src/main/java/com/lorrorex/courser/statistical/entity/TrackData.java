/*
 * Wraps the install and start report replies under their JSON keys. Either field stays null when
 * its key is absent, so callers must check each getter before using it.
 */
package com.lorrorex.courser.statistical.entity;

import com.google.gson.annotations.SerializedName;

public class TrackData {

    @SerializedName("installReportResponse")
    private InstallReportResponse installReportResponse;
    @SerializedName("startReportResponse")
    private StartReportResponse startReportResponse;

    public InstallReportResponse getInstallReportResponse() {
        return installReportResponse;
    }

    public StartReportResponse getStartReportResponse() {
        return startReportResponse;
    }

    public void setInstallReportResponse(InstallReportResponse installReportResponse) {
        this.installReportResponse = installReportResponse;
    }

    public void setStartReportResponse(StartReportResponse startReportResponse) {
        this.startReportResponse = startReportResponse;
    }
}
