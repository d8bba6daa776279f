/*
 * Holds one sub-video: its title, cover, play count text and prices.
 */
package com.lorrorex.courser.model.contact;

import com.google.gson.annotations.SerializedName;

public class CourseSubVideo {
    public String sub_video_title;
    public Sub_video_coverBean sub_video_cover;
    public String sub_video_plays;
    public int real_diamond_price;
    public int sub_video_price;
    public int diamond_price;
    public int orig_price;
    /**
     * The JSON key is new, a Java keyword, so the field gets another name and is read through
     * isNew.
     */
    @SerializedName("new")
    private boolean newValue;

    public boolean isNew() {
        return newValue;
    }

    public static class Sub_video_coverBean {
        public String url;
    }
}
