/*
 * Holds a success flag and a StudyInfoDataBean. The bean's status and error text are private, with
 * getters but no setters, and nothing in this file assigns them.
 */
package com.lorrorex.courser.bean;

public class LoadStudyInfoCompletedEvent {
    public StudyInfoDataBean studyInfoData;
    public boolean isSuccess;

    public static class StudyInfoDataBean {
        private int status;
        private String errorInfo;

        public int getStatus() {
            return status;
        }

        public String getErrorInfo() {
            return errorInfo;
        }
    }
}
