/*
 * Records that a free gift was sent to a teacher, together with the time it was sent. Equality and
 * hashCode use only teacherId and productId, so two records for the same teacher and product
 * compare equal whatever their times.
 */
package com.lorrorex.courser.chat.widget;

/**
 * 文件描述：发送免费礼物者信息
 */
public class SendFreeGiftInfo {

    private long teacherId; //老师id
    private long productId; //商品id
    private long sendFreeGiftTime; // 发礼物时间

    public long getProductId() {
        return productId;
    }

    public long getSendFreeGiftTime() {
        return sendFreeGiftTime;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setSendFreeGiftTime(long sendFreeGiftTime) {
        this.sendFreeGiftTime = sendFreeGiftTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof SendFreeGiftInfo) {
            SendFreeGiftInfo in = (SendFreeGiftInfo) obj;
            return teacherId == in.getTeacherId() && productId == in.getProductId();
        } else {
            // Other types fall back to Object identity, which is false for anything but this
            // object.
            return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
        // Each 64-bit id is folded to 32 bits by XOR of its halves, e.g. teacherId 5 gives 5, and
        // the results are combined as 31 * result + folded productId.
        int result = (int) (teacherId ^ (teacherId >>> 32));
        result = 31 * result + (int) (productId ^ (productId >>> 32));
        return result;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    @Override
    public String toString() {
        return "SendFreeGiftInfo{" +
                "teacherId=" + teacherId +
                ", productId=" + productId +
                ", sendFreeGiftTime=" + sendFreeGiftTime +
                '}';
    }
}
