/*
 * Extends BaseData with an rpbd part that holds an int result and a boolean result side by side.
 */
package com.lorrorex.courser.bean;

import com.lorrorex.base.bean.BaseData;

public class CommonBooleanIntegerBean extends BaseData {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public int intRes;
        public boolean boolRes;
    }
}
