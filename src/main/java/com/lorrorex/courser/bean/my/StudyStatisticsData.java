package com.lorrorex.courser.bean.my;

import com.lorrorex.base.bean.BaseDataV2;
import java.util.List;

public class StudyStatisticsData extends BaseDataV2<StudyStatisticsData.DataBean> {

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
