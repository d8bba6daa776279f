package com.lorrorex.courser.bean.player;

public class LiveProgressBody {
    public long classId;
    public long goodsId;
    public long lessonId;
    public String liveRoomId;
    public long playSerialNum;
    public String reportToken;
}
