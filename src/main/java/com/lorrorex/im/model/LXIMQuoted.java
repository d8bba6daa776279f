package com.lorrorex.im.model;

import com.google.gson.annotations.SerializedName;

/**
 * The message a chat message quotes: its sender's name and its text.
 */
public class LXIMQuoted {
    @SerializedName("name")
    private String name;
    @SerializedName("content")
    private String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
