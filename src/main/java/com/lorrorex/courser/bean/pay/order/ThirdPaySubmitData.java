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
        public List<PatBean> pat;
    }

    /** One payment entry: channel (ptl), entry type (ptt), the channel's token and its JD parameters. */
    public static class PatBean {
        public String ptt;
        public String ptl;
        public String sid;
        public String shi;
        public String tok;
        public JdPayParams paramMap;
    }
}
