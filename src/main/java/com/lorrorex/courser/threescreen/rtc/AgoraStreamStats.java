package com.lorrorex.courser.threescreen.rtc;

/**
 * Stats of one user's stream as the stats views show them; the network qualities are stored as
 * the text RtcStatsManager.convertQuality gives.
 */
public class AgoraStreamStats {

    private final int uid;
    private int width;
    private int height;
    private int frameRate;
    private String txQuality;
    private String rxQuality;

    public AgoraStreamStats(int uid) {
        this.uid = uid;
    }

    public int getUid() {
        return uid;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public String getTxQuality() {
        return txQuality;
    }

    public void setTxQuality(String txQuality) {
        this.txQuality = txQuality;
    }

    public String getRxQuality() {
        return rxQuality;
    }

    public void setRxQuality(String rxQuality) {
        this.rxQuality = rxQuality;
    }

    /** Same as setTxQuality, under the name the older live screens set it by (NetworkStatsItem). */
    public void setSendQuality(String quality) {
        setTxQuality(quality);
    }

    /** Same as setRxQuality. */
    public void setRecvQuality(String quality) {
        setRxQuality(quality);
    }

    /** Same as setFrameRate. */
    public void setFramerate(int frameRate) {
        setFrameRate(frameRate);
    }
}
