/*
 * User profile as received over JSON. It holds identity keys (le_id, tid, unifiedId,
 * user_join_uuid, rong_id), display data such as name, chat name, badge, level and location,
 * teacher details, and nested LXIMColorFont and LXIMImage objects. Role, sex and device type are
 * ints constrained by annotations, and isTeacherWide derives a coarse staff flag from the role.
 * Most accessors just read or replace one field.
 */
package com.lorrorex.im.model;

import com.google.gson.annotations.SerializedName;

import im.chat.device.annotation.DeviceType;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LXUserInfo {
    @SerializedName("badge")
    private String badge;
    @SerializedName("chat_name")
    private String chatName;

    @SerializedName("le_id")
    private String leId;
    @SerializedName("name")
    private String name;//用户名字
    @SerializedName("tid")
    private String tid;

    @SerializedName("unifiedId")
    private String unifiedId;
    @SerializedName("user_join_uuid")
    private String userJoinUuid;
    @SerializedName("rong_id")
    private String rong_id;//融云id

    @SerializedName("city")
    private String city;
    @SerializedName("school")
    private String school;
    @SerializedName("province")
    private String province;
    /**
     * Sex uses the package-private Sex constants; with no "sex" key the field stays 0, which is
     * UNKNOWN.
     */
    @SerializedName("sex")
    private
    @Sex
    int sex;

    /**
     * Teacher id is a primitive int, so an absent key reads as 0 rather than null.
     */
    @SerializedName("teacher_id")
    private int teacherId;
    @SerializedName("teacher_name")
    private String teacherName;

    /**
     * Gson builds these nested objects from their own JSON objects; either one stays null when its
     * key is missing.
     */
    @SerializedName("colorFont")
    private LXIMColorFont colorFont;
    @SerializedName("icon")
    private LXIMImage icon;

    /**
     * Level is a boxed Integer, so getLevel can return null and must be checked before unboxing.
     */
    @SerializedName("level")
    private Integer level;// 用户等级

    @SerializedName("levelName")
    private String levelName;//等级名称

    /**
     * An absent "role" key leaves 0, which is ROLE_STUDENT, so isTeacherWide is false by default.
     */
    @SerializedName("role")
    private @LXUserInfo.Role
    int role;
    // 用户属性 0：学生，1：老师，2：助教，3：销售，4：班主任

    @SerializedName("deviceType")
    private @DeviceType
    int deviceType = 0;// 设备类型


    public String getBadge() {
        return badge;
    }

    public String getChatName() {
        return chatName;
    }

    public String getCity() {
        return city;
    }

    public LXIMColorFont getColorFont() {
        return colorFont;
    }

    /**
     * deviceType starts at 0 from its initializer. Because the class has an implicit no-argument
     * constructor, Gson keeps 0 when the key is absent.
     */
    public @DeviceType
    int getDeviceType() {
        return deviceType;
    }

    public LXIMImage getIcon() {
        return icon;
    }

    public String getLeId() {
        return leId;
    }

    public Integer getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public @Role
    int getRole() {
        return role;
    }

    public String getRong_id() {
        return rong_id;
    }

    public String getSchool() {
        return school;
    }

    public @Sex
    int getSex() {
        return sex;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTid() {
        return tid;
    }

    public String getUnifiedId() {
        return unifiedId;
    }

    public String getUserJoinUuid() {
        return userJoinUuid;
    }

    /**
     * True for every role except 0, so teachers, assistants, sales and class masters all count, as
     * does any value outside the declared constants.
     */
    public boolean isTeacherWide() {
        return role != Role.ROLE_STUDENT;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setColorFont(LXIMColorFont colorFont) {
        this.colorFont = colorFont;
    }

    /**
     * The setter accepts any int; the annotation marks the expected constants but does not enforce
     * them.
     */
    public void setDeviceType(@DeviceType int deviceType) {
        this.deviceType = deviceType;
    }

    public void setIcon(LXIMImage icon) {
        this.icon = icon;
    }

    public void setLeId(String leId) {
        this.leId = leId;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRole(@Role int role) {
        this.role = role;
    }

    public void setRong_id(String rong_id) {
        this.rong_id = rong_id;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSex(@Sex int sex) {
        this.sex = sex;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setUnifiedId(String unifiedId) {
        this.unifiedId = unifiedId;
    }

    public void setUserJoinUuid(String userJoinUuid) {
        this.userJoinUuid = userJoinUuid;
    }


    /**
     * Constants are declared out of numeric order; their values 0 to 4 are what the role field
     * carries from JSON.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface Role {
        /**
         * 他是学生。
         */
        int ROLE_STUDENT = 0;
        // 学生
        /**
         * 他是班主任。
         */
        int ROLE_CLASS_MASTER = 4;
        /**
         * 他是老师。
         */
        int ROLE_TEACHER = 1;
        /**
         * 他是销售。
         */
        int ROLE_VENOM_SELLER = 3;
        /**
         * 他是助手。
         */
        int ROLE_ASSISTANT = 2;
    }


    /**
     * Package-private, so code outside com.lorrorex.im.model cannot name it.
     */
    @Retention(RetentionPolicy.CLASS)
    @interface Sex {
        int MALE = 2;
        int FEMALE = 1;
        int UNKNOWN = 0;
    }

}
