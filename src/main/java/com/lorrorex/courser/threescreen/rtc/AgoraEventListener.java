package com.lorrorex.courser.threescreen.rtc;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Engine events as the live screens receive them. RtcListenerHub passes each callback of the
 * application's RtcEngine to every listener added through CourserApplication.addRtcListener.
 */
public interface AgoraEventListener {

    void onUserJoined(int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    /**
     * Joined (status 0) or rejoined (status 1) the channel the engine works on; channel is 0 for
     * that main channel.
     */
    void onJoinChannel(int channel, int uid, int elapsed, int status);

    void onError(int err);

    void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed);

    void onLocalAudioStateChanged(int state, int error);

    void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result);

    /** A remote user turned a device on or off; eventCode tells which, arg1 is 1 for on. */
    void onUserEvent(String userId, int eventCode, int arg1);

    void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats);

    void onNetworkQuality(int uid, int txQuality, int rxQuality);

    void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats);

    void onRtcStats(IRtcEngineEventHandler.RtcStats stats);

    void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats);

    /** The same session stats as onRtcStats, for the local user's stats entry. */
    void onLocalRtcStats(IRtcEngineEventHandler.RtcStats stats);

    void onRemoteUserStateChanged(int uid, int state, int reason, int elapsed);

    void onConnectionStateChanged(int state, int reason);
}
