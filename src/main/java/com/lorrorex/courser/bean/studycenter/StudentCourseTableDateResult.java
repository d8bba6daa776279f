package com.lorrorex.courser.bean.studycenter;

import StudentCourseTableDateResult;
import com.lorrorex.base.bean.BaseDataV2;

public class StudentCourseTableDateResult extends BaseDataV2<StudentCourseTableDateResult.DataBean> {
    private String errorMessage;
    private boolean succeed;

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public static class StudentCourseTableDateBean {
        public String dayStr;
    }

    public static class DataBean {
    }
}
