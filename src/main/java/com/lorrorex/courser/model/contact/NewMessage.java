package com.lorrorex.courser.model.contact;

public class NewMessage {
    public boolean offOn;
    public String postID;
    public String oriContent;
    public String commentID;
    public String content;
    public String contentReply;
    public String isteacher;
    public String scheme;
    private String userProfile;
    public String type;
    public long time;
    public String subType;
    public String title;
    public int id;

    public void setUserProfile(String userProfile) {
        this.userProfile = userProfile;
    }

    public long getTime() {
        return time;
    }
}
