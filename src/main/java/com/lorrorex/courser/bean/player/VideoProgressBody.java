/*
 * Request body for a video progress report; learnRangeSet holds untyped Objects, and goodsId is a
 * boxed Long that may be null.
 */
package com.lorrorex.courser.bean.player;

import java.util.List;

public class VideoProgressBody {
    public long classId;
    public long playSerialNum;
    public String reportToken;
    public List<Object> learnRangeSet;
    public Long goodsId;
    public long lessonId;

    public static class LearnRangeSet {
        public long playRangeStart;
        public long playRangeEnd;
    }
}
