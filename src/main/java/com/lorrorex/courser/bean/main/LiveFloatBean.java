/*
 * Holds the live-lesson payload of a response. LiveFloatBean binds BaseDataV2's payload type to
 * DataBean, a plain bean with live start and end times, class, goods and lesson ids, a lesson name
 * and a show flag.
 */
package com.lorrorex.courser.bean.main;

import com.lorrorex.base.bean.BaseDataV2;

public class LiveFloatBean extends BaseDataV2<LiveFloatBean.DataBean> {


    public static class DataBean {

        /**
         * Both times are longs with no unit conversion here; an absent key reads as 0.
         */
        private long liveStartTime;
        private long liveEndTime;
        private int classId;
        private int goodsId;
        private int lessonId;
        private String lessonName;
        /**
         * The JSON key that sets this is isShow, matched by field name, even though the accessors
         * are isShow() and setShow(); a missing key reads as false.
         */
        private boolean isShow;

        public long getLiveStartTime() {
            return liveStartTime;
        }

        public void setLiveStartTime(long liveStartTime) {
            this.liveStartTime = liveStartTime;
        }

        public long getLiveEndTime() {
            return liveEndTime;
        }

        public void setLiveEndTime(long liveEndTime) {
            this.liveEndTime = liveEndTime;
        }

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getLessonId() {
            return lessonId;
        }

        public void setLessonId(int lessonId) {
            this.lessonId = lessonId;
        }

        public String getLessonName() {
            return lessonName;
        }

        public void setLessonName(String lessonName) {
            this.lessonName = lessonName;
        }


        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }
    }
}
