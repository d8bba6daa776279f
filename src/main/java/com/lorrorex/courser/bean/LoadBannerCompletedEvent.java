package com.lorrorex.courser.bean;

public class LoadBannerCompletedEvent {
    public boolean isSuccess;
    public BannerDataBean bannerData;

    public static class BannerDataBean {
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
