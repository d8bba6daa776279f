package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseData;
import java.util.List;

public class StudyStatisticsData extends BaseData {
    private boolean succeed;
    private DataBean data;

    public boolean isSucceed() {
        return succeed;
    }

    public DataBean getData() {
        return data;
    }

    public static class WeeklyStudyItems {
        public String studyItemDesc;
        public String studyItemMeasurement;
        public int diffData;
        public double studyData;
    }

    public static class DataBean {
        public DataBean.WeeklyStudyStatBean weeklyStudyStat;
        public DataBean.DailyStudyStatBean dailyStudyStat;

        public static class WeeklyStudyStatBean {
            public List<Object> weeklyStudyItems;
        }

        public static class DailyStudyStatBean {
            public long totalStudyDuration;
            public List<Object> dailyStudyTimeList;
        }
    }
}
