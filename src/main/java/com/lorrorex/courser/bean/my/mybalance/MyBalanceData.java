/*
 * Extends BaseData with a rpbd holding a note string and a long baat value.
 */
package com.lorrorex.courser.bean.my.mybalance;

import com.lorrorex.base.bean.BaseData;

public class MyBalanceData extends BaseData {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public String note;
        public long baat;
    }
}
