package com.lorrorex.courser.bean.teacher;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.WonderfulTopicData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;
import java.util.List;

public class FollowTeacherListData extends BaseData {
    public SecKillProductData.Rpbd rpbd;

    public static class Rpbd {

        public static class FollowTeacherContent {
            public String tion;
            public String tnme;
            public String intr;
            public List<Object> lasb;
            public int tid;
        }
    }

    public static class RpbdBean {
        public int tot;
        public List<WonderfulTopicData.Rpbd.Product> cot;
        public boolean cur;
        public int siz;
    }
}
