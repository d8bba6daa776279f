/*
 * Holds an image url and size; thumbnail is itself an ImageInfo, so the type nests inside itself.
 */
package com.lorrorex.courser.bean.coffee;

public class ImageInfo {
    public ImageInfo thumbnail;
    public String url;
    public int width;
    public int height;
}
