/*
 * Holds the parameters for opening the recorded-video player, built once through the nested
 * Builder and passed around as a Serializable object. build() forwards the Builder's values to the
 * private constructor, which also copies lessonCategory out of authData when authData is present.
 * Later, setAutoData can replace authData and refresh lessonCategory the same way. No other member
 * writes lessonCategory.
 */
package com.lorrorex.courser.studycenter.bean;

import com.lorrorex.courser.bean.player.TapedVideoAuth;

import java.io.Serializable;

/**
 * 跳转参数：录播播放界面，都需要构建其参数
 */

public class TapedVideoParam implements Serializable {
    /**
     * Fixed version id, so a serialized instance can still be read back after compatible changes
     * to the class.
     */
    private static final long serialVersionUID = -7313628837247671902L;
    private long productId;//商品id
    private long subjectId;//科目id
    private long classId;//单项课
    private long lessonId;
    private String rsturd;
    private String title;
    private TapedVideoAuth authData;
    private String freeVideoUrl;
    @LiveMode
    private int liveMode;
    /**
     * A boxed Boolean, so it stays null when the Builder's setter is never called, and callers
     * must check for null before unboxing it.
     */
    private Boolean liveVideoReplaced;// 课程是否被替换了
    private ErrorNoteParam errorNote;
    /**
     * Never set directly. It is derived from authData in the constructor and in setAutoData, so it
     * is null whenever no authData has ever been supplied.
     */
    @LessonCategory
    private String lessonCategory;

    public TapedVideoAuth getAuthData() {
        return authData;
    }

    public long getClassId() {
        return classId;
    }

    public ErrorNoteParam getErrorNote() {
        return errorNote;
    }

    public String getFreeVideoUrl() {
        return freeVideoUrl;
    }

    public String getLessonCategory() {
        return lessonCategory;
    }

    public long getLessonId() {
        return lessonId;
    }

    public int getLiveMode() {
        return liveMode;
    }

    public Boolean getLiveVideoReplaced() {
        return liveVideoReplaced;
    }

    public long getProductId() {
        return productId;
    }

    public String getRsturd() {
        return rsturd;
    }

    public long getSubjectId() {
        return subjectId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Replaces authData and copies its lessonCategory. Passing null clears authData but leaves the
     * previous lessonCategory in place, so a category read from an earlier auth survives
     * setAutoData(null).
     */
    public void setAutoData(TapedVideoAuth tapedVideoAuth) {
        authData = tapedVideoAuth;
        if (this.authData != null) {
            lessonCategory = this.authData.lessonCategory;
        }
    }

    private TapedVideoParam(long productId,
                            long subjectId,
                            long classId,
                            long lessonId,
                            String rsturd,
                            String title,
                            TapedVideoAuth authData,
                            String freeVideoUrl,
                            int liveMode,
                            Boolean liveVideoReplaced,
                            ErrorNoteParam errorNote) {
        this.productId = productId;
        this.subjectId = subjectId;
        this.classId = classId;
        this.lessonId = lessonId;
        this.rsturd = rsturd;
        this.title = title;
        this.authData = authData;
        this.freeVideoUrl = freeVideoUrl;
        this.liveMode = liveMode;
        this.liveVideoReplaced = liveVideoReplaced;
        this.errorNote = errorNote;
        // Deriving the category here keeps lessonCategory in step with authData on a built
        // instance without a separate call.
        if (this.authData != null) {
            this.lessonCategory = this.authData.lessonCategory;
        }
    }

    public static class Builder {
        private long productId;//商品id
        private long subjectId;//科目id
        private long classId;//单项课
        private long lessonId;
        private String rsturd;
        private String LessonName;
        private String SubjectName;
        private String title;
        private TapedVideoAuth authData;
        private String freeVideoUrl;
        /**
         * Starts at 0 and is normalized only by setLiveMode, so a Builder that never calls it
         * builds an object with liveMode 0.
         */
        private int liveMode;
        private Boolean liveVideoReplaced;
        private ErrorNoteParam errorNote;

        public TapedVideoParam build() {
            return new TapedVideoParam(productId,
                                       subjectId,
                                       classId,
                                       lessonId,
                                       rsturd,
                                       title,
                                       authData,
                                       freeVideoUrl,
                                       liveMode,
                                       liveVideoReplaced,
                                       errorNote);
        }

        public Builder setAuthData(TapedVideoAuth authData) {
            this.authData = authData;
            return this;
        }

        public Builder setClassId(long classId) {
            this.classId = classId;
            return this;
        }

        public Builder setErrorNote(ErrorNoteParam errorNote) {
            this.errorNote = errorNote;
            return this;
        }

        public Builder setFreeVideoUrl(String freeVideoUrl) {
            this.freeVideoUrl = freeVideoUrl;
            return this;
        }

        public Builder setLessonId(long lessonId) {
            this.lessonId = lessonId;
            return this;
        }

        // 非正数时默认为 1
        public Builder setLiveMode(@LiveMode int liveMode) {
            // For example, setLiveMode(-2) or setLiveMode(0) stores 1, and setLiveMode(3) stores
            // 3. Values above zero are kept without any upper range check.
            if (liveMode <= 0) {
                this.liveMode = 1;
            } else {
                this.liveMode = liveMode;
            }
            return this;
        }

        public Builder setLiveVideoReplaced(Boolean liveVideoReplaced) {
            this.liveVideoReplaced = liveVideoReplaced;
            return this;
        }

        public Builder setProductId(long productId) {
            this.productId = productId;
            return this;
        }

        public Builder setRsturd(String rsturd) {
            this.rsturd = rsturd;
            return this;
        }

        public Builder setSubjectId(long subjectId) {
            this.subjectId = subjectId;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
