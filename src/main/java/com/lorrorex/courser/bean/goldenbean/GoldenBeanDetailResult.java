package com.lorrorex.courser.bean.goldenbean;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.WonderfulTopicData;
import java.util.List;

public class GoldenBeanDetailResult extends BaseData {
    public GoldenBeanDetail rpbd;

    public static class GoldenBeanDetailBean {
        public String effectiveDate;
        public String produceChannelName;
        public int produceScore;
    }

    public static class GoldenBeanDetail {
        public List<WonderfulTopicData.Rpbd.Product> cot;
        public boolean next;
    }
}
