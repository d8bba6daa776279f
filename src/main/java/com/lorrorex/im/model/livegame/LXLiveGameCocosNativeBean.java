/*
 * Gson-mapped payload exchanged with the Cocos game container during a live lesson, meant to
 * travel as the data of a LiveGameBaseBean. The action string says what the message means, and the
 * string constants in the nested ACTION annotation name its values. The remaining fields carry its
 * arguments: the camera flag, the student seat in ExtraBean, the game and interaction ids and the
 * target user. The outer class has getters only, so its values arrive through Gson deserialization
 * rather than through setters.
 */
package com.lorrorex.im.model.livegame;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorrorex.im.model.LXStudentInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Parameterizing LiveGameBaseBean with this class itself means that on an instance of this type,
 * getData() is typed as this class.
 */
public class LXLiveGameCocosNativeBean extends LiveGameBaseBean<LXLiveGameCocosNativeBean> {

    @SerializedName("action")
    private String action;

    @SerializedName("camera")
    private int camera;

    @SerializedName("extra")
    private ExtraBean extra;

    @SerializedName("gameID")
    private String gameID;
    @SerializedName("selectedUser")
    private LXStudentInfo selectedUser;//已上麦的学生

    @SerializedName("recipientTUID")
    private String recipientTUID;

    @SerializedName("interactionId")
    private String interactionId;

    @SerializedName("tuid")
    private String tuid;

    /**
     * A null or empty action becomes the literal "nothing", so callers can compare or switch on
     * the result without a null check; "nothing" matches none of the ACTION constants.
     */
    public String getAction() {
        if (TextUtils.isEmpty(action)) {
            return "nothing";
        }
        return action;
    }

    public int getCamera() {
        return camera;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public String getGameID() {
        return gameID;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public String getRecipientTUID() {
        return recipientTUID;
    }

    public LXStudentInfo getSelectedUser() {
        return selectedUser;
    }

    public String getTuid() {
        return tuid;
    }

    /**
     * Student seat data, filled by Gson or by the setters below; position is stored as given, with
     * no check of its documented range.
     */
    public static class ExtraBean {
//    {
//      "le_id": "stu1", //学生ID
//      "position": 1, //学生编号，取值范围：1-9
//      "trtc_id": "ss1" //学生trtc ID
//    }
        @SerializedName("le_id")
        private String le_id;
        @SerializedName("position")
        private int position;
        @SerializedName("trtc_id")
        private String trtc_id;

        public String getLe_id() {
            return le_id;
        }

        public int getPosition() {
            return position;
        }

        public String getTrtc_id() {
            return trtc_id;
        }

        public void setLe_id(String le_id) {
            this.le_id = le_id;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setTrtc_id(String trtc_id) {
            this.trtc_id = trtc_id;
        }
    }

    /**
     * CLASS retention keeps this annotation out of runtime reflection. GAME_ON_READY holds
     * "ON_READY", not its own name, so compare against the constant and never against the
     * constant's name.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface ACTION {
        String START_GAME = "START_GAME";
        String INVATE_CAMERA = "INVATE_CAMERA";
        String CAMERA_GRAB = "CAMERA_GRAB";
        String CAMERA_AGREE = "CAMERA_AGREE";
        String END_GAME = "END_GAME";
        String GET_USER_JOIN_ROOM_DATA = "GET_USER_JOIN_ROOM_DATA"; //拉取当前在教室用户
        String GAME_ON_READY = "ON_READY"; //游戏加载完成后上报

    }
}
