/*
 * Pairs a success flag with a BannerDataBean. The bean's status, error text and banner list are
 * private, with getters but no setters or constructor. Nothing in this file gives them values
 * other than their defaults.
 */
package com.lorrorex.courser.bean;

import com.lorrorex.courser.model.contact.Banner;

import java.util.List;

public class LoadBannerCompletedEvent {
    public boolean isSuccess;
    public BannerDataBean bannerData;

    public static class BannerDataBean {
        private int status;
        private String errorInfo;
        private List<Banner> banners;

        public int getStatus() {
            return status;
        }

        public String getErrorInfo() {
            return errorInfo;
        }

        public List<Banner> getBanners() {
            return banners;
        }
    }
}
