package com.lorrorex.courser.bean.screen;

import com.lorrorex.base.bean.BaseData;

public class MultiLiveClassStatus extends BaseData {
    private DataBean data;
    private boolean succeed;

    public DataBean getData() {
        return data;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public static class DataBean {
        private String pushStreamStatus;

        public String getPushStreamStatus() {
            return pushStreamStatus;
        }
    }
}
