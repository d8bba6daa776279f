package com.lorrorex.courser.model.contact;

public class CourseChapter {
    public static final String Status = "Status";

    public int anchor_time;
    public long duration;
    public boolean isLastChapter;
    public int status;
    public String anchor_title;
    public int video_id;
}
