package com.lorrorex.courser.threescreen.rtc;

/**
 * A remote user's stats entry under the names the older live screens set it by; each setter
 * stores into the matching field of AgoraRemoteStats.
 */
public class RemoteStatsItem extends AgoraRemoteStats implements NetworkStatsItem {

    public RemoteStatsItem(int uid) {
        super(uid);
    }

    public void setVideoDelay(int delay) {
        setDelay(delay);
    }

    public void setAudioNetDelay(int delay) {
        setNetworkTransportDelay(delay);
    }

    /** Same as setAudioNetDelay. */
    public void setTransportDelay(int delay) {
        setNetworkTransportDelay(delay);
    }

    public void setAudioNetJitter(int delay) {
        setJitterBufferDelay(delay);
    }

    /** Same as setAudioNetJitter. */
    public void setJitterDelay(int delay) {
        setJitterBufferDelay(delay);
    }

    public void setAudioLoss(int lossRate) {
        setAudioLossRate(lossRate);
    }
}
