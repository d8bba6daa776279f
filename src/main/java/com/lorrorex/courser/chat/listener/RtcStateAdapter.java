/*
 * Implements RtcStateSource with fixed neutral answers: false for each flag, zero retries, null
 * for the stream status, room ID and TRTCCloud, and a setPaused that ignores its argument; a
 * subclass overrides only what it tracks.
 */
package com.lorrorex.courser.chat.listener;

import com.tencent.trtc.TRTCCloud;

/**
 * 推流状态默认实现
 *
 */
public class RtcStateAdapter implements RtcStateSource {

    @Override
    public boolean isStreaming() {
        return false;
    }

    @Override
    public String getStreamStatus() {
        return null;
    }

    @Override
    public int getRetryCount() {
        return 0;
    }

    @Override
    public boolean isMuted() {
        return false;
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public String getRoomId() {
        return null;
    }

    @Override
    public TRTCCloud getRtcCloud() {
        return null;
    }

    @Override
    public boolean isRecording() {
        return false;
    }

    @Override
    public void setPaused(boolean isPaused){

    }
}
