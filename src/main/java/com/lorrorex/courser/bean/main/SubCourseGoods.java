package com.lorrorex.courser.bean.main;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.community.AnswerList;
import java.util.List;

public class SubCourseGoods extends BaseData {
    public RpbdBean rpbd;

    public static class RpbdBean {
        public RpbdBean.PcatBean pcat;

        public static class PcatBean {
            public List<AnswerList.RpbdBean.CotBean> cot;
            public boolean cur;
            public int siz;
            public int tot;
        }
    }
}
