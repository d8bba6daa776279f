package com.lorrorex.courser.bean.user;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.NewCourseListData;

public class ForgetPwdVerifyMobileCodeData extends BaseData {
    public NewCourseListData.NewCourseListBean rpbd;

    public static class Rpbd {
        public int brco;
        public String bptk;
        public String bsmg;
    }
}
