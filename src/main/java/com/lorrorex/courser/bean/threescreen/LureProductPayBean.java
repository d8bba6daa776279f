package com.lorrorex.courser.bean.threescreen;

public class LureProductPayBean {
    private boolean succeed;
    private DataBean data;

    public boolean isSucceed() {
        return succeed;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String taskId;
    }
}
