package com.lorrorex.courser.chat.listener;

import com.lorrorex.courser.bean.live.LiveRoomSubClassInfo;
import com.tencent.trtc.TRTCCloud;

/**
 * 推流状态
 *
 */
public interface RtcStateSource {
    /**
     * 推流状态
     */
    boolean isStreaming();

    /**
     * 推流状态
     *
     * @return {@link LiveRoomSubClassInfo.PushStreamStatus}
     */
    @LiveRoomSubClassInfo.PushStreamStatus
    String getStreamStatus();

    /**
     * 获取重试次数
     */
    int getRetryCount();

    /**
     * 是否禁麦
     */
    boolean isMuted();

    /**
     * 连接成功
     */
    boolean isConnected();

    /**
     * 房间ID
     */
    String getRoomId();

    /**
     * 获取TRTCCloud
     *
     * @return {@link TRTCCloud}
     */
    TRTCCloud getRtcCloud();

    /**
     * 是否录制
     */
    boolean isRecording();

    /**
     * 设置暂停
     */
    void setPaused(boolean isPaused);

}
