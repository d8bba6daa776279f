package com.lorrorex.courser.bean;

import com.lorrorex.base.bean.BaseData;

public class CommonBooleanIntegerBean extends BaseData {
    public int rpco;
    private boolean success;
    public RpbdBean rpbd;

    public boolean isSuccess() {
        return success;
    }

    public static class RpbdBean {
        public int intRes;
        public boolean boolRes;
    }
}
