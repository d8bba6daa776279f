/*
 * Chat-room connection settings for a live room, read from JSON by Gson and also passable through
 * an Android Parcel or Java serialization. They carry credentials (token, userId, appId and a
 * separate tencent token and SDK app id), the main room id in coreChatRoom, the rooms to watch,
 * and the rooms whose messages are merged into one list. writeToParcel and the Parcel constructor
 * must handle the nine fields in the same order. CREATOR is how the platform rebuilds instances
 * from a Parcel.
 */
package com.lorrorex.courser.bean.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LiveRoomChatRoomConf implements Parcelable, Serializable {

    /**
     * Java serialization compares this value on read; a mismatch makes deserialization fail.
     */
    private static final long serialVersionUID = -2672388296778816906L;

    @SerializedName("token")
    private String token;
    @SerializedName("userId")
    private String userId;
    /**
     * 不要再用了，后续都使用coreChatRoom
     */
    @Deprecated
    @SerializedName("chatRoomId")
    private String chatRoomId;

    @SerializedName("appId")
    private String appId;
    @SerializedName("coreChatRoom")
    private String coreChatRoom;

    /**
     * Stays null when the key is absent, because Gson leaves unmatched fields at their default.
     */
    @SerializedName("listWatchChatRooms")
    private List<String> listWatchChatRooms;
    /**
     * 需要合并消息在一个List里的房间
     */
    @SerializedName("mergeChatRoomIds")
    private List<String> mergeChatRoomIds;

    @SerializedName("tencentToken")
    private String tencentToken;
    @SerializedName("tencentSdkAppId")
    private String tencentSdkAppId;

    /**
     * Gson uses this no-argument constructor, so every field a reply omits remains null.
     */
    public LiveRoomChatRoomConf() {
    }

    public String getAppId() {
        return appId;
    }

    @Deprecated
    public String getChatRoomId() {
        return chatRoomId;
    }

    public String getCoreChatRoom() {
        return coreChatRoom;
    }

    public List<String> getListWatchChatRooms() {
        return listWatchChatRooms;
    }

    public List<String> getMergeChatRoomIds() {
        return mergeChatRoomIds;
    }

    public String getTencentSdkAppId() {
        return tencentSdkAppId;
    }

    public String getTencentToken() {
        return tencentToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    @Deprecated
    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public void setCoreChatRoom(String coreChatRoom) {
        this.coreChatRoom = coreChatRoom;
    }

    public void setListWatchChatRooms(List<String> listWatchChatRooms) {
        this.listWatchChatRooms = listWatchChatRooms;
    }

    public void setMergeChatRoomIds(List<String> mergeChatRoomIds) {
        this.mergeChatRoomIds = mergeChatRoomIds;
    }

    public void setTencentSdkAppId(String tencentSdkAppId) {
        this.tencentSdkAppId = tencentSdkAppId;
    }

    public void setTencentToken(String tencentToken) {
        this.tencentToken = tencentToken;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format. The Parcel constructor reads in exactly this sequence, so
        // reordering or adding a field here without the same change there puts values into the
        // wrong fields.
        dest.writeString(this.token);
        dest.writeString(this.userId);
        dest.writeString(this.chatRoomId);
        dest.writeString(this.coreChatRoom);
        // A null list is written as a null marker and comes back as null from
        // createStringArrayList.
        dest.writeStringList(this.listWatchChatRooms);
        dest.writeStringList(this.mergeChatRoomIds);
        dest.writeString(this.tencentToken);
        dest.writeString(this.tencentSdkAppId);
        dest.writeString(this.appId);
    }

    /**
     * Mirrors writeToParcel field by field: token, userId, chatRoomId, coreChatRoom, both lists,
     * tencentToken, tencentSdkAppId, then appId.
     */
    protected LiveRoomChatRoomConf(Parcel in) {
        this.token = in.readString();
        this.userId = in.readString();
        this.chatRoomId = in.readString();
        this.coreChatRoom = in.readString();
        this.listWatchChatRooms = in.createStringArrayList();
        this.mergeChatRoomIds = in.createStringArrayList();
        this.tencentToken = in.readString();
        this.tencentSdkAppId = in.readString();
        this.appId = in.readString();
    }

    /**
     * The platform looks up this static field by the name CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<LiveRoomChatRoomConf> CREATOR =
            new Parcelable.Creator<LiveRoomChatRoomConf>() {
                @Override
                public LiveRoomChatRoomConf createFromParcel(Parcel source) {
                    return new LiveRoomChatRoomConf(source);
                }

                @Override
                public LiveRoomChatRoomConf[] newArray(int size) {
                    // Returns an array of nulls, which the platform fills entry by entry.
                    return new LiveRoomChatRoomConf[size];
                }
            };
}
