package com.lorrorex.courser.bean;

public class LoadStudyInfoCompletedEvent {
    public StudyInfoDataBean studyInfoData;
    public boolean isSuccess;

    public static class StudyInfoDataBean {
        private String status;
        private String errorInfo;

        public String getStatus() {
            return status;
        }

        public String getErrorInfo() {
            return errorInfo;
        }
    }
}
