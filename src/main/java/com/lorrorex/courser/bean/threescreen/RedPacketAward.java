package com.lorrorex.courser.bean.threescreen;

import com.lorrorex.base.bean.BaseData;

public class RedPacketAward extends BaseData {
    private boolean succeed;
    private DataBean data;
    private String message;

    public boolean isSucceed() {
        return succeed;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        private int cnt;

        public int getCnt() {
            return cnt;
        }
    }
}
