/*
 * Student profile mapped by Gson: avatar, unified id, two ids under the keys "le_id" and
 * "trtc_id", and a name. Fields are set by Gson or the setters and read back through plain
 * getters.
 */
package com.lorrorex.im.model;

import com.google.gson.annotations.SerializedName;

public class LXStudentInfo {
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("unifiedId")
    private String unifiedId;
    @SerializedName("le_id")
    private String le_id;
    @SerializedName("name")
    private String name;
    @SerializedName("trtc_id")
    private String trtc_id;

    /**
     * The explicit no-argument constructor leaves every field null, which is what Gson starts from
     * before filling in the keys present in the JSON.
     */
    public LXStudentInfo() {
    }


    public String getAvatar() {
        return avatar;
    }

    public String getLe_id() {
        return le_id;
    }

    public String getName() {
        return name;
    }

    public String getTrtc_id() {
        return trtc_id;
    }

    public String getUnifiedId() {
        return unifiedId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setLe_id(String le_id) {
        this.le_id = le_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTrtc_id(String trtc_id) {
        this.trtc_id = trtc_id;
    }

    public void setUnifiedId(String unifiedId) {
        this.unifiedId = unifiedId;
    }


    /**
     * Builds a debug string listing all five fields; null fields print as the word null.
     */
    @Override
    public String toString() {
        return "LXStudentInfo{" +
                "avatar='" + avatar + '\'' +
                ", unifiedId='" + unifiedId + '\'' +
                ", le_id='" + le_id + '\'' +
                ", name='" + name + '\'' +
                ", trtc_id=" + trtc_id + '\'' +
                '}';
    }

}
