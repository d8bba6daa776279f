/*
 * Holds a sort option's title, its tags string and a selection flag.
 */
package com.lorrorex.courser.bean.videozone;

public class VideoZoneSearchSortBean {
    public String sortTitle;
    public String sortTags;
    public boolean isSelect;
}
