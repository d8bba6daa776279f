/*
 * Identity of a message sender, taken as the sender by every message builder in this package.
 * Fields are public and also have plain getters and setters, so both routes read the same value.
 */
package com.lorrorex.im.tx.model;

import java.io.Serializable;

/**
 * Being Serializable, instances can go through Java serialization. All five fields are Strings.
 */
public class TxUserInfo implements Serializable {
    // 用户ID
    public String userID;
    public String userName;
    public String avatarURL;
    public String groupID;
    public String nick;

    public String getAvatarURL() {
        return avatarURL;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getNick() {
        return nick;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setAvatarURL(String avatarURL) {
        this.avatarURL = avatarURL;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // The label for userID prints as "userId", so log text differs from the field name in
        // case.
        return "TXUserInfo{" +
                "userId='" + userID + '\'' +
                ", userName='" + userName + '\'' +
                ", avatarURL='" + avatarURL + '\'' +
                ", groupID='" + groupID + '\'' +
                ", nick='" + nick + '\'' +
                '}';
    }
}
