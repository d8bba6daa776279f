package com.lorrorex.courser.bean.rtm;

public class RtmMessageResponseData {
    public DataBean data;
    public String type;
    public String videoType;

    public static class DataBean {
        public RtmStudentInfo userprofile;
    }
}
