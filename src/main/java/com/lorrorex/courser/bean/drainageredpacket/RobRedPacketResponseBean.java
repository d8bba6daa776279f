/*
 * Response whose data reports the result of grabbing a red packet: the amount, the lesson, room
 * and packet ids, a type code and a user id.
 */
package com.lorrorex.courser.bean.drainageredpacket;

import com.lorrorex.base.bean.BaseDataV2;

public class RobRedPacketResponseBean extends BaseDataV2<RobRedPacketResponseBean.DataBean> {

    public static class DataBean {
        private double amount;
        private int lessonId;
        private String liveRoomId;
        private String redPacketId;
        /**
         * An int code with no constants defined in this class; it is stored and returned as given.
         */
        private int type;
        private int userId;

        public double getAmount() {
            return amount;
        }

        public int getLessonId() {
            return lessonId;
        }

        public String getLiveRoomId() {
            return liveRoomId;
        }

        public String getRedPacketId() {
            return redPacketId;
        }

        public int getType() {
            return type;
        }

        public int getUserId() {
            return userId;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setLessonId(int lessonId) {
            this.lessonId = lessonId;
        }

        public void setLiveRoomId(String liveRoomId) {
            this.liveRoomId = liveRoomId;
        }

        public void setRedPacketId(String redPacketId) {
            this.redPacketId = redPacketId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
