package com.lorrorex.courser.bean.my;

import MinePageAchievementResult;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.courser.bean.studycenter.StudentCourseTableResult;

public class MinePageAchievementResult extends BaseDataV2<MinePageAchievementResult.DataBean> {
    private boolean succeed;
    private StudentCourseTableResult.StudentCourseTableBean data;

    public boolean isSucceed() {
        return succeed;
    }

    public StudentCourseTableResult.StudentCourseTableBean getData() {
        return data;
    }

    public static class MinePageAchievementBean {
        public long creditPoint;
        public double totalStudyHours;
    }

    public static class DataBean {
    }
}
