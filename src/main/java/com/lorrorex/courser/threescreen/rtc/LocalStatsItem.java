package com.lorrorex.courser.threescreen.rtc;

/**
 * The local user's stats entry (uid 0) under the names the older live screens set it by; each
 * setter stores into the matching field of AgoraLocalStats.
 */
public class LocalStatsItem extends AgoraLocalStats implements NetworkStatsItem {

    public LocalStatsItem(int uid) {
        super(uid);
    }

    public void setSentFrameRate(int frameRate) {
        setFrameRate(frameRate);
    }

    public void setVideoWidth(int width) {
        setWidth(width);
    }

    public void setVideoHeight(int height) {
        setHeight(height);
    }

    public void setVideoSendBitrate(int kbps) {
        setTxVideoKbps(kbps);
    }

    public void setVideoRecvBitrate(int kbps) {
        setRxVideoKbps(kbps);
    }

    public void setAudioSendBitrate(int kbps) {
        setTxAudioKbps(kbps);
    }

    public void setAudioRecvBitrate(int kbps) {
        setRxAudioKbps(kbps);
    }

    public void setCpuApp(double usage) {
        setCpuAppUsage(usage);
    }

    public void setCpuTotal(double usage) {
        setCpuUsage(usage);
    }

    public void setSendLoss(int lossRate) {
        setTxPacketLossRate(lossRate);
    }

    public void setRecvLoss(int lossRate) {
        setRxPacketLossRate(lossRate);
    }
}
