/*
 * Holds one course as the lists and the player use it: prices, cover, title, teacher, tags,
 * chapter anchors, downloads, and the viewer's progress and purchase state. merge fills gaps in a
 * fresh copy from a cached copy of the same course, so the server reply keeps its own values where
 * it has them.
 */
package com.lorrorex.courser.model.contact;

import java.util.List;

public class Course {
    public int real_diamond_price;
    public int diamond_price;
    public Video_coverBean video_cover;
    public String video_title;
    /**
     * Private, unlike most fields; read through getRealVideoId and written by setRealVideoId or
     * merge.
     */
    private String realVideoId;
    public int watch_progress;
    private int status;
    private String errorInfo;
    public int watcher_count;
    public String danmaFileUrl;
    public int video_price;
    public int product_id;
    public String forward_note;
    public String forward;
    public RecommendVideo recommend_video;
    public int expiration_time;
    public String chat_room_id;
    public String previewUrl;
    public List<VideoDownload> videoDownloads;
    public String videoDownloadUrl;
    public Teacher teacher;
    public String teacher_name;
    public int orig_price;
    public int video_type;
    public String suggest_name;
    public int video_id;
    public boolean bought;
    public TrySeePreviewOption previewRedirection;
    /** Anchors on the player's progress bar. */
    public List<com.lorrorex.courser.bean.player.CourseChapter> anchors;
    public int expiration;
    public List<TagData> tagList;

    public String getRealVideoId() {
        return realVideoId;
    }

    public void setRealVideoId(String realVideoId) {
        this.realVideoId = realVideoId;
    }

    public int getStatus() {
        return status;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /**
     * Copies into this course what only the cached copy knows: the watch progress (when this one
     * has none) and the real video id.
     */
    public void merge(Course cached) {
        if (cached == null) {
            return;
        }
        // A progress of zero or below counts as none: fresh 0 with cached 120 gives 120, while
        // fresh 30 keeps 30.
        if (watch_progress <= 0) {
            watch_progress = cached.watch_progress;
        }
        // Only a null id is filled; any non-null id from the reply is kept as it is.
        if (realVideoId == null) {
            realVideoId = cached.realVideoId;
        }
    }

    public static class Video_coverBean {
        public String url;
    }

    /** The video recommended at the end of this one. */
    public static class RecommendVideo {
        public int video_id;
        public String video_title;
        public Video_coverBean video_cover;
    }

    /** One downloadable file of the video. */
    public static class VideoDownload {
        public String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Teacher {
        public int teacher_id;
    }
}
