package com.lorrorex.courser.bean;

import com.lorrorex.courser.bean.studycenter.StudentCourseTableResult;

public class AddDataEvent {
    private StudentCourseTableResult.StudentCourseTableBean data;
    private String eventKey;

    public StudentCourseTableResult.StudentCourseTableBean getData() {
        return data;
    }

    public String getEventKey() {
        return eventKey;
    }
}
