/*
 * String constants naming IM message types: chat content, mute controls, rankings and problems, 连麦
 * requests, and custom classroom commands. TxSenderTextMsg uses TYPE_TEXT as its fixed type. Other
 * types are passed in by callers through the builders' type setters. The annotation is applied to
 * nothing in these files and serves as a namespace for the constants.
 */
package com.lorrorex.im.tx.msg;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * CLASS retention keeps the annotation out of runtime reflection. The constants are compile-time
 * constants inlined where used, so changing a value needs every user recompiled.
 */
@Retention(RetentionPolicy.CLASS)
public @interface IMMsgType {
    /**
     * The value's wording differs from the constant name. Anything matched against it must use the
     * value exactly as written.
     */
    String TYPE_RED_ENVELOPE = "RedEvelopes";
    String TYPE_RED_ENVELOPE_END = "CloseRedEvelopes";


    String TYPE_TEXT = "text";
    String TYPE_IMAGE = "image";
    String TYPE_QUOTED = "quoted";
    String TYPE_PRAISE = "praise";
    String TYPE_GIF = "gif";
    String TYPE_SYSTEM_TIPS = "SystemTips";
    /**
     * Marked deprecated, so code that references it gets a compiler warning.
     */
    @Deprecated
    String TYPE_GIFT = "gift";
    String TYPE_PRODUCT = "product";
    String TYPE_JOIN_CHAT_ROOM = "JoinChatRoom";
    String TYPE_APP_H5_USER_JOIN = "APP_H5_USER_JOIN";
    String TYPE_QUIT_CHAT_ROOM = "LeaveChatRoom";
    //允许所有学生发言
    String TYPE_RELIEVE_ALL = "RELIEVE_ALL";
    //禁止所有学生发言
    String TYPE_FORBIDDEN_ALL = "FORBIDDEN_ALL";
    //禁止单个学生发言
    String TYPE_FORBIDDEN_ONE = "FORBIDDEN_USER";
    //解除此学生禁言
    String TYPE_RELIEVE_ONE = "RELIEVE_USER";
    //禁止课堂所有学生发言
    String TYPE_FORBIDDEN_CLASSROOM = "FORBIDDEN_CLASSROOM";
    //允许课堂所有学生发言
    String TYPE_RELIEVE_CLASSROOM = "RELIEVE_CLASSROOM";
    //消息盒子
    String TYPE_MSG_BOX = "MsgBox";
    //答题排行榜消息
    String TYPE_RANKING_ANSWER_CARD = "ANSWER_CARD_RANK_LIST";
    //签到排行榜消息
    String TYPE_RANKING_SIGN = "SIGN_RANK_LIST";
    //问题结束
    String TYPE_PROBLEM_END = "PROBLEM_END";
    String TYPE_PROBLEM_START = "PROBLEM_START";

    /*-----------------------------连麦IM消息类型---------------------------------*/

    String MICROPHONE_START = "MICROPHONE_START";


    String MICROPHONE_HANGUP = "MICROPHONE_HANGUP";
    String MICROPHONE_CANCEL_HANDUP = "MICROPHONE_CANCEL_HANDUP";

    String MICROPHONE_HANDUP = "MICROPHONE_HANDUP";

    String MICROPHONE_END_ALL = "MICROPHONE_END_ALL";

    String MICROPHONE_END_USER = "MICROPHONE_END_USER";


    String MICROPHONE_AGREE = "MICROPHONE_AGREE";

    String MICROPHONE_APP_AGREE = "MICROPHONE_APP_AGREE";

    String MICROPHONE_APP_REJECT = "MICROPHONE_APP_REJECT";


    /*************单连麦******************/
    String MICROPHONE_SINGLE_INVATE = "MICROPHONE_SINGLE_INVATE";
    String MICROPHONE_SINGLE_CANCEL = "MICROPHONE_SINGLE_CANCEL";

    String MICROPHONE_SINGLE_HANGUP = "MICROPHONE_SINGLE_HANGUP";




    /*************自定义消息********************/
    String CHANGE_LIVE_CONF_THIRD = "CHANGE_LIVE_CONF_THIRD";
    String SETTING_VIDEO_SWITCH = "SETTING_VIDEO_SWITCH";
    /**开始做答*/
    String START_TEST_PAPER = "START_TEST_PAPER";
    /**结束做答*/
    String STOP_TEST_PAPER = "STOP_TEST_PAPER";
    String END_TEST_PAPER = "END_TEST_PAPER";
}
