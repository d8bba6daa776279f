package com.lorrorex.courser.bean.player;

public class VideoProgressBlock {
    public long playRangeStart;
    public long playRangeEnd;

    /** A range watched, from startTime to endTime in seconds of the video. */
    public VideoProgressBlock(int startTime, int endTime) {
        this.playRangeStart = startTime;
        this.playRangeEnd = endTime;
    }

    public VideoProgressBlock() {
    }
}
