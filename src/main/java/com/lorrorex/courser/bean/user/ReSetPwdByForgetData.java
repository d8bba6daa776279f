/*
 * Subclass of BaseData whose rpbd holds a single int brco.
 */
package com.lorrorex.courser.bean.user;

import com.lorrorex.base.bean.BaseData;

public class ReSetPwdByForgetData extends BaseData {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public int brco;
    }
}
