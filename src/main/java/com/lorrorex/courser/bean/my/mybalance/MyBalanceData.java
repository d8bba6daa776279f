package com.lorrorex.courser.bean.my.mybalance;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;

public class MyBalanceData extends BaseData {
    public SecKillProductData.Rpbd rpbd;

    public static class RpbdBean {
        public String baat;
        public String note;
    }
}
