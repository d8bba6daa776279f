/*
 * Read-only holder for a vid string, a long timestamp and an int ver; the class declares no
 * setters or constructor.
 */
package com.lorrorex.courser.bean.danmaku;

public class IndexHeader {
    private String vid;
    private long timestamp;
    private int ver;

    public String getVid() {
        return vid;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getVer() {
        return ver;
    }
}
