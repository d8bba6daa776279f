package com.lorrorex.im.model;

import androidx.annotation.i0;

import com.google.gson.annotations.SerializedName;

public class LXIMImage {
    /**
     * Width and height are boxed and stay null when the JSON omits them, so callers that unbox
     * need a null check.
     */
    @SerializedName("height")
    private @i0 Integer height;
    @SerializedName("url")
    private String url;
    @SerializedName("width")
    private @i0 Integer width;

    public @i0
    Integer getHeight() {
        return height;
    }

    public String getUrl() {
        return url;
    }

    public @i0
    Integer getWidth() {
        return width;
    }

    public void setHeight(@i0 Integer height) {
        this.height = height;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(@i0 Integer width) {
        this.width = width;
    }
}
