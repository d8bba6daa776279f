package com.lorrorex.courser.threescreen.rtc;

/**
 * Engine settings shared by the live screens: the chosen video profile (an index into
 * VideoDimensionsTable.dimensions), whether stats are shown, and the channel joined.
 */
public class AgoraConfig {

    private int profileIndex;
    private boolean statsEnabled;
    private String channel;

    /** The resolution follows the stored profile index. */
    public int getResolutionIndex() {
        return profileIndex;
    }

    public int getProfileIndex() {
        return profileIndex;
    }

    public void setProfileIndex(int profileIndex) {
        this.profileIndex = profileIndex;
    }

    public boolean isStatsEnabled() {
        return statsEnabled;
    }

    public void setStatsEnabled(boolean statsEnabled) {
        this.statsEnabled = statsEnabled;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /** Same value as getChannel. */
    public String getChannelName() {
        return channel;
    }

    public void setChannelName(String channelName) {
        this.channel = channelName;
    }
}
