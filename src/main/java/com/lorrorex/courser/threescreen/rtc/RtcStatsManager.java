package com.lorrorex.courser.threescreen.rtc;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-user stream stats of the live rooms, keyed by uid (0 is the local user). Stats are kept
 * only while enabled (the "pref_enable_stats" setting); the stats views register the users they
 * show.
 */
public class RtcStatsManager {

    private static final String[] QUALITIES = {
            "unknown", "excellent", "good", "poor", "bad", "very bad", "down"
    };

    private final Map<Integer, AgoraStreamStats> stats = new ConcurrentHashMap<>();
    private volatile boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            stats.clear();
        }
    }

    /** True while stats are enabled. */
    public boolean isReady() {
        return enabled;
    }

    /** Same as isReady. */
    public boolean isEnabled() {
        return enabled;
    }

    /** Starts tracking a user: local stats for uid 0, remote stats otherwise. */
    public void addUserStats(int uid) {
        if (enabled && !stats.containsKey(uid)) {
            stats.put(uid, uid == 0 ? new LocalStatsItem(uid) : new RemoteStatsItem(uid));
        }
    }

    public void removeUserStats(int uid) {
        stats.remove(uid);
    }

    /** The tracked stats of uid, or null when that user is not tracked. */
    public AgoraStreamStats getStats(int uid) {
        return stats.get(uid);
    }

    /** The tracked entry of uid as the older live screens fill it, or null when not tracked. */
    public NetworkStatsItem getStatsData(int uid) {
        AgoraStreamStats item = stats.get(uid);
        return item instanceof NetworkStatsItem ? (NetworkStatsItem) item : null;
    }

    /** Same as getStatsData. */
    public NetworkStatsItem getStatsItem(int uid) {
        return getStatsData(uid);
    }

    /** Same as convertQuality. */
    public String getQualityName(int quality) {
        return convertQuality(quality);
    }

    /** Same as convertQuality. */
    public String toQualityLevel(int quality) {
        return convertQuality(quality);
    }

    /** The engine's quality value (0 unknown … 6 down) as text. */
    public String convertQuality(int quality) {
        if (quality < 0 || quality >= QUALITIES.length) {
            return QUALITIES[0];
        }
        return QUALITIES[quality];
    }
}
