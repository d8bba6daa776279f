/*
 * Subclass of BaseData whose rpbd is a flat Rpbd of sixteen public fields: eight ints, one long
 * region and seven strings, among them token.
 */
package com.lorrorex.courser.bean.user;

import com.lorrorex.base.bean.BaseData;

public class BindWeChatData extends BaseData {
    public Rpbd rpbd;

    public static class Rpbd {
        public int bitd;
        public int scid;
        public int subj;
        /**
         * region is the only long field; every other number in Rpbd is an int.
         */
        public long region;
        public int grad;
        public String leid;
        public String nick;
        public int sex;
        public int utp;
        public String himg;
        public int tid;
        public int brco;
        public String bmsg;
        public String bptk;
        public String pwtk;
        public String token;
    }
}
