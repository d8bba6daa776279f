/*
 * Holds a GIF's URL and optional icon code for the JSON keys "url" and "iconCode". There are no
 * setters, and obtain(url) leaves iconCode null.
 */
package com.lorrorex.im.model;

import com.google.gson.annotations.SerializedName;

public class LXGif {
    @SerializedName("url")
    private String url;
    @SerializedName("iconCode")
    private String iconCode;

    public LXGif(String url, String iconCode) {
        this.url = url;
        this.iconCode = iconCode;
    }

    public static LXGif obtain(String url) {
        return new LXGif(url, null);
    }

    public static LXGif obtain(String url, String iconCode) {
        return new LXGif(url, iconCode);
    }

    public String getIconCode() {
        return iconCode;
    }

    public String getUrl() {
        return url;
    }
}
