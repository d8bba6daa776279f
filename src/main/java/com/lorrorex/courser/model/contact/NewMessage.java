package com.lorrorex.courser.model.contact;

public class NewMessage {
    public boolean offOn;
    public String type;
    public long time;
    public int subType;
    public String postID;
    public String oriContent;
    public String commentID;
    public String content;
    public String title;
    public String id;
    public String contentReply;
    public String isteacher;
    public String scheme;
    private String userProfile;

    public long getTime() {
        return time;
    }

    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }
}
