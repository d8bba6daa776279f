package com.lorrorex.courser.bean.user;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.NewCourseListData;

public class CreatePwdLoginData extends BaseData {
    public NewCourseListData.NewCourseListBean rpbd;

    public static class Rpbd {
        public int brco;
    }
}
