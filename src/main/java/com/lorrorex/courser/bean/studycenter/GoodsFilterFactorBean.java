package com.lorrorex.courser.bean.studycenter;

public class GoodsFilterFactorBean {
    private boolean succeed;

    public boolean isSucceed() {
        return succeed;
    }
}
