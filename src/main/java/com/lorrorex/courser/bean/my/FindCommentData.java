package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseData;

public class FindCommentData extends BaseData {
    public RpbdBean rpbd;

    /** The user's review of a teacher: avatar, score, name, text and time. */
    public static class RpbdBean {
        public String ucon;
        public float scre;
        public String rnme;
        public String ctat;
        public long tsct;
    }
}
