package com.lorrorex.courser.chat.listener;

/**
 * 重置回调
 *
 */
public interface ResetCallback {

    /**
     * 重置
     */
    void reset();

    /**
     * 取消重置
     */
    void cancel();
}
