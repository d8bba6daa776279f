package com.lorrorex.courser.bean.player;

public class Progress {
    public long classId;
    public long playSerialNum;
    public long reportTime;
    public String learnRangeSet;
    public String lessonId;
    public Long goodsId;
}
