package com.lorrorex.courser.bean.community;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.WonderfulTopicData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;
import java.util.List;

public class AnswerList extends BaseData {
    public SecKillProductData.Rpbd rpbd;

    public static class RpbdBean {
        public int cur;
        public List<WonderfulTopicData.Rpbd.Product> cot;

        public static class CotBean {
            public String answerId;
            public long answerTime;
            public String answerContent;
            public String userInfoResponse;
        }
    }
}
