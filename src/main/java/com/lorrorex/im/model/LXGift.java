/*
 * Plain holder that Gson fills from the "giftUrl" and "count" keys of a payload; the setters let
 * code build one directly.
 */
package com.lorrorex.im.model;

import com.google.gson.annotations.SerializedName;

/**
 * 礼物: its image and how many were given.
 */
public class LXGift {
    @SerializedName("giftUrl")
    private String giftUrl;
    @SerializedName("count")
    private int count;

    public String getGiftUrl() {
        return giftUrl;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
