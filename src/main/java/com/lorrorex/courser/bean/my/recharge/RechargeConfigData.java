package com.lorrorex.courser.bean.my.recharge;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;
import java.util.List;

public class RechargeConfigData extends BaseData {
    public SecKillProductData.Rpbd rpbd;

    public static class RpbdBean {
        public List<PayChannelShowInfo> pychs;
        public List<Object> rcps;
        public int rcmip;
        public int rcmap;
        public String pynt;
    }

    public static class PayChannelShowInfo {
        public boolean checked;
        public String key;
        public String name;
        public String note;
    }

    public static class RechargePriceConfig {
        public boolean checked;
    }
}
