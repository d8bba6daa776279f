/*
 * Read-only holder for an originalName, a url and a thumbnailUrl string, each read through a
 * getter and never set here.
 */
package com.lorrorex.courser.bean.errorbook;

public class ImageUploadedData {
    private String originalName;
    private String url;
    private String thumbnailUrl;

    public String getOriginalName() {
        return originalName;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
