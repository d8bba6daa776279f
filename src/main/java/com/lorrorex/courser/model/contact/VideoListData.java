/*
 * Reply of the course list calls: status, error text, hot, new, suggested and live lists, a page
 * of videos and the server total. MyFocusCoursesModel keeps the first stored reply and appends
 * later pages' videos to its list, so getVideos can grow after parsing while total stays as first
 * received.
 */
package com.lorrorex.courser.model.contact;

import java.util.List;

public class VideoListData {
    private int status;
    private String errorInfo;
    private List<Course> hotCourses;
    private List<Course> newCourses;
    private List<Course> suggestCourses;
    private List<Course> liveCourses;
    private int total;
    private List<Course> videos;

    public int getStatus() {
        return status;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public List<Course> getHotCourses() {
        return hotCourses;
    }

    public List<Course> getNewCourses() {
        return newCourses;
    }

    public List<Course> getSuggestCourses() {
        return suggestCourses;
    }

    public List<Course> getLiveCourses() {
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
