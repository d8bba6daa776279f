/*
 * Holds one long date and a list of records, each a type name with an int credit point.
 */
package com.lorrorex.courser.bean.my.credit;

import java.util.List;

public class DailyCreditRecord {
    public long date;
    public List<Record> records;

    public static class Record {
        public String recordTypeName;
        public int creditPoint;
    }
}
