/*
 * Carries a response body in the public field rpbd, whose nested Rpbd class exposes every value as
 * a public mutable field with no accessors or checks.
 */
package com.lorrorex.courser.bean.user;

import com.lorrorex.base.bean.BaseData;

/**
 * Description: 微信用户信息回调
 */
public class AppcrtwxuData extends BaseData {
    public Rpbd rpbd;

    public class Rpbd {
        public int brco;
        public String bmsg;
        public String nick;
        public int sex;
        public int leid;
        public int scid;
        public int subj;
        public int utp;
        public String himg;
        public String reft;
        public int region;
        public int grad;
        public int bitd;
        public int tid;
    }
}
