/*
 * Picture reference with int width and height and a url, exposed through getters only.
 */
package com.lorrorex.courser.bean.product;

public class Image {
    private int width;
    private int height;
    private String url;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getUrl() {
        return url;
    }
}
