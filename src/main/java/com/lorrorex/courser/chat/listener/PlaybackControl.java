package com.lorrorex.courser.chat.listener;

/**
 * 播放控制接口
 *
 */
public interface PlaybackControl {
    /**
     * 启动
     */
    void start();

    /**
     * 停止
     */
    void stop();

    /**
     * 释放
     */
    void release();
}
