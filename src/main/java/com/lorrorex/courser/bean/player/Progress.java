package com.lorrorex.courser.bean.player;

public class Progress {
    public long lessonId;
    public long goodsId;
    public long classId;
    public long playSerialNum;
    public long reportTime;
    public String learnRangeSet;
}
