package com.lorrorex.courser.bean.errorbook;

public class ErrorNoteLessonsShot {
    private String lessonTitle;
    private int topicNum;
    private boolean lessonId;

    public String getLessonTitle() {
        return lessonTitle;
    }

    public int getTopicNum() {
        return topicNum;
    }

    public boolean getLessonId() {
        return lessonId;
    }
}
