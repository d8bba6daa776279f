package com.lorrorex.courser.bean.product;

import java.util.List;

public class StudentCommentInfo2 {
    private boolean succeed;
    private DataBean data;

    public boolean isSucceed() {
        return succeed;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int total;
        public List<PcatBean> pcat;
    }
}
