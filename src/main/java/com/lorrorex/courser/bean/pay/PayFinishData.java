package com.lorrorex.courser.bean.pay;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;

public class PayFinishData extends BaseData {
    public SecKillProductData.Rpbd rpbd;

    public static class PayFinishResult {
        public String type;
        public String wxQrCode;
        public long goodsId;
        public String goodsName;
        public String androidQqKey;
    }

    public static class RpbdBean {
        public String type;
        public String url;
        public boolean isExpCenter;
        public String tim;
        public String hin;
    }
}
