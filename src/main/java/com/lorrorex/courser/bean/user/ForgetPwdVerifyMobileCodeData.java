/*
 * Subclass of BaseData whose rpbd holds an int brco and two strings, bptk and bsmg.
 */
package com.lorrorex.courser.bean.user;

import com.lorrorex.base.bean.BaseData;

public class ForgetPwdVerifyMobileCodeData extends BaseData {
    public Rpbd rpbd;

    public static class Rpbd {
        public int brco;
        public String bptk;
        public String bsmg;
    }
}
