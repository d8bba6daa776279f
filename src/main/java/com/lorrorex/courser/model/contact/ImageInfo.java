package com.lorrorex.courser.model.contact;

public class ImageInfo {
    public static final String CREATOR = "CREATOR";

    public String url;
}
