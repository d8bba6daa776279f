/*
 * Holds one row of a course's lesson list as Gson parses it from JSON, each annotated field taking
 * the value of the key named in its @SerializedName. The class has no logic of its own: getters
 * return the stored fields and setters overwrite them, so any rule about the values is enforced by
 * the code that reads them. The string constants list the values lessonType carries and the int
 * constants the values of liveStatus, so readers can branch between live, recorded and mixed
 * lessons and between the phases of a broadcast. Fields that have only a getter, such as isAiVod,
 * aiResourceId and compositeLessonType, hold just what the parsed JSON gave them.
 */
package com.lorrorex.courser.bean.studycenter;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.courser.bean.product.KernelCourseBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class LessonListBean {
    /**
     * lessonType is a String, so match it against these constants with equals, not ==; a lesson
     * whose JSON has no lessonType key leaves the field null.
     */
    public static final String LESSON_TYPE_LIVE = "live";
    public static final String LESSON_TYPE_VOD = "vod";
    public static final String LESSON_TYPE_BOTH = "both";
    /**
     * The three liveStatus codes follow the phases of a broadcast; liveStatus is a plain int, so a
     * missing key leaves it 0, which matches none of them.
     */
    public static final int LIVE_STATUS_NOT_START = 1;
    public static final int LIVE_STATUS_LIVING = 2;
    public static final int LIVE_STATUS_OVER = 3;
    /**
     * Gson matches the key isAiVod to this field directly; the getter isAiVod() plays no part in
     * parsing.
     */
    @SerializedName("isAiVod")
    private boolean isAiVod;
    @SerializedName("lessonLinkLearnProgress")
    private long lessonLinkLearnProgress;//用于资源学习衔接进度
    @SerializedName("classId")
    private int classId;//班级编号
    @SerializedName("goodsId")
    private int goodsId;//商品编号
    @SerializedName("hasLearned")
    private boolean hasLearned;
    @SerializedName("lessonId")
    private long lessonId;//课次编号
    @SerializedName("lessonName")
    private String lessonName;//课节名称
    @SerializedName("lessonType")
    private String lessonType;//课节类型(live,vod,both)
    @SerializedName("compositeLessonType")
    private String compositeLessonType;//衔接的课节
    @SerializedName("lessonAiLearnStatus")
    private String lessonAiLearnStatus;//AI课节学习状态
    @SerializedName("liveEndTime")
    private long liveEndTime;//直播结束时间
    @SerializedName("liveStartTime")
    private long liveStartTime;//直播开始时间
    @SerializedName("liveStatus")
    private int liveStatus;//直播状态 （1 未开播，2 直播中，3 直播结束）
    @SerializedName("cacheFlag")
    private boolean cacheFlag;//客户端使用的，不用赋值
    private int lessonNumber;//课次
    @SerializedName("aiResourceId")
    private String aiResourceId;
    @SerializedName("fileDuration")//视频总时长 （秒）
    private int fileDuration;
    @SerializedName("freeVideo")
    private boolean freeVideo;
    @SerializedName("enableVod")
    private boolean enableVod;
    @SerializedName("watchProgress")//视频的观看进度 （百分比例如2%）
    private int watchProgress;
    @SerializedName("freeVideoUrl")
    private String freeVideoUrl;
    @SerializedName("teacherInfos")
    private List<CourseDetailResponse.TeacherInfosBean> teacherInfos;
    @SerializedName("subjectNames")
    private String[] subjectNames;
    @SerializedName("lastWatchFlag")
    private boolean lastWatchFlag;//是否属于上次观看 (1是)
    @SerializedName("newOnlineFlag")
    private boolean newOnlineFlag;//是否属于最新1天上线 （1是）
    /**
     * The key is aiLessonUnlockTime while the field is aiLessonUnLockTime; without this annotation
     * Gson's default naming would look for the field's spelling and leave the value null.
     */
    @SerializedName("aiLessonUnlockTime")
    private String aiLessonUnLockTime;//AI资源解锁时间
    @SerializedName("lastWatchTimeStamp")
    private long lastWatchTimeStamp;//是否属于上次观看 (大于0则返回观看进行跳转)
    /**
     * Unannotated, so Gson fills it only from a key spelled kernelCourseList; otherwise it stays
     * null until setKernelCourseList stores a list, and the getter hands back that same list
     * reference.
     */
    private List<KernelCourseBean.DataBean> kernelCourseList;//AI课内容集合

    public String getAiLessonUnLockTime() {
        return aiLessonUnLockTime;
    }

    public String getAiResourceId() {
        return aiResourceId;
    }

    /**
     * SOURCE retention means the compiler discards this marker, so nothing can see it at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LiveStatue {
    }

    /**
     * Also discarded at compile time; it marks lessonType strings for readers only.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LessonType {
    }

    public int getClassId() {
        return classId;
    }

    public String getCompositeLessonType() {
        return compositeLessonType;
    }

    /**
     * Seconds as an int, so a 90-minute video is 5400.
     */
    public int getFileDuration() {
        return fileDuration;
    }

    public boolean getFreeVideo() {
        return freeVideo;
    }

    public String getFreeVideoUrl() {
        return freeVideoUrl;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public List<KernelCourseBean.DataBean> getKernelCourseList() {
        return kernelCourseList;
    }

    public long getLastWatchTimeStamp() {
        return lastWatchTimeStamp;
    }

    public String getLessonAiLearnStatus() {
        return lessonAiLearnStatus;
    }

    public long getLessonId() {
        return lessonId;
    }

    public long getLessonLinkLearnProgress() {
        return lessonLinkLearnProgress;
    }

    public String getLessonName() {
        return lessonName;
    }

    public int getLessonNumber() {
        return lessonNumber;
    }

    public String getLessonType() {
        return lessonType;
    }

    public long getLiveEndTime() {
        return liveEndTime;
    }

    public long getLiveStartTime() {
        return liveStartTime;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String[] getSubjectNames() {
        return subjectNames;
    }

    public List<CourseDetailResponse.TeacherInfosBean> getTeacherInfos() {
        return teacherInfos;
    }

    /**
     * A whole-number percentage, so 2 means 2%, not 0.02.
     */
    public int getWatchProgress() {
        return watchProgress;
    }

    public boolean isAiVod() {
        return isAiVod;
    }

    /**
     * Gson still reads a cacheFlag key if one arrives, because the field is annotated;
     * setCacheFlag is how client code marks the lesson.
     */
    public boolean isCacheFlag() {
        return cacheFlag;
    }

    public boolean isEnableVod() {
        return enableVod;
    }

    public boolean isHasLearned() {
        return hasLearned;
    }

    public boolean isLastWatchFlag() {
        return lastWatchFlag;
    }

    public boolean isNewOnlineFlag() {
        return newOnlineFlag;
    }

    public void setCacheFlag(boolean cacheFlag) {
        this.cacheFlag = cacheFlag;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setEnableVod(boolean enableVod) {
        this.enableVod = enableVod;
    }

    public void setFileDuration(int fileDuration) {
        this.fileDuration = fileDuration;
    }

    public void setFreeVideo(boolean freeVideo) {
        this.freeVideo = freeVideo;
    }

    public void setFreeVideoUrl(String freeVideoUrl) {
        this.freeVideoUrl = freeVideoUrl;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setHasLearned(boolean hasLearned) {
        this.hasLearned = hasLearned;
    }

    public void setKernelCourseList(List<KernelCourseBean.DataBean> kernelCourseList) {
        this.kernelCourseList = kernelCourseList;
    }

    public void setLastWatchFlag(boolean lastWatchFlag) {
        this.lastWatchFlag = lastWatchFlag;
    }

    public void setLastWatchTimeStamp(long lastWatchTimeStamp) {
        this.lastWatchTimeStamp = lastWatchTimeStamp;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public void setLessonNumber(int lessonNumber) {
        this.lessonNumber = lessonNumber;
    }

    public void setLessonType(String lessonType) {
        this.lessonType = lessonType;
    }

    public void setLiveEndTime(long liveEndTime) {
        this.liveEndTime = liveEndTime;
    }

    public void setLiveStartTime(long liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setNewOnlineFlag(boolean newOnlineFlag) {
        this.newOnlineFlag = newOnlineFlag;
    }

    public void setSubjectNames(String[] subjectNames) {
        this.subjectNames = subjectNames;
    }

    public void setTeacherInfos(List<CourseDetailResponse.TeacherInfosBean> teacherInfos) {
        this.teacherInfos = teacherInfos;
    }

    public void setWatchProgress(int watchProgress) {
        this.watchProgress = watchProgress;
    }
}
