package com.lorrorex.courser.bean.pay.order;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;
import java.util.List;

public class ThirdPaySubmitData extends BaseData {
    public SecKillProductData.Rpbd rpbd;

    public static class JdPayParams {
        public String merchant;
        public int orderId;
        public String signData;
    }

    public static class RpbdBean {
        public List<Object> pat;
    }
}
