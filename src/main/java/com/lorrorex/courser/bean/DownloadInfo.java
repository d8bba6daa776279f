package com.lorrorex.courser.bean;

public class DownloadInfo {
    private String status;
    private String videoFilePath;

    public String getStatus() {
        return status;
    }

    public String getVideoFilePath() {
        return videoFilePath;
    }
}
