package com.lorrorex.courser.bean.main;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.my.coupons.CotData;
import java.util.List;

public class NewSubCourseGoods extends BaseData {
    private boolean succeed;
    private DataBean data;
    private String errorMessage;

    public boolean isSucceed() {
        return succeed;
    }

    public DataBean getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public static class DataBean {
        public DataBean.HitsBean hits;

        public static class HitsBean {
            public int totalElements;
            public boolean currentNumber;
            public int pageSize;
            public List<CotData> content;
        }
    }
}
