/*
 * Subclass of BaseData whose rpbd holds one RpbdBean: a con string, an int lev, a tag list, a
 * boolean ano and a StaBean.
 */
package com.lorrorex.courser.bean.studycenter;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class MinCommentBean extends BaseData {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public RpbdBean.StaBean sta;
        public String con;
        public int lev;
        public List<String> tag;
        public boolean ano;

        /**
         * Five separate string lists, sta1 to sta5, kept as individual fields rather than one
         * indexed list.
         */
        public static class StaBean {
            public List<String> sta1;
            public List<String> sta2;
            public List<String> sta3;
            public List<String> sta4;
            public List<String> sta5;
        }
    }
}
