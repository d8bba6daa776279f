package com.lorrorex.courser.threescreen.rtc;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Engine events as the older live screens take them: an AgoraEventListener (added through
 * CourserApplication.addRtcListener) whose callbacks all default to doing nothing, so a screen
 * overrides only those it handles. Callbacks the hub reports under other names are passed on:
 * a joined channel to onJoinChannelSuccess, a remote video state change to onVideoStateChanged.
 */
public interface RtcEventHandler extends AgoraEventListener {

    @Override
    default void onUserJoined(int uid, int elapsed) {
    }

    @Override
    default void onUserOffline(int uid, int reason) {
    }

    /** A first join (status 0) reaches onJoinChannelSuccess; the hub gives no channel name. */
    @Override
    default void onJoinChannel(int channel, int uid, int elapsed, int status) {
        if (status == 0) {
            onJoinChannelSuccess(null, uid, elapsed);
        }
    }

    @Override
    default void onError(int err) {
    }

    @Override
    default void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    @Override
    default void onLocalAudioStateChanged(int state, int error) {
    }

    @Override
    default void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result) {
    }

    @Override
    default void onUserEvent(String userId, int eventCode, int arg1) {
    }

    @Override
    default void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
    }

    @Override
    default void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    @Override
    default void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
    }

    @Override
    default void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
    }

    @Override
    default void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
    }

    @Override
    default void onLocalRtcStats(IRtcEngineEventHandler.RtcStats stats) {
    }

    /** The same change as onRemoteVideoStateChanged, under the name the older screens use. */
    @Override
    default void onRemoteUserStateChanged(int uid, int state, int reason, int elapsed) {
        onVideoStateChanged(uid, state, reason, elapsed);
    }

    @Override
    default void onConnectionStateChanged(int state, int reason) {
    }

    default void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    default void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
    }

    default void onLeaveChannelStats(IRtcEngineEventHandler.RtcStats stats) {
    }

    default void onLastmileQuality(int quality) {
    }

    default void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    default void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
    }

    default void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
    }

    default void onVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    default void onClientRoleChanged(int oldRole, int newRole) {
    }

    default void onStatusChanged(int status) {
    }

    default void onStringEvent(String message, int uid, int elapsed) {
    }

    default void onWarning(int code, String reason) {
    }
}
