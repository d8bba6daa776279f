/*
 * Holds one course lesson's details as decoded from JSON: each field carries a @SerializedName key
 * that maps a JSON name onto it, and plain getters and setters expose the values afterwards. Two
 * annotation types, LessonType and LiveState, serve both as holders for the allowed string and int
 * values and as tags on the lessonType and liveStatus fields and their accessors. The nested
 * HeadTeacherInfo object and the Teacher list hold related objects decoded from the same payload.
 * Nothing is shared between instances and no call order is needed: a decoder fills the object, and
 * setters let code overwrite single fields later.
 */
package com.lorrorex.courser.bean.studycenter;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class CourseSingleDetail {
    /**
     * CLASS retention keeps this annotation out of runtime reflection, and nothing checks its use,
     * so a caller can pass any string where only the three constants below are meant.
     */
    @Retention(RetentionPolicy.CLASS)
    public static @interface LessonType {
        /**
         * Fields declared inside an annotation type are implicitly public static final, so these
         * modifiers only restate what the language already enforces.
         */
        public static final String TYPE_LIVE = "live";
        public static final String TYPE_VOD = "vod";
        public static final String TYPE_BOTH = "both";
    }

    /**
     * This is the int counterpart of LessonType, and like it the tag is not checked, so liveStatus
     * can hold any int.
     */
    @Retention(RetentionPolicy.CLASS)
    public static @interface LiveState {
        /**
         * Numbering starts at 1, so a liveStatus of 0, the int default when the JSON lacks the
         * key, matches no state.
         */
        public static final int STATE_NOT_START = 1;
        public static final int STATE_STARTED = 2;
        public static final int STATE_OVER = 3;
    }

    /**
     * Primitive fields such as this one stay 0 or false when the JSON omits their key, so a
     * missing value cannot be told apart from a real zero or false.
     */
    @SerializedName("atct")
    private int atct;
    /**
     * Reference fields such as this one stay null when the key is missing, so callers must allow
     * for null strings.
     */
    @SerializedName("blul")
    private String blul;
    @SerializedName("classId")
    private long classId;
    @SerializedName("className")
    private String className;
    @SerializedName("cover")
    private String cover;
    @SerializedName("csid")
    private long csid;
    @SerializedName("cstt")
    private String cstt;
    @SerializedName("cta")
    private int cta;
    @SerializedName("goodsType")
    private String goodsType;
    @SerializedName("haveData")
    private boolean haveData;
    @SerializedName("ishvo")
    private boolean ishvo;
    /**
     * Meant to hold one of the LiveState numbers; for example, 2 reads as STATE_STARTED, and the
     * field itself accepts any int.
     */
    @SerializedName("liveStatus")
    private @LiveState
    int liveStatus;
    /**
     * Meant to hold one of the LessonType strings; an absent key leaves it null, which equals none
     * of "live", "vod" or "both".
     */
    @SerializedName("lessonType")
    private @LessonType
    String lessonType;
    @SerializedName("pens")
    private boolean pens;
    @SerializedName("pnum")
    private int pnum;
    @SerializedName("prnme")
    private String prnme;
    @SerializedName("rsturd")
    private String rsturd;
    @SerializedName("sltas")
    private int sltas;
    @SerializedName("subjectId")
    private int subjectId;
    @SerializedName("subjectName")
    private String subjectName;
    @SerializedName("tctp")
    private int tctp;
    @SerializedName("tedm")
    private long tedm;
    @SerializedName("tftl")
    private int tftl;
    @SerializedName("topicNum")
    private int topicNum;

    @SerializedName("rid")
    private long rid;
    @SerializedName("trs")
    private String trs;
    @SerializedName("tsen")
    private long tsen;
    @SerializedName("tsta")
    private long tsta;
    @SerializedName("tstcut")
    private long tstcut;
    @SerializedName("tstm")
    private long tstm;
    @SerializedName("vpres")
    private long vpres;
    @SerializedName("watchProgress")
    private long watchProgress;
    @SerializedName("liveVideoReplaced")
    private boolean liveVideoReplaced;
    @SerializedName("ishda")
    private boolean ishda;
    @SerializedName("ibty")
    private int ibty;
    @SerializedName("iby")
    private int iby;
    /**
     * The field is named isAssigned, but its accessors are isAssigned() and setAssigned(boolean),
     * following the boolean getter convention for a property called assigned.
     */
    @SerializedName("isAssigned")
    private boolean isAssigned;
    @SerializedName("icdv")
    private int icdv;
    @SerializedName("haveVideo")
    private boolean haveVideo;

    /**
     * Null when the key is absent; getTrbs returns this same list rather than a copy, so changes
     * made through it alter this object.
     */
    @SerializedName("trbs")
    private List<Teacher> trbs;
    @SerializedName("studyReportJumpUrl")
    private String studyReportJumpUrl;
    /**
     * This flag is read through getIsHaveStudyReport and written through setIsHaveStudyReport,
     * unlike the other booleans, whose getters start with is.
     */
    @SerializedName("isHaveStudyReport")
    private boolean isHaveStudyReport;
    /**
     * This flag, headTeacherInfo, homeworkReportUrl and homeworkReportStr have no setters, so
     * their values come only from decoding.
     */
    @SerializedName("haveHeadTeacher")
    private boolean haveHeadTeacher;
    /**
     * Nothing in the code ties this object to haveHeadTeacher, so either one can be set while the
     * other is false or null; read them together.
     */
    @SerializedName("headTeacherInfo")
    private HeadTeacherInfo headTeacherInfo;
    @SerializedName("homeworkStatus")
    private String homeworkStatus;
    @SerializedName("homeworkReportUrl")
    private String homeworkReportUrl;
    @SerializedName("homeworkUrl")
    private String homeworkUrl;
    @SerializedName("homeworkReportStr")
    private String homeworkReportStr;

    public int getAtct() {
        return atct;
    }

    public String getBlul() {
        return blul;
    }

    public long getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getCover() {
        return cover;
    }

    public long getCsid() {
        return csid;
    }

    public String getCstt() {
        return cstt;
    }

    public int getCta() {
        return cta;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public boolean isHaveData() {
        return haveData;
    }

    /**
     * The type annotation only documents that the returned int is expected to be a LiveState
     * value; it does not convert or check it.
     */
    public @LiveState
    int getLiveStatus() {
        return liveStatus;
    }

    public boolean isIshvo() {
        return ishvo;
    }

    public @LessonType
    String getLessonType() {
        return lessonType;
    }

    public boolean isPens() {
        return pens;
    }

    public int getPnum() {
        return pnum;
    }

    public String getPrnme() {
        return prnme;
    }

    public String getRsturd() {
        return rsturd;
    }

    public int getSltas() {
        return sltas;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public int getTctp() {
        return tctp;
    }

    public long getTedm() {
        return tedm;
    }

    public int getTftl() {
        return tftl;
    }

    public int getTopicNum() {
        return topicNum;
    }

    public long getRid() {
        return rid;
    }

    public String getTrs() {
        return trs;
    }

    public long getTsen() {
        return tsen;
    }

    public long getTsta() {
        return tsta;
    }

    public long getTstcut() {
        return tstcut;
    }

    public long getTstm() {
        return tstm;
    }

    public long getVpres() {
        return vpres;
    }

    public long getWatchProgress() {
        return watchProgress;
    }

    public boolean isLiveVideoReplaced() {
        return liveVideoReplaced;
    }

    public void setLiveVideoReplaced(boolean liveVideoReplaced) {
        this.liveVideoReplaced = liveVideoReplaced;
    }

    public boolean isIshda() {
        return ishda;
    }

    public int getIbty() {
        return ibty;
    }

    public int getIby() {
        return iby;
    }

    public boolean isAssigned() {
        return isAssigned;
    }

    public int getIcdv() {
        return icdv;
    }

    public boolean isHaveVideo() {
        return haveVideo;
    }

    public List<Teacher> getTrbs() {
        return trbs;
    }

    public String getStudyReportJumpUrl() {
        return studyReportJumpUrl;
    }

    public boolean getIsHaveStudyReport() {
        return isHaveStudyReport;
    }

    public void setAtct(int atct) {
        this.atct = atct;
    }

    public void setBlul(String blul) {
        this.blul = blul;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCsid(long csid) {
        this.csid = csid;
    }

    public void setCstt(String cstt) {
        this.cstt = cstt;
    }

    public void setCta(int cta) {
        this.cta = cta;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setHaveData(boolean haveData) {
        this.haveData = haveData;
    }

    public void setIshvo(boolean ishvo) {
        this.ishvo = ishvo;
    }

    public void setLessonType(@LessonType String lessonType) {
        this.lessonType = lessonType;
    }

    /**
     * This setter likewise stores any int, so 0 or 4 is accepted even though neither is a
     * LiveState constant.
     */
    public void setLiveStatus(@LiveState int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setPens(boolean pens) {
        this.pens = pens;
    }

    public void setPnum(int pnum) {
        this.pnum = pnum;
    }

    public void setPrnme(String prnme) {
        this.prnme = prnme;
    }

    public void setRsturd(String rsturd) {
        this.rsturd = rsturd;
    }

    public void setSltas(int sltas) {
        this.sltas = sltas;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTctp(int tctp) {
        this.tctp = tctp;
    }

    public void setTedm(long tedm) {
        this.tedm = tedm;
    }

    public void setTftl(int tftl) {
        this.tftl = tftl;
    }

    public void setTopicNum(int topicNum) {
        this.topicNum = topicNum;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setTrs(String trs) {
        this.trs = trs;
    }

    public void setTsen(long tsen) {
        this.tsen = tsen;
    }

    public void setTsta(long tsta) {
        this.tsta = tsta;
    }

    public void setTstcut(long tstcut) {
        this.tstcut = tstcut;
    }

    public void setTstm(long tstm) {
        this.tstm = tstm;
    }

    public void setVpres(long vpres) {
        this.vpres = vpres;
    }

    public void setWatchProgress(long watchProgress) {
        this.watchProgress = watchProgress;
    }

    public void setIshda(boolean ishda) {
        this.ishda = ishda;
    }

    /**
     * Writes the isAssigned field; the parameter name drops the is prefix, so the two names
     * differ.
     */
    public void setAssigned(boolean assigned) {
        isAssigned = assigned;
    }

    public void setIcdv(int icdv) {
        this.icdv = icdv;
    }

    public void setHaveVideo(boolean haveVideo) {
        this.haveVideo = haveVideo;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up through
     * getTrbs.
     */
    public void setTrbs(List<Teacher> trbs) {
        this.trbs = trbs;
    }

    public void setStudyReportJumpUrl(String url) {
        this.studyReportJumpUrl = url;
    }

    public void setIsHaveStudyReport(boolean isHaveStudyReport) {
        this.isHaveStudyReport = isHaveStudyReport;
    }

    public void setIby(int iby) {
        this.iby = iby;
    }

    public void setIbty(int ibty) {
        this.ibty = ibty;
    }

    public boolean isHaveHeadTeacher() {
        return haveHeadTeacher;
    }

    public String getHomeworkStatus() {
        return homeworkStatus;
    }

    public void setHomeworkStatus(String homeworkStatus) {
        this.homeworkStatus = homeworkStatus;
    }

    public String getHomeworkUrl() {
        return homeworkUrl;
    }

    public void setHomeworkUrl(String homeworkUrl) {
        this.homeworkUrl = homeworkUrl;
    }

    public String getHomeworkReportUrl() {
        return homeworkReportUrl;
    }

    public String getHomeworkReportStr() {
        return homeworkReportStr;
    }

    /**
     * Returns null when the JSON has no headTeacherInfo object, since there is no setter or
     * default to fill it.
     */
    public HeadTeacherInfo getHeadTeacherInfo() {
        return headTeacherInfo;
    }

    /**
     * This is a non-static inner class, so each instance belongs to an enclosing
     * CourseSingleDetail; its two public fields are read directly rather than through accessors.
     */
    public class HeadTeacherInfo {
        @SerializedName("headTeacherId")
        public long headTeacherId;
        @SerializedName("headTeacherName")
        public String headTeacherName;
    }
}
