package com.lorrorex.courser.bean.studycenter;

import com.lorrorex.base.bean.BaseDataV2;

public class StudentCourseTableResult extends BaseDataV2<StudentCourseTableResult.StudentCourseTableBean> {
    private String errorMessage;
    private boolean succeed;

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public static class DataBean {
    }

    public static class StudentCourseTableBean {
        public String scheduleDate;
        public String liveLessons;

        // TODO-GEN method size static=False args=[] ret=None
    }
}
