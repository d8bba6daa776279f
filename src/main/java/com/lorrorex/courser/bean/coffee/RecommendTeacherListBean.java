package com.lorrorex.courser.bean.coffee;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.WonderfulTopicData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;
import java.util.List;

public class RecommendTeacherListBean extends BaseData {
    public SecKillProductData.Rpbd rpbd;

    public static class RpbdBean {
        public List<WonderfulTopicData.Rpbd.Product> cot;

        public static class CotBean {
            public int fanCount;
            public String teacherIcon;
            public String teacherName;
            public String introduction;
            public int ict;
            public String subjectLabel;
            public int teacherId;
        }
    }
}
