package com.lorrorex.courser.bean.shopcard;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;

public class SettleBean extends BaseData {
    public SecKillProductData.Rpbd rpbd;

    public static class RpbdBean {
        public String activityId;
        public long ruleId;
    }
}
