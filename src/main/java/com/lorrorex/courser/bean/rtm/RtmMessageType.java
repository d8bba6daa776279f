/*
 * Enum of RTM message types, each holding a wire string identical to its constant name. parse()
 * turns an incoming type string into a constant and returns null for null, empty or unknown input,
 * so callers must check the result. getCurrentMessageType() goes the other way but only for seven
 * microphone and video-switch types.
 */
package com.lorrorex.courser.bean.rtm;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public enum RtmMessageType {
    MICROPHONE_START("MICROPHONE_START"), //麦克风连线老师UI显示,学生UI显示可以进行麦序
    MICROPHONE_AGREE("MICROPHONE_AGREE"),
    MICROPHONE_END("MICROPHONE_END"),
    MICROPHONE_END_ALL("MICROPHONE_END_ALL"),
    MICROPHONE_SINGLE_AGREE("MICROPHONE_SINGLE_AGREE"),
    MICROPHONE_SINGLE_CANCEL("MICROPHONE_SINGLE_CANCEL"),
    PROBLEM_START("PROBLEM_START"),
    PROBLEM_END("PROBLEM_END"),
    MICROPHONE_HANDUP("MICROPHONE_HANDUP"),//学生举手，老师收到请求
    MICROPHONE_CHANGE("MICROPHONE_CHANGE"),//转麦状态
    MICROPHONE_HANGUP("MICROPHONE_HANGUP"),  //老师操作抱麦，学生收到通知
    MICROPHONE_APP_AGREE("MICROPHONE_APP_AGREE"),//老师同意学生连麦，其余学生收到UI显示（学生UI）
    MICROPHONE_APP_REJECT("MICROPHONE_APP_REJECT"),//老师拒绝学生连麦，其余学生收到UI显示（学生UI）
    MICROPHONE_CANCEL_HANDUP("MICROPHONE_CANCEL_HANDUP"), //学生状态取消举手，老师收到请求（老师UI）
    SETTING_VIDEO_SWITCH("SETTING_VIDEO_SWITCH"), //老师打开视频会议窗口，通知所有收看直播的学生播放视频版本（一个开启视频另外一个不播放）(学生UI，老师UI)
    SWITCH_CHANNEL("SWITCH_CHANNEL"), //通知学生直播线路切换
    START_TEST_PAPER("START_TEST_PAPER"), //开始测验，讲课时产生
    END_TEST_PAPER("END_TEST_PAPER"), //结束测验 针对测验一方
    EMPTY_SEI("EMPTY_SEI"); //空SEI;

    /**
     * Each value string equals its constant's name(), so value() and name() return the same text
     * for all nineteen constants.
     */
    private String value;

    RtmMessageType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive: "MICROPHONE_START" gives MICROPHONE_START, but
     * "microphone_start" gives null.
     */
    @Nullable
    public static RtmMessageType parse(String type) {
        // Required before the switch, because a switch on a null String throws a
        // NullPointerException.
        if (TextUtils.isEmpty(type)) return null;
        // Has a case for each of the nineteen constants; a new constant needs a case here too, or
        // parse() returns null for it.
        switch (type) {
            case "MICROPHONE_START":
                return MICROPHONE_START;
            case "MICROPHONE_AGREE":
                return MICROPHONE_AGREE;
            case "MICROPHONE_END":
                return MICROPHONE_END;
            case "MICROPHONE_END_ALL":
                return MICROPHONE_END_ALL;
            case "MICROPHONE_SINGLE_AGREE":
                return MICROPHONE_SINGLE_AGREE;
            case "PROBLEM_START":
                return PROBLEM_START;
            case "PROBLEM_END":
                return PROBLEM_END;
            case "MICROPHONE_SINGLE_CANCEL":
                return MICROPHONE_SINGLE_CANCEL;
            case "MICROPHONE_APP_REJECT":
                return MICROPHONE_APP_REJECT;
            case "MICROPHONE_APP_AGREE":
                return MICROPHONE_APP_AGREE;
            case "MICROPHONE_HANGUP":
                return MICROPHONE_HANGUP;
            case "SETTING_VIDEO_SWITCH":
                return SETTING_VIDEO_SWITCH;
            case "MICROPHONE_HANDUP":
                return MICROPHONE_HANDUP;
            case "MICROPHONE_CHANGE":
                return MICROPHONE_CHANGE;
            case "MICROPHONE_CANCEL_HANDUP":
                return MICROPHONE_CANCEL_HANDUP;
            case "SWITCH_CHANNEL":
                return SWITCH_CHANNEL;
            case "START_TEST_PAPER":
                return START_TEST_PAPER;
            case "END_TEST_PAPER":
                return END_TEST_PAPER;
            case "EMPTY_SEI":
                return EMPTY_SEI;
        }
        return null;
    }

    /**
     * Maps only MICROPHONE_HANDUP, MICROPHONE_CHANGE, MICROPHONE_HANGUP, MICROPHONE_APP_AGREE,
     * MICROPHONE_APP_REJECT, MICROPHONE_CANCEL_HANDUP and SETTING_VIDEO_SWITCH to their names. Any
     * other constant, such as MICROPHONE_START, returns null.
     */
    public static String getCurrentMessageType(RtmMessageType rtmMessageType) {
        // A switch on a null enum throws a NullPointerException, so a null argument fails here
        // instead of returning null.
        switch (rtmMessageType) {
            case MICROPHONE_HANDUP:
                return "MICROPHONE_HANDUP";
            case MICROPHONE_CHANGE:
                return "MICROPHONE_CHANGE";
            case MICROPHONE_HANGUP:
                return "MICROPHONE_HANGUP";
            case MICROPHONE_APP_AGREE:
                return "MICROPHONE_APP_AGREE";
            case MICROPHONE_APP_REJECT:
                return "MICROPHONE_APP_REJECT";
            case MICROPHONE_CANCEL_HANDUP:
                return "MICROPHONE_CANCEL_HANDUP";
            case SETTING_VIDEO_SWITCH:
                return "SETTING_VIDEO_SWITCH";
            default:
                break;
        }
        return null;
    }

}
