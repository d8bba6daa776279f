/*
 * Reply of a teacher-reply call: a status code and error text.
 */
package com.lorrorex.courser.model.contact;

public class CourseTeacherReplyData {
    public int status;
    public String error_info;
}
