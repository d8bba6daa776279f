/*
 * Describes one public class entry: prices and counts as primitives, a boxed goodsId, and nested
 * holders for living time, opening time, effective time and a teacher list. Nested objects and
 * lists stay null when absent, so readers check them before use.
 */
package com.lorrorex.courser.bean.main;

import java.util.List;

public class PublicClassInfo {
    public long mallPrice;
    public String goodsType;
    public int buyType;
    public int lessonCount;
    public boolean showLivingTime;
    public LivingTime livingTime;
    public String timeShowType;
    public LessonOpenTime lessonOpenTime;
    public GoodsEffectiveTime goodsEffectiveTime;
    /**
     * Boxed Long, unlike the primitive fields, so it can be null; unboxing it into a long throws
     * NullPointerException when unset.
     */
    public Long goodsId;
    public String goodsName;
    public List<TeacherInfo> teacherList;

    public static class TeacherInfo {
        public String userIcon;
        public String teacherName;
        public int teacherId;
        public String teacherHomepageImage;
        public String teacherIntroduction;
        public String tnme;
        public int tid;
    }

    public static class LivingTime {
        public boolean livingNow;
        public boolean textHighlight;
        public String livingTimeString;
    }

    public static class LessonOpenTime {
        public String openTimeDisplay;
    }

    public static class GoodsEffectiveTime {
        public long effectiveTimeType;
        public long effectiveStartTime;
        public long effectiveEndTime;
        public long effectiveDuration;
    }
}
