/*
 * Describes one goods item parsed from JSON: public fields for prices, counts, labels, activities,
 * lesson details, effective time and teachers, grouped into small nested beans. On top of the raw
 * fields it offers derived readings. getGoodType() refines the parsed goods type using lessonInfo,
 * isShowStartTime() tests timeShowType, and LessonOpenTimeBean.getText() builds a labelled
 * open-time string. LiveButtonStatus lists the string values a live button status takes.
 */
package com.lorrorex.courser.bean.main;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.courser.bean.product.GoodsType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class NewGoodsInformation {


    public long goodsId;
    public String goodsName;
    public String goodsTitle;
    public String attractProperty;
    public String stage;
    public long lessonCount;
    public LessonOpenTimeBean lessonOpenTime;
    public long originalPrice;
    public long mallPrice;
    /**
     * Raw type string that getGoodType() parses; call that method instead when lesson goods must
     * be told apart as live or video.
     */
    public String goodsType;
    /** Currency of the prices: "RMB" or a virtual currency. */
    public String goodsPayType;
    /** Times a video good has been played. */
    public int playCount;
    /**
     * The explicit key equals the field name, so the JSON key stays courseType even if the field
     * is renamed.
     */
    @CourseTypeValue
    @SerializedName("courseType")
    public String courseType;
    @SerializedName("courseTypeName")
    public String courseTypeName;
    public boolean showCourseTypeName;

    public long showInventory;
    public long showSalesCount;
    public long salesCount;
    public long inventory;
    public String timeShowType;

    public List<LabelBean> typeLabelList;//商品类型
    public List<LabelBean> gradeList; //面向年级
    public List<LabelBean> subjectList; //所属科目
    public List<String> schoolNameList; //所属学校

    public List<GoodsActivitiesBean> goodsActivities;
    public LessonInfoBean lessonInfo;
    public boolean recommended;
    public String goodsDetail;
    public boolean inCart;
    public boolean hiddenPrice;
    public GoodsEffectiveTimeBean goodsEffectiveTime;
    public List<NewGoodsInformation.LabelBean> describeLabelList;
    public List<Teacher> teacherList;

    public static class LessonOpenTimeBean {

        public long lessonOpenTimeFrom;
        public long lessonOpenTimeTo;
        public String openTimeDisplay;

        /**
         * Prefixes a fixed label to openTimeDisplay; a null display value yields the label
         * followed by "null".
         */
        public String getText() {
            return "开课时间：" + openTimeDisplay;
        }
    }


    public static class LabelBean {
        public String labelCode;
        public int labelId;
        public String labelName;
        public String stage;
    }

    public static class GoodsActivitiesBean {

        public String activityTitle;
        public int activityStatus;
        public long activityPrice;
        public long activityEndTime;
        public long activityStatTime;
        public String promotionType;
        public int showStartTime;
        public int showEndTime;
        public String showLabel;
        public long activityRecordId;
    }

    public static class LessonInfoBean {

        public String lessonType;
        public String stage;
        public int liveStatus;
        public int playCount;
        public long lessonDuration;
        public long fileDuration;
        public long lessonId;
        public String lessonName;
        public String lessonTypeDesc;

        public long liveStartTime;
        public long liveEndTime;
        public boolean enableVod;

        @GoodsInformation.LiveButtonStatus
        public String liveButtonStatus;
    }

    /**
     * CLASS retention keeps the annotation in class files but hides it from runtime reflection, so
     * it only documents the allowed string values listed below.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface LiveButtonStatus {
        String LIVE_NOT_STARTED = "liveNotStarted";
        String LIVING = "living";
        String LIVE_FINISHED = "liveFinished";
        String PLAY_BACK = "playback";
        String JOIN_LIVE_ROOM = "joinLiveRoom";
    }

    public static class GoodsEffectiveTimeBean {

        public int effectiveTimeType;
        public long effectiveEndTime;
        public long effectiveStartTime;
        public long effectiveDuration;
    }

    public static class Teacher {

        public String userIcon;
        public String teacherName;
        public int teacherId;
    }

    //是否重新提交活动
    public boolean isReSubmitActive = false;

    //升级了商品的商品类型
    public GoodsType getGoodType() {
        // Returns COURSE when parse gives null. A LESSON result becomes VIDEO_GOOD if lessonInfo
        // or its lessonType is null or lessonType is "vod", and LIVE_GOOD if lessonType is "live".
        // Any other lessonType leaves LESSON, and every other parsed type passes through
        // unchanged. Example: LESSON with lessonType "live" returns LIVE_GOOD.
        GoodsType eNum = GoodsType.parse(goodsType);
        if (eNum != null) {
            if (GoodsType.LESSON.equals(eNum)) {
                if (lessonInfo != null && lessonInfo.lessonType != null && !"vod".equals(lessonInfo.lessonType)) {
                    if ("live".equals(lessonInfo.lessonType)) {
                        eNum = GoodsType.LIVE_GOOD;
                    }
                } else {
                    eNum = GoodsType.VIDEO_GOOD;
                }
            }

        } else {
            eNum = GoodsType.COURSE;
        }
        return eNum;
    }

    public boolean isShowStartTime() {
        // True only for an exact match; a null timeShowType gives false, since equals is called on
        // the constant.
        return "lessonOpenTime".equals(timeShowType);
    }
}
