package com.lorrorex.courser.bean.share;

public class SharedPlatInfo {
    public String sharedTitle;
    public String sharedImage;
    public String disenableImage;
    public int enable;
}
