package com.lorrorex.courser.bean.threescreen;

import com.lorrorex.base.bean.BaseDataV2;

public class LureProductPayBean extends BaseDataV2<LureProductPayBean.DataBean> {
    private boolean succeed;

    public boolean isSucceed() {
        return succeed;
    }

    public static class DataBean {
        public String taskId;
    }
}
