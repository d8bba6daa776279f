package com.lorrorex.courser.bean;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;

public class CommonBean extends BaseData {
    public SecKillProductData.Rpbd rpbd;

    public static class RpbdBean {
        public long oid;
    }
}
