package com.lorrorex.courser.threescreen.rtc;

/**
 * A user's stats entry as the older live screens fill it: the network quality of the user's
 * uplink (send) and downlink (receive), as the text RtcStatsManager.getQualityName gives.
 */
public interface NetworkStatsItem {

    void setSendQuality(String quality);

    void setRecvQuality(String quality);

    /** Same as setSendQuality. */
    default void setUplinkQuality(String quality) {
        setSendQuality(quality);
    }

    /** Same as setRecvQuality. */
    default void setDownlinkQuality(String quality) {
        setRecvQuality(quality);
    }
}
