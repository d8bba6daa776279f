package com.lorrorex.courser.model.contact;

import java.util.List;

public class VideoListData {
    private int status;
    private String errorInfo;
    private List<Object> hotCourses;
    private List<Object> newCourses;
    private List<Object> suggestCourses;
    private List<Object> liveCourses;
    private int total;
    private List<Course> videos;

    public int getStatus() {
        return status;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public List<Object> getHotCourses() {
        return hotCourses;
    }

    public List<Object> getNewCourses() {
        return newCourses;
    }

    public List<Object> getSuggestCourses() {
        return suggestCourses;
    }

    public List<Object> getLiveCourses() {
        return liveCourses;
    }

    /** All courses of the list on the server. */
    public int getTotal() {
        return total;
    }

    public List<Course> getVideos() {
        return videos;
    }
}
