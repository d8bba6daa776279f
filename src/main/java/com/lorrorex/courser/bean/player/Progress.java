/*
 * Holds one progress record; lessonId and goodsId are boxed Long, so either may be null.
 */
package com.lorrorex.courser.bean.player;

public class Progress {
    public long classId;
    public long playSerialNum;
    public long reportTime;
    public String learnRangeSet;
    public Long lessonId;
    public Long goodsId;
}
