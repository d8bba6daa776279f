/*
 * Request body with course, subject, video and screenshot fields, written to JSON by Gson through
 * the @SerializedName keys on its fields. Callers fill it with setters and hand it to
 * serialization. No method reads one field to set another, so nothing checks that the fields
 * agree. It reuses WrongTopicTagsBean.Source and WrongTopicTagsBean.Types, and holds screenshots
 * as a list of the nested ScreenshotsBean. Unlike ErrorNoteDetailData, none of its fields carry
 * @Expose, so a Gson instance built with excludeFieldsWithoutExposeAnnotation would write none of
 * them.
 */
package com.lorrorex.courser.bean.errorbook;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ErrorNoteCreateRequestBean {

    /**
     * These are candidate values for playType, but the setter takes any string, so nothing here
     * rejects other text.
     */
    public static final String PLAY_TYPE_LIVE = "LIVE";
    public static final String PLAY_TYPE_VIDEO = "VIDEO";
    public static final String PLAY_TYPE_IMAGE = "IMAGE";

    @SerializedName("annotation")
    private String annotation;
    @SerializedName("authCause")
    private String authCause;
    @SerializedName("cardId")
    private String cardId;
    @SerializedName("courseId")
    private String courseId;
    @SerializedName("dn")
    private String dn;
    /**
     * The getter is named getDnsAnalyse rather than isDnsAnalyse; Gson reads the field directly,
     * so the getter name has no effect on the JSON.
     */
    @SerializedName("dnsAnalyse")
    private boolean dnsAnalyse;
    @SerializedName("goodsId")
    private String goodsId;
    @SerializedName("lorrorexId")
    private String lorrorexId;
    @SerializedName("playType")
    private String playType;
    /**
     * A primitive long defaults to 0 and Gson always writes it. Unset String fields stay null and
     * are omitted from the JSON under Gson's default settings.
     */
    @SerializedName("shotTime")
    private long shotTime;
    @SerializedName("source")
    private WrongTopicTagsBean.Source source;
    @SerializedName("subjectId")
    private String subjectId;
    @SerializedName("subjectName")
    private String subjectName;
    @SerializedName("videoId")
    private String videoId;
    @SerializedName("videoType")
    private String videoType;
    @SerializedName("screenshots")
    private List<ScreenshotsBean> screenshots;

    public String getAnnotation() {
        return annotation;
    }

    public String getAuthCause() {
        return authCause;
    }

    public String getCardId() {
        return cardId;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getDn() {
        return dn;
    }

    public boolean getDnsAnalyse() {
        return dnsAnalyse;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getLorrorexId() {
        return lorrorexId;
    }

    public String getPlayType() {
        return playType;
    }

    public long getShotTime() {
        return shotTime;
    }

    public WrongTopicTagsBean.Source getSource() {
        return source;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoType() {
        return videoType;
    }

    public List<ScreenshotsBean> getScreenshots() {
        return screenshots;
    }

    public List<WrongTopicTagsBean.Types> getTypes() {
        return types;
    }

    /**
     * It is declared after the getters, but Gson reflects over all fields regardless of position,
     * so this still maps to the "types" key.
     */
    @SerializedName("types")
    private List<WrongTopicTagsBean.Types> types;

    public void setAnnotation(String annotation) {
        this.annotation = annotation;
    }

    public void setAuthCause(String authCause) {
        this.authCause = authCause;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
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

    public void setLorrorexId(String lorrorexId) {
        this.lorrorexId = lorrorexId;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setShotTime(long shotTime) {
        this.shotTime = shotTime;
    }

    public void setSource(WrongTopicTagsBean.Source source) {
        this.source = source;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setTypes(List<WrongTopicTagsBean.Types> types) {
        this.types = types;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up when the
     * bean is serialized.
     */
    public void setScreenshots(List<ScreenshotsBean> screenshots) {
        this.screenshots = screenshots;
    }

    /**
     * One screenshot entry: two URL strings and a shotIndex that defaults to 0 when never set, so
     * two unset entries both read as index 0.
     */
    public static class ScreenshotsBean {

        @SerializedName("imageUrl")
        private String imageUrl;
        @SerializedName("shotIndex")
        private int shotIndex;
        @SerializedName("thumbnailUrl")
        private String thumbnailUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public int getShotIndex() {
            return shotIndex;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setShotIndex(int shotIndex) {
            this.shotIndex = shotIndex;
        }

        public void setThumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
        }
    }
}
