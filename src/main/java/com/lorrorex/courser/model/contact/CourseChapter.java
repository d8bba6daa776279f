package com.lorrorex.courser.model.contact;

public class CourseChapter {
    /** Playback state of a chapter; null while it is not the one playing. */
    public enum Status {
        Playing
    }

    public int anchor_time;
    public long duration;
    public boolean isLastChapter;
    public Status status;
    public String anchor_title;
    public int video_id;
}
