package com.lorrorex.courser.bean.main;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.community.SelectQuestionListBean;
import java.util.List;

public class WonderfulTopicData extends BaseData {
    public String rpbd;

    public static class Rpbd {
        public List<SelectQuestionListBean> cot;
        public int cur;
        public int siz;
        public int tot;

        public static class Product {
            public String cover;
            public long prid;
            public int ors;
            public long extTime;
            public long pet;
            public long cti;
        }
    }
}
