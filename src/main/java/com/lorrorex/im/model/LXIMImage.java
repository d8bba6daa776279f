/*
 * Image reference mapped by Gson: a URL plus width and height kept as boxed Integers. Width and
 * height stay null when the JSON omits them, so callers must check before unboxing to int.
 */
package com.lorrorex.im.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class LXIMImage {
    @SerializedName("height")
    private @Nullable Integer height;
    @SerializedName("url")
    private String url;
    @SerializedName("width")
    private @Nullable Integer width;

    public @Nullable
    Integer getHeight() {
        return height;
    }

    public String getUrl() {
        return url;
    }

    public @Nullable
    Integer getWidth() {
        return width;
    }

    public void setHeight(@Nullable Integer height) {
        this.height = height;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(@Nullable Integer width) {
        this.width = width;
    }
}
