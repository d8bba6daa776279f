package com.lorrorex.courser.bean.my.myexchange;

import com.lorrorex.base.bean.BaseData;

public class MyExchangeData extends BaseData {
    private long rpbd;

    public long getRpbd() {
        return rpbd;
    }
}
