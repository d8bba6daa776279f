package com.lorrorex.courser.bean.search;

import com.lorrorex.base.bean.BaseData;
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
        public List<Object> recommends;

        public static class HitsBean {
            public List<Object> content;
            public int currentNumber;
            public int totalPages;
        }
    }
}
