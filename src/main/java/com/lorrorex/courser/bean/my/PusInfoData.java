package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseData;

public class PusInfoData extends BaseData {
    private boolean succeed;
    private DataBean data;

    public boolean isSucceed() {
        return succeed;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public boolean isOpenPush;
    }
}
