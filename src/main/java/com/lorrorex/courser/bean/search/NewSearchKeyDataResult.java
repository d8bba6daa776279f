package com.lorrorex.courser.bean.search;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.NewGoodsInformation;
import com.lorrorex.courser.bean.my.coupons.CotData;
import java.util.List;

public class NewSearchKeyDataResult extends BaseData {
    private DataBean data;
    private boolean succeed;

    public DataBean getData() {
        return data;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public static class DataBean {
        public DataBean.HitsBean hits;
        public List<Object> suggestions;
        public List<NewGoodsInformation> recommends;

        public static class HitsBean {
            public int currentNumber;
            public int totalPages;
            public List<CotData> content;
        }
    }
}
