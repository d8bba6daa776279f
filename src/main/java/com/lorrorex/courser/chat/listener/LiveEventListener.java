package com.lorrorex.courser.chat.listener;

import com.lorrorex.courser.bean.threescreen.FontResponse;

/**
 * 聊天事件监听
 *
 */
public interface LiveEventListener {

    /**
     * 字体切换
     */
    void onFontChanged(String langId, FontResponse.Font langType, String xmlStyleName, String jellyEffectName);

    /**
     * 状态切换
     *
     * @param content 内容
     */
    void onStateChanged(String content, boolean resetAll, boolean show);

    /**
     * 开关切换
     */
    void onEnabledChanged(boolean enabled);

    /**
     * 收到消息回调
     *
     * @param uid     用户ID
     * @param message 消息
     */
    void onMessage(String uid, String message);
}
