/*
 * Holds ids and a token; goodsId is a boxed Long that may stay null, unlike the primitive ids.
 */
package com.lorrorex.courser.bean.player;

public class LiveProgressBody {
    public long classId;
    public String liveRoomId;
    public long playSerialNum;
    public String reportToken;
    public Long goodsId;
    public long lessonId;
}
