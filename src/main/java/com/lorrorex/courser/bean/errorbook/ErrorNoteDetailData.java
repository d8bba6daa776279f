/*
 * Gson model for one detail record, with every field marked @Expose so that it is read and written
 * even by a Gson instance that excludes fields lacking that annotation. It shares Source and Types
 * with WrongTopicTagsBean and the three play-type constants with ErrorNoteCreateRequestBean. It
 * adds fields such as topicId, userId, createTime and updateTime. Besides accessors it offers only
 * clone(), a shallow copy, so a caller can change scalar fields on the copy while the original
 * keeps its own values.
 */
package com.lorrorex.courser.bean.errorbook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 错题详情数据bean
 */

public class ErrorNoteDetailData implements Cloneable {

    /**
     * Same strings as in ErrorNoteCreateRequestBean. playType is a plain String, so comparisons
     * against these must be exact and case-sensitive.
     */
    public static final String PLAY_TYPE_LIVE = "LIVE";
    public static final String PLAY_TYPE_VIDEO = "VIDEO";
    public static final String PLAY_TYPE_IMAGE = "IMAGE";

    /**
     * Makes a shallow copy through Object.clone. Primitives and String references are duplicated,
     * but screenshots, types and source are shared. Adding an item to copy.getScreenshots()
     * therefore also changes the original's list, whereas copy.setScreenshots(newList) affects
     * only the copy. Because the class implements Cloneable, the catch is not expected to run; if
     * it did, the method would return null and callers casting the result would get null.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    @Expose
    @SerializedName("annotation")
    private String annotation;
    /**
     * Carried as a String, not a number, so any arithmetic needs parsing and must handle null or
     * non-numeric text.
     */
    @Expose
    @SerializedName("answerCount")
    private String answerCount;
    @Expose
    @SerializedName("authCause")
    private String authCause;
    @Expose
    @SerializedName("businessType")
    private String businessType;
    @Expose
    @SerializedName("cardId")
    private String cardId;
    @Expose
    @SerializedName("courseId")
    private String courseId;
    @Expose
    @SerializedName("courseTitle")
    private String courseTitle;
    /**
     * This long, like shotTime, updateTime and userId, defaults to 0 when the JSON omits it, so 0
     * cannot be told apart from a missing value.
     */
    @Expose
    @SerializedName("createTime")
    private long createTime;
    @Expose
    @SerializedName("dn")
    private String dn;
    /**
     * Primitive booleans, here and in keyPoint below, read as false when absent.
     */
    @Expose
    @SerializedName("dnsAnalyse")
    private boolean dnsAnalyse;
    @Expose
    @SerializedName("goodsId")
    private String goodsId;
    @Expose
    @SerializedName("keyPoint")
    private boolean keyPoint;
    @Expose
    @SerializedName("lorrorexId")
    private String lorrorexId;
    @Expose
    @SerializedName("playType")
    private String playType;
    @Expose
    @SerializedName("playerId")
    private String playerId;
    @Expose
    @SerializedName("questionId")
    private String questionId;
    @Expose
    @SerializedName("shotTime")
    private long shotTime;
    @Expose
    @SerializedName("source")
    private WrongTopicTagsBean.Source source;
    @Expose
    @SerializedName("subjectCode")
    private String subjectCode;
    @Expose
    @SerializedName("subjectId")
    private String subjectId;
    @Expose
    @SerializedName("subjectName")
    private String subjectName;
    @Expose
    @SerializedName("topicId")
    private String topicId;
    @Expose
    @SerializedName("updateTime")
    private long updateTime;
    @Expose
    @SerializedName("userId")
    private long userId;
    @Expose
    @SerializedName("videoId")
    private String videoId;
    @Expose
    @SerializedName("videoType")
    private String videoType;
    /**
     * The element type ScreenShotInNoteDetail differs from the ScreenshotsBean used in the create
     * request, so converting between the two needs explicit mapping.
     */
    @Expose
    @SerializedName("screenshots")
    private List<ScreenShotInNoteDetail> screenshots;

    public WrongTopicTagsBean.Source getSource() {
        return source;
    }

    public void setSource(WrongTopicTagsBean.Source source) {
        this.source = source;
    }

    /**
     * Returns the internal list itself, so a caller that changes it also changes this object and
     * any clone made from it.
     */
    public List<ScreenShotInNoteDetail> getScreenshots() {
        return screenshots;
    }

    public void setScreenshots(List<ScreenShotInNoteDetail> screenshots) {
        this.screenshots = screenshots;
    }

    public String getAnnotation() {
        return annotation;
    }

    public String getAnswerCount() {
        return answerCount;
    }

    public String getAuthCause() {
        return authCause;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDn() {
        return dn;
    }

    public boolean isDnsAnalyse() {
        return dnsAnalyse;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public boolean isKeyPoint() {
        return keyPoint;
    }

    public String getLorrorexId() {
        return lorrorexId;
    }

    public String getPlayType() {
        return playType;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public long getShotTime() {
        return shotTime;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getTopicId() {
        return topicId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getUserId() {
        return userId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setAnnotation(String annotation) {
        this.annotation = annotation;
    }

    public void setAnswerCount(String answerCount) {
        this.answerCount = answerCount;
    }

    public void setAuthCause(String authCause) {
        this.authCause = authCause;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDn(String dn) {
        this.dn = dn;
    }

    public void setDnsAnalyse(boolean dnsAnalyse) {
        this.dnsAnalyse = dnsAnalyse;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setKeyPoint(boolean keyPoint) {
        this.keyPoint = keyPoint;
    }

    public void setLorrorexId(String lorrorexId) {
        this.lorrorexId = lorrorexId;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setShotTime(long shotTime) {
        this.shotTime = shotTime;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public List<WrongTopicTagsBean.Types> getTypes() {
        return types;
    }

    public void setTypes(List<WrongTopicTagsBean.Types> types) {
        this.types = types;
    }

    @Expose
    @SerializedName("types")
    private List<WrongTopicTagsBean.Types> types;
}
