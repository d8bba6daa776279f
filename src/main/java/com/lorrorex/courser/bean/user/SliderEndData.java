/*
 * Subclass of BaseData whose rpbd holds three strings: bmsg, cstk and smsToken.
 */
package com.lorrorex.courser.bean.user;

import com.lorrorex.base.bean.BaseData;

public class SliderEndData extends BaseData {
    public Rpbd rpbd;

    public static class Rpbd {
        public String bmsg;
        public String cstk;
        public String smsToken;
    }
}
