package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseData;

public class SetPusInfoData extends BaseData {
    private boolean succeed;

    public boolean isSucceed() {
        return succeed;
    }
}
