package com.lorrorex.courser.bean.my.credit;

public class DailyCreditRecord {
    public String date;
    public String records;

    public static class Record {
        public String recordTypeName;
        public long creditPoint;
    }
}
