package com.lorrorex.im.model;

import com.google.gson.annotations.SerializedName;

/**
 * A user named in a message (forbidden, praised ...): id, name and avatar.
 */
public class LXUserIdName {
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("avatar")
    private String avatar;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }
}
