/*
 * Holds one chapter anchor: a long time, a title, a long duration and an int video id.
 */
package com.lorrorex.courser.bean.player;

public class CourseChapter {
    public long anchor_time;
    public String anchor_title;
    public long duration;
    public int video_id;
}
