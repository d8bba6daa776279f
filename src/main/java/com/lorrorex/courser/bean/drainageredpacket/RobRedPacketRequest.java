/*
 * Request values for grabbing a red packet: goods id, lesson id, live room id and red packet id,
 * set through the Builder and fixed once built.
 */
package com.lorrorex.courser.bean.drainageredpacket;

/**
 * @description 抢红包
 */
public class RobRedPacketRequest {

    private long goodsId;
    private long lessonId;
    private String liveRoomId;
    private String redPacketId;

    /**
     * Private, so Builder.build is the only way to create one; any id not set stays 0 or null.
     */
    private RobRedPacketRequest(Builder builder) {
        goodsId = builder.goodsId;
        lessonId = builder.lessonId;
        liveRoomId = builder.liveRoomId;
        redPacketId = builder.redPacketId;
    }

    public static final class Builder {
        private long goodsId;
        private long lessonId;
        private String liveRoomId;
        private String redPacketId;

        public Builder() {
        }

        public Builder goodsId(long val) {
            goodsId = val;
            return this;
        }

        public Builder lessonId(long val) {
            lessonId = val;
            return this;
        }

        public RobRedPacketRequest build() {
            return new RobRedPacketRequest(this);
        }

        public Builder liveRoomId(String val) {
            liveRoomId = val;
            return this;
        }

        public Builder redPacketId(String val) {
            redPacketId = val;
            return this;
        }
    }
}
