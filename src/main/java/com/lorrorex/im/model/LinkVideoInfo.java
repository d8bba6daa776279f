/*
 * Describes one entry of the link-video list: stream ids, user id, join id, name, portrait, window
 * position and camera state. The class exposes only getters, so its fields come from Gson or Java
 * deserialization. All fields are primitives or Strings, so Serializable works without further
 * types.
 */
package com.lorrorex.im.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * name:LinkVideoInfo
 * description: 连麦列表信息
 */
public class LinkVideoInfo implements Serializable {

    /**
     * The initializer sets 2 when the object is built through the implicit no-argument
     * constructor, so Gson keeps 2 if "camera" is absent. Other fields default to 0 or null.
     */
    @SerializedName("camera")
    private int camera = 2;// 摄像头状态，默认 2
    @SerializedName("rtcUserId")
    private String rtcUserId;//连麦取流 id
    @SerializedName("trtcUserId")
    private String trtcUserId;//连麦取流 id
    @SerializedName("userId")
    private long userId;//连麦用户 id
    @SerializedName("userJoinId")
    private String userJoinId;//连麦用户加入 id
    @SerializedName("userName")
    private String userName;//连麦用户姓名
    @SerializedName("userPortrait")
    private String userPortrait;//连麦用户头像
    @SerializedName("videoPosition")
    private int videoPosition;//连麦窗口位置


    public int getCamera() {
        return camera;
    }

    public String getRtcUserId() {
        return rtcUserId;
    }

    public String getTrtcUserId() {
        return trtcUserId;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserJoinId() {
        return userJoinId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public int getVideoPosition() {
        return videoPosition;
    }


}
