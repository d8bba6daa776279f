package com.lorrorex.courser.bean.product;

import com.lorrorex.courser.bean.studycenter.StudentCourseTableResult;
import java.util.List;

public class CampusInList {
    private StudentCourseTableResult.StudentCourseTableBean schoolId;
    private SchoolThumbnailPictureBean schoolThumbnailPicture;
    private String status;
    private String name;
    private int distance;
    private String distanceWithKm;
    private String address;
    private List<String>) phoneList;
    private String schoolDetailUrl;
    private double) longitude;
    private double) latitude;

    public StudentCourseTableResult.StudentCourseTableBean getSchoolId() {
        return schoolId;
    }

    public SchoolThumbnailPictureBean getSchoolThumbnailPicture() {
        return schoolThumbnailPicture;
    }

    public String getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public int getDistance() {
        return distance;
    }

    public String getDistanceWithKm() {
        return distanceWithKm;
    }

    public String getAddress() {
        return address;
    }

    public List<String>) getPhoneList() {
        return phoneList;
    }

    public String getSchoolDetailUrl() {
        return schoolDetailUrl;
    }

    public double) getLongitude() {
        return longitude;
    }

    public double) getLatitude() {
        return latitude;
    }

    public static class SchoolThumbnailPictureBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class phoneList {
    }

    public static class longitude {
    }

    public static class latitude {
    }
}
