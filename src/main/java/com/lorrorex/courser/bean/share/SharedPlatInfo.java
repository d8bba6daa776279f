package com.lorrorex.courser.bean.share;

public class SharedPlatInfo {
    public int enable;
    public String sharedTitle;
    public String sharedImage;
    public String disenableImage;
}
