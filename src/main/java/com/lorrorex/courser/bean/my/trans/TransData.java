/*
 * Extends BaseData with a list of TransItem entries in rpbd; each item has a long time and three
 * strings, trac, transId and transType.
 */
package com.lorrorex.courser.bean.my.trans;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class TransData extends BaseData {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public List<TransItem> cot;
    }

    public static class TransItem {
        public long time;
        public String trac;
        public String transId;
        public String transType;
    }
}
