/*
 * Holds one message: text fields, a sender profile, a long time and a long product id. UserProfile
 * carries isteacher as a String, not a boolean, so callers compare its text rather than test it.
 */
package com.lorrorex.courser.bean.messagebox;

public class MsgCt {
    public UserProfile userProfile;
    public String content;
    public String oriContent;
    public String postID;
    public String commentID;
    public String scheme;
    public String productName;
    public String imageUrl;
    public String contentReply;
    public String url;
    public long time;
    public String title;
    public long productID;

    public static class UserProfile {
        public String url;
        public String isteacher;
        public String name;
        public String decorateUrl;
        public java.util.List<String> libertyUrls;
        public String lorrorexId;
    }
}
