package com.lorrorex.courser.bean.coffee;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.community.AnswerList;
import java.util.List;

public class RecommendTeacherListBean extends BaseData {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public List<AnswerList.RpbdBean.CotBean> cot;

        public static class CotBean {
            public int fanCount;
            public String teacherIcon;
            public String teacherName;
            public String introduction;
            public int ict;
            public int teacherId;
            public List<String> subjectLabel;
        }
    }
}
