package com.lorrorex.courser.bean.studycenter.aicourse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * webView 和 native 通信所用的消息类型
 * LEARN_COMPONENT 学习组件
 * CLOSE_AI_PLAYER 关闭播放器
 * AI_IMAGE_UPLOAD 上传图片
 */
@Retention(RetentionPolicy.CLASS)
public @interface AIWebVIewMsgType {
    /**
     * Each value equals its constant's name in upper case, and both sides must send exactly this
     * text.
     */
    String LEARN_COMPONENT = "LEARN_COMPONENT";
    String CLOSE_AI_PLAYER = "CLOSE_AI_PLAYER";
    String AI_IMAGE_UPLOAD = "AI_IMAGE_UPLOAD";
}
