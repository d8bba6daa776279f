package com.lorrorex.courser.bean.studycenter;

import StudentCourseTableResult;
import com.lorrorex.base.bean.BaseDataV2;
import java.util.List;

public class StudentCourseTableResult extends BaseDataV2<StudentCourseTableResult.DataBean> {
    private String errorMessage;
    private StudentCourseTableBean data;
    private boolean succeed;

    public String getErrorMessage() {
        return errorMessage;
    }

    public StudentCourseTableBean getData() {
        return data;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public static class DataBean {
    }

    public static class StudentCourseTableBean {
        public List<LiveLessonBean> liveLessons;
        public String scheduleDate;

        // TODO-GEN method size static=False args=[] ret=None
    }
}
