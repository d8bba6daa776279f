/*
 * Models the author of a post or reply, with name, sex, level, role, avatar, id and profile text,
 * and is passed between components as a Parcelable. Several getters normalize on read, turning
 * null or placeholder values into empty strings or an empty list. equals and hashCode compare only
 * the normalized user id. Sex, role and level are plain int codes taken from the constants at the
 * top.
 */
package com.lorrorex.courser.coffee.view.widget.postcard.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子里的发表人
 */
public class PostUser implements Parcelable {

    /** 性别：男 */
    public static final int SEX_MALE = 1;

    /** 性别：女 */
    public static final int SEX_FEMALE = 2;

    /** 性别：未知 */
    public static final int SEX_UNKNOWN = 3;

    /**
     * Role codes; in this class only ROLE_MODERATOR changes behavior, through isModerator.
     */
    public static final int ROLE_NORMAL = 0;

    public static final int ROLE_MODERATOR = 1;

    public static final int LEVEL_5 = 5;

    public static final int LEVEL_4 = 4;

    public static final int LEVEL_3 = 3;

    public static final int LEVEL_2 = 2;

    public static final int LEVEL_1 = 1;

    /**
     * LEVEL_NONE is the default for a user whose level was never set.
     */
    public static final int LEVEL_NONE = -1;

    private String userName = "";

    private int sex = SEX_UNKNOWN;

    private int level = LEVEL_NONE;

    private int role = ROLE_NORMAL;

    private String userIcon;
    /**
     * 用户id
     */
    private String userId = "";
    private String displayName;
    private List<String> subjectList;
    private String remark;
    private String signature;
    private String address;
    private List<String> tags;
    public PostUser() {
    }

    protected PostUser(Parcel in) {
        this.userName = in.readString();
        this.sex = in.readInt();
        this.level = in.readInt();
        this.role = in.readInt();
        this.userIcon = in.readString();
        this.userId = in.readString();
        // createStringArrayList gives null where a null list was written, so subjectList and tags
        // can come back null.
        this.subjectList = in.createStringArrayList();
        this.remark = in.readString();
        this.signature = in.readString();
        this.address = in.readString();
        this.displayName = in.readString();
        this.tags = in.createStringArrayList();
    }

    public static final Creator<PostUser> CREATOR = new Creator<PostUser>() {
        @Override
        public PostUser createFromParcel(Parcel source) {
            return new PostUser(source);
        }

        @Override
        public PostUser[] newArray(int size) {
            return new PostUser[size];
        }
    };

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSubjectList(List<String> subjectList) {
        this.subjectList = subjectList;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Maps the text codes MALE and FEMALE; NONE and any other text fall to SEX_UNKNOWN, and a null
     * code throws NullPointerException, as any switch on a null String does.
     */
    public void setSexFromCode(String sex) {
        switch (sex) {
            case "MALE":
                this.sex = SEX_MALE;
                break;
            case "FEMALE":
                this.sex = SEX_FEMALE;
                break;
            case "NONE":
            default:
                this.sex = SEX_UNKNOWN;
                break;
        }
    }

    /**
     * 帖子展示的名字
     */
    public String getDisplayName() {
        // Replaces a null name with an empty string in the field itself, so later reads skip the
        // check.
        if (displayName == null) {
            displayName = "";
        }
        return displayName;
    }

    /**
     * 所在地区信息
     */
    public String getAddress() {
        // Both null and empty give an empty string, and the stored field stays unchanged.
        if (TextUtils.isEmpty(address)) {
            return "";
        } else {
            return address;
        }
    }

    public List<String> getTags() {
        // Creates and stores the list on first use, so items a caller adds to the returned list
        // are still there on the next call.
        if (tags == null) {
            tags = new ArrayList<>();
        }
        return tags;
    }

    /**
     * 岗位角色(默认是0)
     */
    public int getRole() {
        return role;
    }

    /**
     * 获取用户备注名称
     */
    public String getRemark() {
        return remark;
    }

    /**
     *
     * 自定义equals，只判断用户id
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || PostUser.class != o.getClass())
            return false;
        // Compares getUserId on both sides, so ids "0" and "" count as the same user, and all
        // other fields are ignored.
        return ((PostUser) o).getUserId().equals(getUserId());
    }

    @Override
    public int hashCode() {
        // Uses the same normalized id as equals, so equal users always get the same hash.
        return getUserId().hashCode();
    }

    /**
     * 用户的专业科目
     */
    public List<String> getSubjectList() {
        return subjectList;
    }

    /**
     * 个性签名
     */
    public String getSignature() {
        // Only the literal text "null" becomes empty; a real null is returned as is.
        return TextUtils.equals(signature, "null") ? "" : signature;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserId() {
        // The id "0" reads back as an empty string; for example, setUserId("0") followed by
        // getUserId() gives "".
        return userId.equals("0") ? "" : userId;
    }

    public int getLevel() {
        return level;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public int getSex() {
        return sex;
    }

    public boolean isModerator() {
        return role == ROLE_MODERATOR;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        // Lists only name, sex, level, role, icon, id and subjects; display name, remark,
        // signature, address and tags are left out.
        return "PostUser{"
                + "userName='" + userName + '\''
                + ", userSex=" + sex
                + ", userLevel=" + level
                + ", role=" + role
                + ", userIcon='" + userIcon + '\''
                + ", UserId='" + userId + '\''
                + ", subjectList=" + subjectList + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: userName, sex, level, role, userIcon, userId,
        // subjectList, remark, signature, address, displayName, tags.
        dest.writeString(this.userName);
        dest.writeInt(this.sex);
        dest.writeInt(this.level);
        dest.writeInt(this.role);
        dest.writeString(this.userIcon);
        dest.writeString(this.userId);
        dest.writeStringList(this.subjectList);
        dest.writeString(this.remark);
        dest.writeString(this.signature);
        dest.writeString(this.address);
        dest.writeString(this.displayName);
        dest.writeStringList(this.tags);
    }
}
