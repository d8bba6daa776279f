package com.lorrorex.courser.bean.rtm;

public class RtmResponseMessageBean {
    public String userprofile;
}
