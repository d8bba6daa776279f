package com.lorrorex.courser.bean;

public class DownloadInfo {
    private String videoFilePath;
    private String status;

    public String getVideoFilePath() {
        return videoFilePath;
    }

    public String getStatus() {
        return status;
    }
}
