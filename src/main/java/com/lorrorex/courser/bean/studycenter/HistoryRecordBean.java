package com.lorrorex.courser.bean.studycenter;

public class HistoryRecordBean {
    public InformationBean information;
    public int type;
    public String name;

    public static class InformationBean {
        public long prid;
        public String title;
    }
}
