/*
 * Holds an int type, a name and a GoodsInformation in public fields, plus a nested InformationBean
 * with a long prid and a title.
 */
package com.lorrorex.courser.bean.studycenter;

import com.lorrorex.courser.bean.main.GoodsInformation;

public class HistoryRecordBean {
    public int type;
    public String name;
    public GoodsInformation information;

    public static class InformationBean {
        public long prid;
        public String title;
    }
}
