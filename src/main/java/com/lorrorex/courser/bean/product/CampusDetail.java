/*
 * Holds one campus's detail: double latitude and longitude, name, description, address, service
 * time, phone numbers, share and video URLs, two lists of Image pictures and an int status. Every
 * field is private with a getter and no setter, so no method in this class assigns them; unset
 * references read as null and numbers as zero.
 */
package com.lorrorex.courser.bean.product;

import java.util.List;

public class CampusDetail {
    private String schoolShareUrl;
    private double latitude;
    private double longitude;
    private String name;
    private String appPublicityVideoUrl;
    private List<String> phoneList;
    private String schoolDesc;
    private String address;
    private String serviceTime;
    private List<Image> schoolLandscapePictures;
    private List<Image> appCarouselPictures;
    private int status;

    public String getSchoolShareUrl() {
        return schoolShareUrl;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getAppPublicityVideoUrl() {
        return appPublicityVideoUrl;
    }

    public List<String> getPhoneList() {
        return phoneList;
    }

    public String getSchoolDesc() {
        return schoolDesc;
    }

    public String getAddress() {
        return address;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public List<Image> getSchoolLandscapePictures() {
        return schoolLandscapePictures;
    }

    public List<Image> getAppCarouselPictures() {
        return appCarouselPictures;
    }

    public int getStatus() {
        return status;
    }
}
