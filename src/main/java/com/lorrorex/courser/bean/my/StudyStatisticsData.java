/*
 * Wraps in BaseDataV2 a weekly part, a list of WeeklyStudyItems with text, an int difference and a
 * double value, and a daily part, a long total plus a DailyStudyTime list. Both parts default to
 * null and need checking before their lists are read.
 */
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

    /** One day of the study chart: the day's date, its label and minutes studied. */
    public static class DailyStudyTime {
        public long studyDate;
        public String studyDay;
        public int studyDuration;
    }

    public static class DataBean {
        public DataBean.WeeklyStudyStatBean weeklyStudyStat;
        public DataBean.DailyStudyStatBean dailyStudyStat;

        public static class WeeklyStudyStatBean {
            public List<WeeklyStudyItems> weeklyStudyItems;
        }

        public static class DailyStudyStatBean {
            /**
             * A long while each day's studyDuration is an int, so adding days into it needs no
             * cast but narrowing it back does.
             */
            public long totalStudyDuration;
            public List<DailyStudyTime> dailyStudyTimeList;
        }
    }
}
