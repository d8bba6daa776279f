package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseData;

public class OrderRefundEnterData extends BaseData {
    private String rpbd;

    public String getRpbd() {
        return rpbd;
    }
}
