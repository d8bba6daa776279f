package com.lorrorex.courser.bean.player;

public class VideoProgressBlock {
    public long playRangeStart;
    public long playRangeEnd;

    public VideoProgressBlock(int arg0, int arg1) {
    }

    public VideoProgressBlock() {
    }
}
