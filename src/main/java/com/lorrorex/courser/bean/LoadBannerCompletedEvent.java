package com.lorrorex.courser.bean;

public class LoadBannerCompletedEvent {
    public boolean isSuccess;
    public BannerDataBean bannerData;

    public static class BannerDataBean {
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
