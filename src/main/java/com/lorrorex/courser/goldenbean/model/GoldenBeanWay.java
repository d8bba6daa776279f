package com.lorrorex.courser.goldenbean.model;

/**
 * One way of earning golden beans, shown as an icon with a title.
 */
public class GoldenBeanWay {

    private String title;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
