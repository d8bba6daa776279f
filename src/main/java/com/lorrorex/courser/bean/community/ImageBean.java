/*
 * Holds an image's size and url plus two separate thumbnail url fields, thumUrl and thumbnailUrl.
 */
package com.lorrorex.courser.bean.community;

public class ImageBean {
    public int width;
    public int height;
    public String url;
    public String thumUrl;
    public String thumbnailUrl;
}
