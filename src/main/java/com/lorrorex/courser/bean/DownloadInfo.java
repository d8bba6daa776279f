/*
 * Pairs a video file path with an int status; only the constructors set them, and the no-argument
 * one leaves null and 0.
 */
package com.lorrorex.courser.bean;

public class DownloadInfo {
    private String videoFilePath;
    private int status;

    public DownloadInfo() {
    }

    public DownloadInfo(String videoFilePath, int status) {
        this.videoFilePath = videoFilePath;
        this.status = status;
    }

    public String getVideoFilePath() {
        return videoFilePath;
    }

    public int getStatus() {
        return status;
    }
}
