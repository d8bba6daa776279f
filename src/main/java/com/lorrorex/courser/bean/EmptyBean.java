package com.lorrorex.courser.bean;

import com.lorrorex.base.bean.BaseDataV2;

public class EmptyBean extends BaseDataV2<EmptyBean.DataBean> {
    private boolean succeed;

    public boolean isSucceed() {
        return succeed;
    }

    public static class DataBean {
    }
}
