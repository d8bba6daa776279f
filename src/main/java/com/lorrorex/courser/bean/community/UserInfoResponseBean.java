/*
 * Serializable author data whose getters fill in missing values. A blank string or the text "null"
 * becomes "", a missing name becomes a fixed default, and the user id falls back from userId to
 * uid.
 */
package com.lorrorex.courser.bean.community;

import android.text.TextUtils;

import java.io.Serializable;

public class UserInfoResponseBean implements Serializable {

    /**
     * The value -1 marks userId, tid and uid as unset.
     */
    private int userId = -1;
    public String userIcon;
    public String userSpaceUrl;
    public String userName;
    public int userType;
    public long tid = -1L;
    public boolean userTeacher;
    private int uid = -1;
    private int sex = 0;

    public String getString(String string) {
        return (!TextUtils.isEmpty(string) && !string.equalsIgnoreCase("null")) ? string : "";
    }

    public String getUserIcon() {
        return getString(userIcon);
    }

    public int getUserId() {
        // If userId is still -1, uid is returned instead, and that is also -1 when neither field
        // was filled.
        return userId == -1 ? uid : userId;
    }

    public String getUserName() {
        // Only a null or empty name is replaced. The text "null" is returned as is, unlike in
        // getString.
        return (TextUtils.isEmpty(userName)) ? "小明" : userName;
    }

    public String getUserSpaceUrl() {
        return getString(userSpaceUrl);
    }

    public boolean isTeacher() {
        return userTeacher;
    }

    public boolean isFemale() {
        // Only a sex value of 1 counts as female; the default 0 and any other value give false.
        return sex == 1;
    }
}
