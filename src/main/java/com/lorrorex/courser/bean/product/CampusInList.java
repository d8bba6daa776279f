/*
 * Holds one campus as a list entry, read through getters only. Unlike CampusDetail, latitude and
 * longitude are Strings here, so numeric use needs parsing, and distance comes both as an int and
 * as the preformatted distanceWithKm string. The thumbnail sits in its own
 * SchoolThumbnailPictureBean, which exposes only a url, rather than in the shared Image type.
 */
package com.lorrorex.courser.bean.product;

import java.util.List;

public class CampusInList {
    private SchoolThumbnailPictureBean schoolThumbnailPicture;
    private String name;
    private int distance;
    private String distanceWithKm;
    private String address;
    private List<String> phoneList;
    private String schoolDetailUrl;
    private String longitude;
    private String latitude;
    private String schoolId;
    private int status;

    public SchoolThumbnailPictureBean getSchoolThumbnailPicture() {
        return schoolThumbnailPicture;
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

    public List<String> getPhoneList() {
        return phoneList;
    }

    public String getSchoolDetailUrl() {
        return schoolDetailUrl;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public int getStatus() {
        return status;
    }

    public static class SchoolThumbnailPictureBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
