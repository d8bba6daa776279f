package com.lorrorex.courser.bean.main.splash;

public class NavData {
    public String pos;
    public String nicon;
    public String hicon;
}
