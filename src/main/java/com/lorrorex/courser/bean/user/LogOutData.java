/*
 * Subclass of BaseData whose rpbd holds an int brco and a bmsg string.
 */
package com.lorrorex.courser.bean.user;

import com.lorrorex.base.bean.BaseData;

public class LogOutData extends BaseData {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public int brco;
        public String bmsg;
    }
}
