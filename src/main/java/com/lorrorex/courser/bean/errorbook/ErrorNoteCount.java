package com.lorrorex.courser.bean.errorbook;

public class ErrorNoteCount {
    private boolean succeed;
    private DataBean data;

    public boolean isSucceed() {
        return succeed;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String total0;
        private String total1;
        private String total2;

        public String getTotal0() {
            return total0;
        }

        public String getTotal1() {
            return total1;
        }

        public String getTotal2() {
            return total2;
        }
    }
}
