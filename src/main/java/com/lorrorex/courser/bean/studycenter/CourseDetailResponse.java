/*
 * Gson data model for one detail response. rpbd wraps a CourseCardBean with counts, goods and
 * validity fields plus teacher entries, and a CourseOutlineBean that lists lessons either directly
 * or grouped under CourseClassListBean entries, each with its own lesson list, together with the
 * latest-learned lesson. All nested types are static members of this class, so they are referenced
 * through it, for example CourseDetailResponse.CourseCardBean. Gson fills every field by
 * reflection, and getters return the stored objects, lists and arrays themselves. No method
 * computes or checks anything, so missing keys leave 0, false or null, and counts are never
 * compared with list sizes.
 */
package com.lorrorex.courser.bean.studycenter;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 课件详情中
 */
public class CourseDetailResponse extends BaseData {

    /**
     * Holds the whole payload. It is null when the key is absent, so callers check it before
     * reaching courseCard or courseOutline.
     */
    @SerializedName("rpbd")
    private RpbdBean rpbd;

    /**
     * rpds and rped sit beside rpbd as plain strings; nothing in this class reads or interprets
     * them.
     */
    @SerializedName("rpds")
    private String rpds;
    @SerializedName("rped")
    private String rped;

    public RpbdBean getRpbd() {
        return rpbd;
    }

    public String getRpds() {
        return rpds;
    }

    public String getRped() {
        return rped;
    }

    public void setRpbd(RpbdBean rpbd) {
        this.rpbd = rpbd;
    }

    public void setRpds(String rpds) {
        this.rpds = rpds;
    }

    public void setRped(String rped) {
        this.rped = rped;
    }

    public static class RpbdBean {
        /**
         * Both androidQqKey and qqNumber are strings, so a value with leading zeros or beyond the
         * int range is kept exactly as sent.
         */
        @SerializedName("androidQqKey")
        private String androidQqKey;

        @SerializedName("courseCard")
        private CourseCardBean courseCard;

        @SerializedName("courseOutline")
        private CourseOutlineBean courseOutline;

        @SerializedName("qqNumber")
        private String qqNumber;

        /**
         * Kept as an opaque string. It is null when absent, so a caller must check it before use.
         */
        @SerializedName("unFinishHomeworkUrl")
        private String unFinishHomeworkUrl;

        public String getAndroidQqKey() {
            return androidQqKey;
        }

        public CourseCardBean getCourseCard() {
            return courseCard;
        }

        public CourseOutlineBean getCourseOutline() {
            return courseOutline;
        }

        public String getQqNumber() {
            return qqNumber;
        }

        public String getUnFinishHomeworkUrl() {
            return unFinishHomeworkUrl;
        }

        public void setAndroidQqKey(String androidQqKey) {
            this.androidQqKey = androidQqKey;
        }

        public void setCourseCard(CourseCardBean courseCard) {
            this.courseCard = courseCard;
        }

        public void setCourseOutline(CourseOutlineBean courseOutline) {
            this.courseOutline = courseOutline;
        }

        public void setQqNumber(String qqNumber) {
            this.qqNumber = qqNumber;
        }

        public void setUnFinishHomeworkUrl(String unFinishHomeworkUrl) {
            this.unFinishHomeworkUrl = unFinishHomeworkUrl;
        }
    }

    /**
     * Declared directly in CourseDetailResponse rather than inside RpbdBean, yet in this class it
     * is only reached through RpbdBean.courseCard.
     */
    public static class CourseCardBean {
        /**
         * The four lesson counts (addLessonCount, finishLessonCount, newOnlineLessonCount,
         * presetLessonCount) are separate ints taken as received. No total or bound between them
         * is enforced, and each reads 0 when its key is missing.
         */
        @SerializedName("addLessonCount")
        private int addLessonCount;
        @SerializedName("courseType")
        private int courseType;
        @SerializedName("finishLessonCount")
        private int finishLessonCount;
        /**
         * goodsId is a long, so values beyond 2147483647 fit. The same field is also a long in
         * CourseClassListBean, so the two compare without casting.
         */
        @SerializedName("goodsId")
        private long goodsId;
        @SerializedName("goodsName")
        private String goodsName;
        /**
         * Read from the key "isAiVod" and exposed as isAiVod(); it is false when the key is
         * absent.
         */
        @SerializedName("isAiVod")
        private boolean isAiVod;
        @SerializedName("newOnlineLessonCount")
        private int newOnlineLessonCount;
        @SerializedName("openTimeDisplay")
        private String openTimeDisplay;
        @SerializedName("presetLessonCount")
        private int presetLessonCount;
        /**
         * A JSON array becomes a String[]. getSubjectNames hands back this same array, so writes
         * into it change the bean.
         */
        @SerializedName("subjectNames")
        private String[] subjectNames;
        @SerializedName("teacherInfos")
        private List<TeacherInfosBean> teacherInfos;
        @TimeShowType
        private String timeShowType;//效期和新增课时，类型
        /**
         * Both validity bounds are longs defaulting to 0; no check orders validStartTime against
         * validEndTime.
         */
        @SerializedName("validEndTime")
        private long validEndTime;
        @SerializedName("validStartTime")
        private long validStartTime;

