/*
 * Response for a syllabus lesson's playable URL, with its payload in rpbd. RpbdBean holds the
 * goods and lesson ids, the live mode, the video URL and two flags. All of its fields are private
 * and reached only through the getters and setters.
 */
package com.lorrorex.courser.bean.product;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.base.bean.BaseData;

import java.io.Serializable;

public class SyllabusFreeUrlBean extends BaseData implements Serializable {

    /**
     * The payload's JSON key is rpbd; without it in the response, getRpbd() returns null.
     */
    @SerializedName("rpbd")
    private RpbdBean rpbd;

    public RpbdBean getRpbd() {
        return rpbd;
    }

    public void setRpbd(RpbdBean rpbd) {
        this.rpbd = rpbd;
    }

    /**
     * Static nested, so it can be built on its own, unlike the inner Rpbd classes elsewhere.
     */
    public static class RpbdBean {
        /**
         * goodsId : 59
         * liveMode : 0
         * lessonId : 4103533
         * isFree : true
         */

        @SerializedName("goodsId")
        private int  goodsId;
        /**
         * An int, so a missing key reads as 0, the same as the sample's value.
         */
        @SerializedName("liveMode")
        private int  liveMode;
        @SerializedName("lessonId")
        private int  lessonId;
        /**
         * Not in the sample above; absent keys leave it null, so check before playing.
         */
        @SerializedName("videoUrl")
        private String videoUrl;
        /**
         * A primitive boolean, so a missing key reads as false.
         */
        @SerializedName("isFree")
        private boolean isFree;
        /**
         * A primitive boolean like isFree; when the key is missing it reads as false.
         */
        @SerializedName("liveVideoReplaced")
        private boolean liveVideoReplaced;

        public boolean isLiveVideoReplaced() {
            return liveVideoReplaced;
        }

        public void setLiveVideoReplaced(boolean liveVideoReplaced) {
            this.liveVideoReplaced = liveVideoReplaced;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getLiveMode() {
            return liveMode;
        }

        public void setLiveMode(int liveMode) {
            this.liveMode = liveMode;
        }

        /**
         * Ids here are int, so a lesson id above Integer.MAX_VALUE would fail to parse; the sample
         * 4103533 fits easily.
         */
        public int getLessonId() {
            return lessonId;
        }

        public void setLessonId(int lessonId) {
            this.lessonId = lessonId;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        /**
         * Named isIsFree because the boolean field itself is isFree; renaming it changes the
         * accessor callers use.
         */
        public boolean isIsFree() {
            return isFree;
        }

        public void setIsFree(boolean isFree) {
            this.isFree = isFree;
        }
    }
}
