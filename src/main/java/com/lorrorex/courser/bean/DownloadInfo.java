package com.lorrorex.courser.bean;

public class DownloadInfo {
    private String videoFilePath;
    private int status;

    public String getVideoFilePath() {
        return videoFilePath;
    }

    public int getStatus() {
        return status;
    }
}
