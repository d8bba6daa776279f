/*
 * Holds one new message or reply: ids, texts, the sender's profile, type, scheme, title and time.
 */
package com.lorrorex.courser.model.contact;

public class NewMessage {
    public boolean offOn;
    public int postID;
    public String oriContent;
    public String commentID;
    public String content;
    public String contentReply;
    public int isteacher;
    public String scheme;
    private UserProfile userProfile;
    public String type;
    /** Sent as text by NewMsgDBUtils; getTime reads it as a number. */
    public String time;
    public String subType;
    public String title;
    public int id;

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public long getTime() {
        try {
            // Missing or non-numeric text gives 0 instead of an exception: " 1500 " trims to 1500,
            // while "abc" gives 0.
            return time == null ? 0 : Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
