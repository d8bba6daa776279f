package com.lorrorex.courser.bean;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;

public class CommonBooleanIntegerBean extends BaseData {
    public int rpco;
    public SecKillProductData.Rpbd rpbd;
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public static class RpbdBean {
        public int intRes;
        public boolean boolRes;
    }
}
