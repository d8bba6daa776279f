/*
 * Holds one url string, readable through getUrl and never set here.
 */
package com.lorrorex.courser.bean.goldenbean;

public class Image {
    private String url;

    public String getUrl() {
        return url;
    }
}
