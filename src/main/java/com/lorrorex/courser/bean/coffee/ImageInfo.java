package com.lorrorex.courser.bean.coffee;

public class ImageInfo {
    public String thumbnail;
    public String url;
    public int width;
    public int height;
}
