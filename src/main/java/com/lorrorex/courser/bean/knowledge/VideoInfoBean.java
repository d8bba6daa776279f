/*
 * Holds one video's id, URL, cover image, duration and current position as read from JSON.
 */
package com.lorrorex.courser.bean.knowledge;

import com.google.gson.annotations.SerializedName;

public class VideoInfoBean {

    /**
     * Both ints default to 0 when absent.
     */
    @SerializedName("duration")
    public int duration;
    @SerializedName("currentPosition")
    public int currentPosition;
    @SerializedName("coverImageUrl")
    public String coverImageUrl;
    @SerializedName("id")
    public String id;
    @SerializedName("videoUrl")
    public String videoUrl;

}
