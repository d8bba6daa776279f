package com.lorrorex.courser.model.contact;

public class CourseTeacherReplyData {
    public String status;
    public String error_info;
}
