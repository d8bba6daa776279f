package com.lorrorex.courser.bean.pay.order;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class ThirdPaySubmitData extends BaseData {
    public RpbdBean rpbd;

    public static class JdPayParams {
        public String merchant;
        public String orderId;
        public String signData;
    }

    public static class RpbdBean {
        public List<Object> pat;
    }
}
