/*
 * Holds one remote user's stream stats as plain fields: the uid and the common fields come from
 * AgoraStreamStats, and this class adds the delays, the audio loss rate and the audio quality
 * text, each with a getter and setter that store and return the value as given.
 */
package com.lorrorex.courser.threescreen.rtc;

/**
 * Stats of a remote user's stream: delays, audio loss and quality on top of the common fields.
 */
public class AgoraRemoteStats extends AgoraStreamStats {

    private int delay;
    private int networkTransportDelay;
    private int jitterBufferDelay;
    private int audioLossRate;
    /**
     * Stays null until set, while the int fields start at 0, so an entry that has had no audio
     * stats yet shows zero delays and losses with no quality text.
     */
    private String audioQuality;

    public AgoraRemoteStats(int uid) {
        super(uid);
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getNetworkTransportDelay() {
        return networkTransportDelay;
    }

    public void setNetworkTransportDelay(int networkTransportDelay) {
        this.networkTransportDelay = networkTransportDelay;
    }

    public int getJitterBufferDelay() {
        return jitterBufferDelay;
    }

    public void setJitterBufferDelay(int jitterBufferDelay) {
        this.jitterBufferDelay = jitterBufferDelay;
    }

    public int getAudioLossRate() {
        return audioLossRate;
    }

    public void setAudioLossRate(int audioLossRate) {
        this.audioLossRate = audioLossRate;
    }

    public String getAudioQuality() {
        return audioQuality;
    }

    public void setAudioQuality(String audioQuality) {
        this.audioQuality = audioQuality;
    }
}
