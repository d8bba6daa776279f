package com.lorrorex.courser.bean.rtm;

public class RtmMessageResponseData {
    public DataBean data;
    public CharSequence type;
    public String videoType;

    public static class DataBean {
        public String userprofile;
    }
}
