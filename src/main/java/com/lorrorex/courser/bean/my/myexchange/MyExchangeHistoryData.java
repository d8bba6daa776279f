package com.lorrorex.courser.bean.my.myexchange;

import com.lorrorex.base.bean.BaseData;

public class MyExchangeHistoryData extends BaseData {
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
