/*
 * Holds one audio url string in a public, changeable field.
 */
package com.lorrorex.courser.bean.coffee;

public class PostAudioInfo {
    public String url;
}
