/*
 * Fans each engine callback out to the listeners in the order they were added, and renames some
 * callbacks on the way. A join and a rejoin both become onJoinChannel, with status 0 and 1.
 * Enabling local video and muting audio become onUserEvent with an event code and a 1/0 flag. A
 * remote video state change and the RTC stats each reach two listener methods.
 */
package com.lorrorex.courser.threescreen.rtc;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one engine handler given to RtcEngine.create. It passes each engine callback on to every
 * AgoraEventListener added, so screens can come and go while the engine stays.
 */
public class RtcListenerHub extends IRtcEngineEventHandler {

    /** Event code of onUserEvent for a remote camera switched on or off. */
    public static final int EVENT_VIDEO = 1;
    /** Event code of onUserEvent for a remote microphone switched on or off. */
    public static final int EVENT_AUDIO = 2;

    /** Callbacks arrive on the engine's thread while screens add and remove listeners. */
    private final List<AgoraEventListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * A null listener is ignored and one already present is not added again, so each listener
     * hears an event once and a single remove drops it.
     */
    public void add(AgoraEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Removing a listener that is not in the list leaves the list unchanged.
     */
    public void remove(AgoraEventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        for (AgoraEventListener listener : listeners) {
            // The channel name is dropped and 0 passed in its place; status 0 marks a first join,
            // which RtcEventHandler turns into onJoinChannelSuccess.
            listener.onJoinChannel(0, uid, elapsed, 0);
        }
    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        for (AgoraEventListener listener : listeners) {
            // Status 1 marks a rejoin, so RtcEventHandler's default does not reach
            // onJoinChannelSuccess for it.
            listener.onJoinChannel(0, uid, elapsed, 1);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        for (AgoraEventListener listener : listeners) {
            listener.onUserJoined(uid, elapsed);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (AgoraEventListener listener : listeners) {
            listener.onUserOffline(uid, reason);
        }
    }

    @Override
    public void onError(int err) {
        for (AgoraEventListener listener : listeners) {
            listener.onError(err);
        }
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        for (AgoraEventListener listener : listeners) {
            listener.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            // Each listener hears the change twice, under both names; RtcEventHandler passes the
            // second on to onVideoStateChanged.
            listener.onRemoteUserStateChanged(uid, state, reason, elapsed);
        }
    }

    @Override
    public void onLocalAudioStateChanged(int state, int error) {
        for (AgoraEventListener listener : listeners) {
            listener.onLocalAudioStateChanged(state, error);
        }
    }

    @Override
    public void onLastmileProbeResult(LastmileProbeResult result) {
        for (AgoraEventListener listener : listeners) {
            listener.onLastmileProbeResult(result);
        }
    }

    @Override
    public void onUserEnableLocalVideo(int uid, boolean enabled) {
        for (AgoraEventListener listener : listeners) {
            // The uid is passed as text and enabled becomes arg1 1, disabled 0; e.g. uid 42
            // turning its camera off arrives as onUserEvent("42", 1, 0).
            listener.onUserEvent(String.valueOf(uid), EVENT_VIDEO, enabled ? 1 : 0);
        }
    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
        for (AgoraEventListener listener : listeners) {
            // The flag is inverted from muted so that arg1 1 means the microphone is on, as with
            // the video event: muted true gives 0.
            listener.onUserEvent(String.valueOf(uid), EVENT_AUDIO, muted ? 0 : 1);
        }
    }

    @Override
    public void onRemoteAudioStats(RemoteAudioStats stats) {
        for (AgoraEventListener listener : listeners) {
            listener.onRemoteAudioStats(stats);
        }
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        for (AgoraEventListener listener : listeners) {
            listener.onNetworkQuality(uid, txQuality, rxQuality);
        }
    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats stats) {
        for (AgoraEventListener listener : listeners) {
            listener.onRemoteVideoStats(stats);
        }
    }

    @Override
    public void onRtcStats(RtcStats stats) {
        for (AgoraEventListener listener : listeners) {
            listener.onRtcStats(stats);
            // Each listener gets the same stats object a second time under the local-stats name.
            listener.onLocalRtcStats(stats);
        }
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats stats) {
        for (AgoraEventListener listener : listeners) {
            listener.onLocalVideoStats(stats);
        }
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
        for (AgoraEventListener listener : listeners) {
            listener.onConnectionStateChanged(state, reason);
        }
    }
}
