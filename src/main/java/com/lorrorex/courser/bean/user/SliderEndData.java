package com.lorrorex.courser.bean.user;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.NewCourseListData;

public class SliderEndData extends BaseData {
    public NewCourseListData.NewCourseListBean rpbd;

    public static class RpbdBean {
    }

    public static class Rpbd {
        public String bmsg;
        public String cstk;
        public String smsToken;

        public static class stores {
        }
    }
}
