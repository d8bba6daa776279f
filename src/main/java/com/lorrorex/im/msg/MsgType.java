/*
 * Collects the string identifiers used as message types, and serves as a marker annotation on
 * String parameters and fields. Most message classes hard-code one of these in their constructor,
 * while LXTestPaperMessage takes one from its caller. Being fields of an annotation type, each is
 * implicitly public static final. As constant strings, their values are bound into the classes
 * that use them when those classes are built.
 */
package com.lorrorex.im.msg;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * CLASS retention keeps the marker in the class file but does not make it readable through
 * reflection at run time, so it does not enforce which strings are passed.
 */
@Retention(RetentionPolicy.CLASS)
public @interface MsgType {
    /**
     * Values differ in case style (text, MsgBox, RELIEVE_USER), so any comparison against them
     * must match exactly, letter for letter.
     */
    String TYPE_TEXT = "text";
    String TYPE_MSG_BOX = "MsgBox";
    String TYPE_SYSTEM_TIPS = "SystemTips";
    String TYPE_IMAGE = "image";
    /**
     * Still usable but flagged, so code that references it gets a deprecation warning.
     */
    @Deprecated
    String TYPE_GIFT = "gift";
    /**
     * Some constants below, such as TYPE_IMAGE, TYPE_GIF and the game and ranking ones, have no
     * message class among these files that fixes them as its type.
     */
    String TYPE_GIF = "gif";
    // 抢红包开始
    String TYPE_RED_ENVELOPE = "RedEvelopes";
    // 抢红包结束
    String TYPE_RED_ENVELOPE_END = "CloseRedEvelopes";
    // 商品
    String TYPE_PRODUCT = "product";
    // 答疑
    String TYPE_QUOTED = "quoted";
    //解除单个禁言
    String TYPE_RELIEVE_ONE = "RELIEVE_USER";
    //解除某个讲堂禁言
    String TYPE_RELIEVE_CLASSROOM = "RELIEVE_CLASSROOM";
    //解除全局禁言
    String TYPE_RELIEVE_ALL = "RELIEVE_ALL";
    //加入聊天室
    String TYPE_JOIN_CHAT_ROOM = "JoinChatRoom";
    //离开聊天室
    String TYPE_QUIT_CHAT_ROOM = "LeaveChatRoom";
    //开始试题
    String TYPE_PROBLEM_START = "PROBLEM_START";
    //结束试题
    String TYPE_PROBLEM_END = "PROBLEM_END";
    //全局禁言
    String TYPE_FORBIDDEN_ALL = "FORBIDDEN_ALL";
    //单人禁言
    String TYPE_FORBIDDEN_ONE = "FORBIDDEN_USER";
    //讲堂禁言
    String TYPE_FORBIDDEN_CLASSROOM = "FORBIDDEN_CLASSROOM";
    //点赞
    String TYPE_PRAISE = "praise";
    //签到排行榜
    String TYPE_RANKING_SIGN = "SIGN_RANK_LIST";
    //答题卡排行榜
    String TYPE_RANKING_ANSWER_CARD = "ANSWER_CARD_RANK_LIST";
    //cocos游戏模块消息
    String TYPE_LIVEGAME_COCOS_MESSAGE = "COCOS_MESSAGE";
    //native游戏模块消息
    String TYPE_LIVEGAME_NATIVE_MESSAGE = "NATIVE_MESSAGE";
    //cocos和native通信消息
    String TYPE_LIVEGAME_COCOS_NATIVE_MESSAGE = "COCOS_NATIVE_MESSAGE";
    //cocos告诉native麦克风消息要停止
    String TYPE_LIVEGAME_COCOS_MICROPHONE_END_ALL = "COCOS_MICROPHONE_END_ALL";
    //H5入会提示消息
    String TYPE_APP_H5_USER_JOIN = "APP_H5_USER_JOIN";
    //开始测试卷
    String START_TEST_PAPER = "START_TEST_PAPER";
    //公布答案
    String END_TEST_PAPER = "END_TEST_PAPER";
    //收卷
    String STOP_TEST_PAPER = "STOP_TEST_PAPER";
    //直播发布开课
    String PUBLISH_GAME = "PUBLISH_GAME";
    //直播发布下课
    String END_PUBLISH_GAME = "END_PUBLISH_GAME";
    //切换第三方推流
    String CHANGE_LIVE_CONF_THIRD = "CHANGE_LIVE_CONF_THIRD";
}
