/*
 * Student record with public fields, each bound to its JSON key by @SerializedName, and used as
 * LianmaiBean.selectedUser. Only getName has logic: it shortens long names for display, while the
 * full value stays readable in the public field.
 */
package com.lorrorex.im.tx.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class TxStudentInfo {
    @SerializedName(value = "avatar")
    public String avatar;
    @SerializedName(value = "unifiedId")
    public String unifiedId;
    @SerializedName(value = "le_id")
    public String le_id;
    @SerializedName(value = "name")
    public String name;
    /**
     * The class has a no-arg constructor, so Gson keeps this 2 when the JSON lacks deviceType.
     */
    @SerializedName(value = "deviceType")
    public int deviceType = 2;
    @SerializedName(value = "subClassId")
    public String subClassId;
    @SerializedName(value = "subClassName")
    public String subClassName;
    @SerializedName(value = "signal")
    public int signal;
    @SerializedName(value = "trtc_id")
    public String trtc_id;
    @SerializedName(value = "tuid")
    public String tuid;
    @SerializedName(value = "rtcUserId")
    public String rtcUserId;

    public String getName() {
        // Names longer than 7 chars keep their first 7 plus "...", so "Alexandria" becomes
        // "Alexand...". Null, empty and shorter names come back unchanged. Length counts UTF-16
        // units.
        if (!TextUtils.isEmpty(name) && name.length() > 7) {
            return name.substring(0, 7) + "...";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "RtmStudentInfo{" +
                "avatar='" + avatar + '\'' +
                ", unifiedId='" + unifiedId + '\'' +
                ", le_id='" + le_id + '\'' +
                ", name='" + name + '\'' +
                ", deviceType=" + deviceType +
                ", subClassId='" + subClassId + '\'' +
                ", subClassName='" + subClassName + '\'' +
                ", signal=" + signal + '\'' +
                ", tuid=" + tuid + '\'' +
                ", target_tuid=" + trtc_id + '\'' +
                '}';
    }
}
