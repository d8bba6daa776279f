package com.lorrorex.courser.model.contact;

import java.util.List;

public class Course {
    public int real_diamond_price;
    public int diamond_price;
    public int video_id;
    public Video_coverBean video_cover;
    public String video_title;
    private String realVideoId;
    public int watch_progress;
    private String status;
    private String errorInfo;
    public int watcher_count;
    public String danmaFileUrl;
    public boolean bought;
    public int video_price;
    public String previewRedirection;
    public int product_id;
    public String forward_note;
    public String forward;
    public String recommend_video;
    public String anchors;
    public long expiration_time;
    public String chat_room_id;
    public String previewUrl;
    public List<Object> videoDownloads;
    public String videoDownloadUrl;
    public String teacher;
    public String teacher_name;
    public int orig_price;
    public int video_type;
    public int expiration;
    public String suggest_name;
    public List<Object> tagList;

    public String getRealVideoId() {
        return realVideoId;
    }

    public void setRealVideoId(String realVideoId) {
        this.realVideoId = realVideoId;
    }

    public String getStatus() {
        return status;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    // TODO-GEN method merge static=False args=['com.lorrorex.courser.model.contact.Course'] ret=None

    // TODO-GEN method size static=False args=[] ret=None

    public static class Video_coverBean {
        public String url;
    }
}
