/*
 * Read-only holder for a lesson title, an int topic count and a long lesson id; this class sets
 * none of them itself.
 */
package com.lorrorex.courser.bean.errorbook;

public class ErrorNoteLessonsShot {
    private String lessonTitle;
    private int topicNum;
    private long lessonId;

    public String getLessonTitle() {
        return lessonTitle;
    }

    public int getTopicNum() {
        return topicNum;
    }

    public long getLessonId() {
        return lessonId;
    }
}
