package com.lorrorex.courser.bean.my.myexchange;

public class MyExchangeHistoryData {
    private String rpbd;

    public String getRpbd() {
        return rpbd;
    }

    public static class RpbdBean {
        private String desc;
        private String title;

        public String getDesc() {
            return desc;
        }

        public String getTitle() {
            return title;
        }
    }
}