        public int getAddLessonCount() {
            return addLessonCount;
        }

        public int getCourseType() {
            return courseType;
        }

        public int getFinishLessonCount() {
            return finishLessonCount;
        }

        public long getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getNewOnlineLessonCount() {
            return newOnlineLessonCount;
        }

        public String getOpenTimeDisplay() {
            return openTimeDisplay;
        }

        public int getPresetLessonCount() {
            return presetLessonCount;
        }

        public String[] getSubjectNames() {
            return subjectNames;
        }

        public List<TeacherInfosBean> getTeacherInfos() {
            return teacherInfos;
        }

        /**
         * Returns the raw string. Compare with TimeShowType.EffectiveTime.equals(value) rather
         * than value.equals(...), since the value is null when the key was missing.
         */
        public
        @TimeShowType
        String getTimeShowType() {
            return timeShowType;
        }

        public long getValidEndTime() {
            return validEndTime;
        }

        public long getValidStartTime() {
            return validStartTime;
        }

        public void setAddLessonCount(int addLessonCount) {
            this.addLessonCount = addLessonCount;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public void setFinishLessonCount(int finishLessonCount) {
            this.finishLessonCount = finishLessonCount;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setNewOnlineLessonCount(int newOnlineLessonCount) {
            this.newOnlineLessonCount = newOnlineLessonCount;
        }

        public void setOpenTimeDisplay(String openTimeDisplay) {
            this.openTimeDisplay = openTimeDisplay;
        }

        public void setPresetLessonCount(int presetLessonCount) {
            this.presetLessonCount = presetLessonCount;
        }

        public void setSubjectNames(String[] subjectNames) {
            this.subjectNames = subjectNames;
        }

        public void setTeacherInfos(List<TeacherInfosBean> teacherInfos) {
            this.teacherInfos = teacherInfos;
        }

        public void setTimeShowType(@TimeShowType String timeShowType) {
            this.timeShowType = timeShowType;
        }

        public void setValidEndTime(long validEndTime) {
            this.validEndTime = validEndTime;
        }

        public boolean isAiVod() {
            return isAiVod;
        }

        /**
         * CLASS retention keeps the annotation in the class file but not at runtime, so
         * reflection, and Gson with it, never sees it. Its members are implicitly public static
         * final String constants, usable as TimeShowType.EffectiveTime.
         */
        @Retention(RetentionPolicy.CLASS)
        public @interface TimeShowType {
            String EffectiveTime = "effectiveTime";// 效期
            String LessonOpenTime = "lessonOpenTime";// 新增课时
        }

    }

    /**
     * Lessons appear in two places: lessonList at this level, and lessonList inside each
     * courseClassList entry. classCount, lessonCount and trialLessonCount are independent ints, so
     * a lessonCount of 12 with a three-element lessonList is kept exactly that way.
     */
    public static class CourseOutlineBean {
        @SerializedName("attractProperty")
        private String attractProperty;
        @SerializedName("classCount")
        private int classCount;
        @SerializedName("courseClassList")
        private List<CourseClassListBean> courseClassList;
        /**
         * Null when the JSON has no courseLessonLearnLatest object.
         */
        @SerializedName("courseLessonLearnLatest")
        private CourseLessonLearnLatest courseLessonLearnLatest;
        @SerializedName("goodsType")
        private String goodsType;
        /**
         * Read from "isShowPhase". setShowPhase drops the is prefix, and a missing key leaves
         * false.
         */
        @SerializedName("isShowPhase")
        private boolean isShowPhase;
        @SerializedName("lessonCount")
        private int lessonCount;
        @SerializedName("lessonList")
        private List<LessonListBean> lessonList;
        @SerializedName("trialLessonCount")
        private int trialLessonCount;

        public String getAttractProperty() {
            return attractProperty;
        }

        public int getClassCount() {
            return classCount;
        }

        public List<CourseClassListBean> getCourseClassList() {
            return courseClassList;
        }

        public CourseLessonLearnLatest getCourseLessonLearnLatest() {
            return courseLessonLearnLatest;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public int getLessonCount() {
            return lessonCount;
        }

        public List<LessonListBean> getLessonList() {
            return lessonList;
        }

        public int getTrialLessonCount() {
            return trialLessonCount;
        }

        public boolean isShowPhase() {
            return isShowPhase;
        }

        public void setAttractProperty(String attractProperty) {
            this.attractProperty = attractProperty;
        }

        public void setClassCount(int classCount) {
            this.classCount = classCount;
        }

        public void setCourseClassList(List<CourseClassListBean> courseClassList) {
            this.courseClassList = courseClassList;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public void setLessonCount(int lessonCount) {
            this.lessonCount = lessonCount;
        }

        public void setLessonList(List<LessonListBean> lessonList) {
            this.lessonList = lessonList;
        }

        public void setShowPhase(boolean showPhase) {
            isShowPhase = showPhase;
        }

        public void setTrialLessonCount(int trialLessonCount) {
            this.trialLessonCount = trialLessonCount;
        }
    }

    /**
     * One entry of courseClassList, carrying its own lessonList. classId and goodsId are longs,
     * while the three lesson counts are ints defaulting to 0.
     */
    public static class CourseClassListBean {
        @SerializedName("addLessonCount")
        private int addLessonCount;
        @SerializedName("classId")
        private long classId;
        @SerializedName("className")
        private String className;
        @SerializedName("currentLessonCount")
        private int currentLessonCount;
        @SerializedName("goodsId")
        private long goodsId;
        @SerializedName("lessonList")
        private List<LessonListBean> lessonList;
        @SerializedName("presetLessonCount")
        private int presetLessonCount;

        public int getAddLessonCount() {
            return addLessonCount;
        }

        public long getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public int getCurrentLessonCount() {
            return currentLessonCount;
        }

        public long getGoodsId() {
            return goodsId;
        }

        public List<LessonListBean> getLessonList() {
            return lessonList;
        }

        public int getPresetLessonCount() {
            return presetLessonCount;
        }

        public void setAddLessonCount(int addLessonCount) {
            this.addLessonCount = addLessonCount;
        }

        public void setClassId(long classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setCurrentLessonCount(int currentLessonCount) {
            this.currentLessonCount = currentLessonCount;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public void setLessonList(List<LessonListBean> lessonList) {
            this.lessonList = lessonList;
        }

        public void setPresetLessonCount(int presetLessonCount) {
            this.presetLessonCount = presetLessonCount;
        }

    }

    /**
     * Has getters only. Gson writes the fields directly by reflection, so deserialization fills
     * them without setters. aiResourceId and linkId are strings, while classId and lessonId are
     * longs.
     */
    public static class CourseLessonLearnLatest {
        @SerializedName("aiResourceId")
        private String aiResourceId;
        @SerializedName("classId")
        private long classId;
        @SerializedName("lessonId")
        private long lessonId;
        @SerializedName("lessonName")
        private String lessonName;
        @SerializedName("lessonType")
        private String lessonType;
        @SerializedName("linkId")
        private String linkId;
        @SerializedName("linkName")
        private String linkName;

        public String getAiResourceId() {
            return aiResourceId;
        }

        public long getClassId() {
            return classId;
        }

        public long getLessonId() {
            return lessonId;
        }

        public String getLessonName() {
            return lessonName;
        }

        public String getLessonType() {
            return lessonType;
        }

        public String getLinkId() {
            return linkId;
        }

        public String getLinkName() {
            return linkName;
        }
    }

    /**
     * Each element of CourseCardBean.teacherInfos. Every field is bound to a short JSON key of the
     * same spelling, kept as is. tid is an int, lbul is a list of strings, and the rest are
     * strings that stay null when absent.
     */
    public static class TeacherInfosBean {
        @SerializedName("drtul")
        private String drtul;
        @SerializedName("hvcf")
        private String hvcf;
        @SerializedName("lbul")
        private List<String> lbul;
        @SerializedName("tafr")
        private String tafr;
        @SerializedName("taqft")
        private String taqft;
        @SerializedName("tid")
        private int tid;
        @SerializedName("tion")
        private String tion;
        @SerializedName("tnme")
        private String tnme;

        public String getDrtul() {
            return drtul;
        }

        public String getHvcf() {
            return hvcf;
        }

        /**
         * Returns the stored list itself, so a caller that adds or removes entries changes the
         * bean.
         */
        public List<String> getLbul() {
            return lbul;
        }

        public String getTafr() {
            return tafr;
        }

        public String getTaqft() {
            return taqft;
        }

        public int getTid() {
            return tid;
        }

        public String getTion() {
            return tion;
        }

        public String getTnme() {
            return tnme;
        }

        public void setDrtul(String drtul) {
            this.drtul = drtul;
        }

        public void setHvcf(String hvcf) {
            this.hvcf = hvcf;
        }

        public void setLbul(List<String> lbul) {
            this.lbul = lbul;
        }

        public void setTafr(String tafr) {
            this.tafr = tafr;
        }

        public void setTaqft(String taqft) {
            this.taqft = taqft;
        }

        public void setTid(int tid) {
            this.tid = tid;
        }

        public void setTion(String tion) {
            this.tion = tion;
        }

        public void setTnme(String tnme) {
            this.tnme = tnme;
        }
    }

}
