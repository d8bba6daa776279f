/*
 * Response listing a user's red packet receipts, each with a lesson id, an amount and a time text,
 * plus a total cash amount.
 */
package com.lorrorex.courser.bean.drainageredpacket;

import com.lorrorex.base.bean.BaseDataV2;

import java.util.List;

/**
 * @description 领取记录
 */
public class RedPacketRecordBean extends BaseDataV2<RedPacketRecordBean.DataBean> {

    public static class DataBean {

        public void setReceiveRecordDTOS(List<ReceiveRecordDTOSBean> receiveRecordDTOS) {
            this.receiveRecordDTOS = receiveRecordDTOS;
        }

        private List<ReceiveRecordDTOSBean> receiveRecordDTOS;

        /**
         * Carried as received; it is not summed from the record list here.
         */
        private double totalCashAmount;

        /**
         * Returns the same list passed to setReceiveRecordDTOS, which is null until that setter is
         * called.
         */
        public List<ReceiveRecordDTOSBean> getList() {
            return receiveRecordDTOS;
        }

        public double getTotalCashAmount() {
            return totalCashAmount;
        }

        public void setTotalCashAmount(double totalCashAmount) {
            this.totalCashAmount = totalCashAmount;
        }

        public static class ReceiveRecordDTOSBean {
            private int lessonId;
            private double receiveAmount;
            /**
             * Kept as text; nothing in this class parses it.
             */
            private String receiveTime;

            public int getLessonId() {
                return lessonId;
            }

            public double getReceiveAmount() {
                return receiveAmount;
            }

            public String getReceiveTime() {
                return receiveTime;
            }

            public void setLessonId(int lessonId) {
                this.lessonId = lessonId;
            }

            public void setReceiveAmount(double receiveAmount) {
                this.receiveAmount = receiveAmount;
            }

            public void setReceiveTime(String receiveTime) {
                this.receiveTime = receiveTime;
            }
        }
    }
}
