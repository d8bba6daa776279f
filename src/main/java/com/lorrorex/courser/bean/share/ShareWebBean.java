/*
 * Share settings: a show flag, description, share URL, image URL and title.
 */
package com.lorrorex.courser.bean.share;

public class ShareWebBean {
    public boolean isShow;
    public String description;
    public String shareUrl;
    public String imageUrl;
    public String title;
}
