package com.lorrorex.courser.bean.pay.order.pay;

public class PayTokenShow {
    public ParamMapBean paramMap;

    public static class ParamMapBean {
        public String merchant;
        public String orderId;
        public String signData;
    }
}
