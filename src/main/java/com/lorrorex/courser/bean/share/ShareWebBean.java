package com.lorrorex.courser.bean.share;

public class ShareWebBean {
    public boolean isShow;
    public String title;
    public String description;
    public String shareUrl;
    public String imageUrl;
}
