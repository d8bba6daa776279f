package com.lorrorex.courser.bean.pay.order.pay;

/** One payment entry of an order: channel (ptl), entry type (ptt), the channel's token and its JD parameters. */
public class PayTokenShow {
    public String ptt;
    public String ptl;
    public String sid;
    public String shi;
    public String tok;
    public ParamMapBean paramMap;

    public static class ParamMapBean {
        public String merchant;
        public String orderId;
        public String signData;
    }
}
