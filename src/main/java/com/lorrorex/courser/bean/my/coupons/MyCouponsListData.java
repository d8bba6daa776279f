package com.lorrorex.courser.bean.my.coupons;

import MyCouponsListData;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.courser.bean.main.WonderfulTopicData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;
import java.util.List;

public class MyCouponsListData extends BaseDataV2<MyCouponsListData.DataBean> {
    private boolean succeed;
    private DataBean data;
    private long systemTime;
    public SecKillProductData.Rpbd rpbd;

    public boolean isSucceed() {
        return succeed;
    }

    public DataBean getData() {
        return data;
    }

    public long getSystemTime() {
        return systemTime;
    }

    public static class DataBean {
        public List<Object> content;
    }

    public static class RpbdBean {
        public List<WonderfulTopicData.Rpbd.Product> cot;
    }
}
