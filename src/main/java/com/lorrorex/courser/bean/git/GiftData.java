/*
 * Extends BaseData with a list of Rpbd items. Each item has icon and name strings, the ints crtp,
 * price and lmtcnt, and a long gftid.
 */
package com.lorrorex.courser.bean.git;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class GiftData extends BaseData {
    public List<Rpbd> rpbd;

    public static class Rpbd {
        public String icon;
        public String name;
        public int crtp;
        public int price;
        public int lmtcnt;
        public long gftid;
    }
}
