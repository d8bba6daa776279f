package com.lorrorex.courser.bean.community;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.WonderfulTopicData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;
import java.util.List;

public class Topic extends BaseData {
    public SecKillProductData.Rpbd rpbd;

    public static class RpbdBean {
        public int cur;
        public List<WonderfulTopicData.Rpbd.Product> cot;

        public static class CotBean {
            public String topicTitle;
            public String topicId;
        }
    }
}
