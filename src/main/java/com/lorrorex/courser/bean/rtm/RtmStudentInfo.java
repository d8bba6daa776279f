/*
 * Gson-mapped RTM student record with ids, display fields, device and signal values, and a video
 * position. getName() shortens long names for display, while toString() prints every field raw.
 */
package com.lorrorex.courser.bean.rtm;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class RtmStudentInfo {
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("unifiedId")
    public String unifiedId;
    /**
     * Snake-case keys such as le_id and trtc_id keep their JSON spelling as field names.
     */
    @SerializedName("le_id")
    public String le_id;
    @SerializedName("rtcUserId")
    public String rtcUserId;
    @SerializedName("name")
    public String name;
    @SerializedName("deviceType")
    public int deviceType;
    @SerializedName("subClassId")
    public String subClassId;
    @SerializedName("subClassName")
    public String subClassName;
    @SerializedName("signal")
    public int signal;
    @SerializedName("tuid")
    public String tuid;
    @SerializedName("trtc_id")
    public String trtc_id;
    @SerializedName("videoPosition")
    public int videoPosition;

    /**
     * Returns null or empty names unchanged; names longer than seven chars are cut to seven plus
     * "...", so "ABCDEFGHIJ" becomes "ABCDEFG..." and "ABCDEFG" stays whole.
     */
    public String getName() {
        if (!TextUtils.isEmpty(name) && name.length() > 7) {
            // Counts Java chars (UTF-16 units), so a character built from two units can be split
            // at the cut.
            return name.substring(0, 7) + "...";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Reads the name field directly, so logs show the full untruncated name rather than
        // getName()'s shortened form.
        return "RtmStudentInfo{" +
                "avatar='" + avatar + '\'' +
                ", unifiedId='" + unifiedId + '\'' +
                ", le_id='" + le_id + '\'' +
                ", rtcUserId='" + rtcUserId + '\'' +
                ", name='" + name + '\'' +
                ", deviceType=" + deviceType +
                ", subClassId='" + subClassId + '\'' +
                ", subClassName='" + subClassName + '\'' +
                ", signal=" + signal +"" +
                ", tuid='" + tuid + '\'' +
                ", trtc_id='" + trtc_id + '\'' +
                ", videoPosition=" + videoPosition +
                '}';
    }
}
