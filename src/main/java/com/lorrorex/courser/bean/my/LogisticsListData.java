package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.my.coupons.CotData;
import java.util.List;

public class LogisticsListData extends BaseData {
    private boolean succeed;
    private DataBean data;

    public boolean isSucceed() {
        return succeed;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CotData> content;

        public List<CotData> getContent() {
            return content;
        }
    }
}
