package com.lorrorex.courser.bean.rtm;

public class RtmMessageResponseData {
    public String type;
    public DataBean data;
    public String videoType;

    public static class DataBean {
        public String userprofile;
    }
}
