package com.lorrorex.courser.bean.my.coupons;

import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.courser.bean.main.NewGoodsInformation;
import java.util.List;

public class MyCouponsListData extends BaseDataV2<MyCouponsListData.DataBean> {
    private boolean succeed;
    private DataBean data;
    private long systemTime;
    public RpbdBean rpbd;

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
        public List<CotData> content;
    }

    public static class RpbdBean {
        public List<NewGoodsInformation> cot;
    }
}
