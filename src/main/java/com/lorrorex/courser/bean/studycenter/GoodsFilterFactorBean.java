package com.lorrorex.courser.bean.studycenter;

import com.lorrorex.base.bean.BaseData;

public class GoodsFilterFactorBean extends BaseData {
    private boolean succeed;

    public boolean isSucceed() {
        return succeed;
    }
}
