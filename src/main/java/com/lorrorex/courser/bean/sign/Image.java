/*
 * Holds one url string, read through getUrl, with no setter.
 */
package com.lorrorex.courser.bean.sign;

public class Image {
    private String url;

    public String getUrl() {
        return url;
    }
}
