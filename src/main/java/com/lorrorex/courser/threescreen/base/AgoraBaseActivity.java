/*
 * Base activity for Agora video sessions. On creation it sets the encoder from the app's
 * resolution index, starts the client as audience, and registers a listener on the application and
 * a video metadata observer. On destroy it removes both and leaves the channel. Most engine
 * callbacks are posted to the UI thread and forwarded to empty protected hooks for subclasses,
 * while statistics are written straight into the app's RtcStatsManager entries. Role changes go
 * through setClientRole2, which switches audio and, through setLocalVideoEnabled, video together,
 * and metadata either toggles the camera-switch hook or is handed on as SEI text.
 */
package com.lorrorex.courser.threescreen.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.mvp.VideoDimensionsTable;
import com.lorrorex.courser.threescreen.rtc.AgoraConfig;
import com.lorrorex.courser.threescreen.rtc.AgoraEventListener;
import com.lorrorex.courser.threescreen.rtc.AgoraLocalStats;
import com.lorrorex.courser.threescreen.rtc.AgoraRemoteStats;
import com.lorrorex.courser.threescreen.rtc.AgoraStreamStats;
import com.lorrorex.courser.threescreen.rtc.RtcStatsManager;

import io.agora.rtc.IMetadataObserver;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class AgoraBaseActivity extends BaseActivity {

    /**
     * Limits the poor-network toast to one showing; it is cleared whenever the client becomes
     * broadcaster or local video is enabled, so the warning can appear again after each such
     * switch.
     */
    protected boolean networkWarned = false;
    /**
     * Read by the metadata observer to decide whether a SWITCH_CAMERA message is a change; this
     * class never assigns it.
     */
    protected boolean cameraSwitched = false;
    /**
     * Dimensions taken from the table in onCreate; onLocalVideoStats reports these as the local
     * width and height instead of a size from the engine's stats.
     */
    private VideoEncoderConfiguration.VideoDimensions videoDimensions;

    /**
     * Uses the table entry at the configured resolution index (the index must be within the
     * table), 15 fps, standard bitrate and fixed portrait; setLocalVideoEnabled(true) later
     * replaces this with a 160x120 configuration.
     */
    private void configureVideoEncoder() {
        getRtcEngine().setVideoEncoderConfiguration(
                new VideoEncoderConfiguration(
                        VideoDimensionsTable.dimensions[getRtcConfig().getResolutionIndex()],
                        VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                        VideoEncoderConfiguration.STANDARD_BITRATE,
                        VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        getRtcEngine().enableWebSdkInteroperability(true);
    }

    protected AgoraConfig getRtcConfig() {
        return getCourserApp().getRtcConfig();
    }

    protected CourserApplication getCourserApp() {
        return ((CourserApplication) getApplication());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkMinVolume();
        // initData2 runs before the engine is configured, and the listener and metadata observer
        // are registered only after initViews.
        initData2(savedInstanceState);
        configureVideoEncoder();
        // Every session starts as a muted audience with local audio and video off; the second
        // argument is not read on this branch.
        setClientRole2(false, 0);
        videoDimensions = VideoDimensionsTable.dimensions[getRtcConfig().getResolutionIndex()];
        initViews();
        registerEventHandler();
        getRtcEngine().registerMediaMetadataObserver(metadataObserver, IMetadataObserver.VIDEO_METADATA);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes the metadata observer; the listener is removed using the same
        // instance that was added, and the channel is left last.
        getRtcEngine().registerMediaMetadataObserver(null, IMetadataObserver.VIDEO_METADATA);
        unregisterEventHandler(rtcEventHandler);
        getRtcEngine().leaveChannel();
    }

    protected void initData2(Bundle savedInstanceState) {
    }

    protected void initViews() {
    }


    /**
     * Creates a renderer SurfaceView and binds it in fit mode: a local canvas uses uid 0 and a
     * remote one the given uid. onTop puts the surface in the media-overlay layer so it draws
     * above another video SurfaceView, e.g. a small preview over the main stream.
     */
    protected SurfaceView createVideoView(int uid, boolean isLocal, boolean onTop) {
        SurfaceView holder = RtcEngine.CreateRendererView(this);
        if (onTop) holder.setZOrderMediaOverlay(true);
        if (isLocal) {
            getRtcEngine().setupLocalVideo(new VideoCanvas(holder, VideoCanvas.RENDER_MODE_FIT, 0));
        } else {
            getRtcEngine().setupRemoteVideo(new VideoCanvas(holder, VideoCanvas.RENDER_MODE_FIT, uid));
        }
        return holder;
    }

    /**
     * One listener instance is added to and removed from the application. Join, leave, video
     * state, user events and connection changes are reposted with runOnUiThread to the matching
     * hook, while the statistics callbacks, onNetworkQuality and onRtcStats run on the thread the
     * engine calls them on.
     */
    private AgoraEventListener rtcEventHandler = new AgoraEventListener() {
        @Override
        public void onUserJoined(final int uid, int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AgoraBaseActivity.this.onUserJoined(uid, elapsed);
                }
            });
        }

        @Override
        public void onUserOffline(final int uid, int reason) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AgoraBaseActivity.this.onUserOffline(uid, reason);
                }
            });

        }

        @Override
        public void onJoinChannel(final int channel, final int uid, int elapsed, final int status) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AgoraBaseActivity.this.onJoinChannel(channel, uid, elapsed, status);
                }
            });
        }

        // Errors, local audio state and last-mile probe results are ignored and reach no hook.
        @Override
        public void onError(int err) {
        }

        @Override
        public void onRemoteVideoStateChanged(final int uid, final int state, final int reason, final int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AgoraBaseActivity.this.onRemoteVideoStateChanged(uid, state, reason, elapsed);
                }
            });
        }

        @Override
        public void onLocalAudioStateChanged(int state, int error) {
        }

        @Override
        public void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result) {
        }

        @Override
        public void onUserEvent(final String userId, final int eventCode, final int arg1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AgoraBaseActivity.this.onUserEvent(userId, eventCode, arg1);
                }
            });

        }

        @Override
        public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
            // Stats are stored only once the manager is ready and holds an entry for this uid; a
            // remote uid's entry is cast to AgoraRemoteStats, and the raw quality goes through
            // convertQuality.
            if (!getUserManager().isReady()) return;
            AgoraRemoteStats remoteStats = (AgoraRemoteStats) getUserManager().getStats(stats.uid);
            if (remoteStats == null) return;
            remoteStats.setNetworkTransportDelay(stats.networkTransportDelay);
            remoteStats.setJitterBufferDelay(stats.jitterBufferDelay);
            remoteStats.setAudioLossRate(stats.audioLossRate);
            remoteStats.setAudioQuality(getUserManager().convertQuality(stats.quality));
        }

        @Override
        public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
            // uid 0 is the local user; a downlink quality of 4 or more shows the poor-network
            // toast, at most once until networkWarned is cleared. E.g. rx values 2, 5, 6 show one
            // toast, at the 5.
            if (uid == 0) {
                if (rxQuality >= 4) {
                    if (!networkWarned) {
                        ToastManager.getInstance().showToast("当前你的网络状态不佳");
                        networkWarned = true;
                    }
                }
            }
            // The hook is called on the callback thread and before the readiness check, so
            // subclasses see every report even when no stats are stored.
            AgoraBaseActivity.this.onNetworkQuality(uid, txQuality, rxQuality);
            if (!getUserManager().isReady()) return;
            AgoraStreamStats stats = getUserManager().getStats(uid);
            if (stats == null) return;
            stats.setTxQuality(getUserManager().convertQuality(txQuality));
            stats.setRxQuality(getUserManager().convertQuality(rxQuality));
        }

        @Override
        public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
            if (!getUserManager().isReady()) return;
            AgoraRemoteStats remoteStats = (AgoraRemoteStats) getUserManager().getStats(stats.uid);
            if (remoteStats == null) return;
            remoteStats.setWidth(stats.width);
            remoteStats.setHeight(stats.height);
            // Frame rate comes from the renderer output rate.
            remoteStats.setFrameRate(stats.rendererOutputFrameRate);
            remoteStats.setDelay(stats.delay);
        }

        @Override
        public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
            AgoraBaseActivity.this.onRtcStats(stats);
        }

        @Override
        public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
            if (!getUserManager().isReady()) return;
            // The local entry is stored under uid 0 and cast to AgoraLocalStats; width and height
            // come from videoDimensions and only the frame rate from the engine.
            AgoraLocalStats localStats = (AgoraLocalStats) getUserManager().getStats(0);
            if (localStats == null) return;
            localStats.setWidth(videoDimensions.width);
            localStats.setHeight(videoDimensions.height);
            localStats.setFrameRate(stats.sentFrameRate);
        }

        @Override
        public void onLocalRtcStats(IRtcEngineEventHandler.RtcStats stats) {
            // Copies kbps rates, CPU use and packet loss into the local entry under the same
            // ready-and-present condition.
            if (!getUserManager().isReady()) return;
            AgoraLocalStats localStats = (AgoraLocalStats) getUserManager().getStats(0);
            if (localStats == null) return;
            localStats.setLastMileDelay(stats.lastmileDelay);
            localStats.setTxVideoKbps(stats.txVideoKBitRate);
            localStats.setRxVideoKbps(stats.rxVideoKBitRate);
            localStats.setTxAudioKbps(stats.txAudioKBitRate);
            localStats.setRxAudioKbps(stats.rxAudioKBitRate);
            localStats.setCpuAppUsage(stats.cpuAppUsage);
            localStats.setCpuUsage(stats.cpuTotalUsage);
            localStats.setTxPacketLossRate(stats.txPacketLossRate);
            localStats.setRxPacketLossRate(stats.rxPacketLossRate);
        }

        @Override
        public void onRemoteUserStateChanged(final int uid, final int state, final int reason,
                                             final int elapsed) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AgoraBaseActivity.this.onRemoteUserStateChanged(uid, state, reason, elapsed);
                }
            });
        }

        @Override
        public void onConnectionStateChanged(final int state, final int reason) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The hook is named onConnectionStateChange, which differs from the callback's
                    // name.
                    AgoraBaseActivity.this.onConnectionStateChange(state, reason);
                }
            });
        }
    };

    protected void onConnectionStateChange(int state, int reason) {
    }

    ;

    protected void onRemoteUserStateChanged(int uid, int state, int reason, int elapsed) {
    }

    ;

    protected void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    ;

    protected void onUserEvent(String userId, int eventCode, int arg1) {
    }

    ;

    protected void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
    }

    ;

    protected void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    ;

    protected void onJoinChannel(int channel, int uid, int elapsed, int status) {
    }

    ;

    protected void onUserOffline(int uid, int reason) {
    }

    ;

    protected void onUserJoined(int uid, int elapsed) {
    }

    ;

    protected void registerEventHandler() {
        // Must be paired with unregisterEventHandler in onDestroy, which removes this same object
        // from the application's list.
        getCourserApp().addRtcListener(rtcEventHandler);
    }

    protected void unregisterEventHandler(AgoraEventListener rtcEventHandler) {
        getCourserApp().removeRtcListener(rtcEventHandler);
    }

    /**
     * Handles video metadata only on receipt; getMaxMetadataSize returns 0 and
     * onReadyToSendMetadata an empty array.
     */
    private IMetadataObserver metadataObserver = new IMetadataObserver() {
        @Override
        public int getMaxMetadataSize() {
            return 0;
        }

        @Override
        public byte[] onReadyToSendMetadata(long timeStampMs) {
            return new byte[0];
        }

        @Override
        public void onMetadataReceived(byte[] buffer, int uid, long timeStampMs) {
            if (buffer == null) return;
            // Bytes are decoded with the platform default charset and matched by substring rather
            // than parsed as JSON, so the type key and SWITCH_CAMERA must appear with no spaces
            // around the colon.
            String value = new String(buffer);
            if (!TextUtils.isEmpty(value)) {
                if (value.contains("\"type\":\"SWITCH_CAMERA\"")) {
                    // Only a change fires the hook: switch true while cameraSwitched is false
                    // calls onCameraSwitched(true), and switch false while it is true calls
                    // onCameraSwitched(false). Matching values return, and a SWITCH_CAMERA message
                    // carrying neither flag does nothing.
                    if (value.contains("\"switch\":false") && !cameraSwitched) {
                        return;
                    } else if (value.contains("\"switch\":true") && !cameraSwitched) {//默认为false
                        onCameraSwitched(true);
                        return;
                    } else if (value.contains("\"switch\":false") && cameraSwitched) {
                        onCameraSwitched(false);
                        return;
                    } else if (value.contains("\"switch\":true") && cameraSwitched) {
                        return;
                    }

                } else {
                    // Any other non-empty metadata is handed on as an SEI message.
                    onSeiMessage(value);
                }
            }
        }
    };

    /**
     * SEI的回调
     */
    protected void onSeiMessage(String value) {
    }

    protected void onCameraSwitched(boolean cameraSwitched) {
    }

    protected RtcEngine getRtcEngine() {
        return getCourserApp().getRtcEngine();
    }

    /** Starts (as broadcaster, with video when videoType is 2) or stops sending the local streams; the same as setClientRole2. */
    protected void switchLocalStream(boolean enable, int videoType) {
        setClientRole2(enable, videoType);
    }

    /** The same as switchLocalStream: link-mic on or off. */
    protected void setLinkMicEnabled(boolean enable, int videoType) {
        setClientRole2(enable, videoType);
    }

    /**
     * enableVideo chooses broadcaster versus audience, and role chooses video. With enableVideo
     * true, role 2 turns local video on and any other value gives audio only, e.g. (true, 1) is a
     * broadcaster sending just audio; audience turns off and mutes both. The music-standard
     * profile with the game-streaming scenario is applied after either branch.
     */
    protected void setClientRole2(boolean enableVideo, int role) {
        if (enableVideo) {
            getRtcEngine().setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_BROADCASTER);
            if (role == 2) {
                setLocalVideoEnabled(true);
            } else {
                setLocalVideoEnabled(false);
            }
            getRtcEngine().enableLocalAudio(true);
            getRtcEngine().muteLocalAudioStream(false);
            // Reset so the poor-network toast may show again for this broadcast.
            networkWarned = false;
        } else {
            getRtcEngine().setClientRole(io.agora.rtc.Constants.CLIENT_ROLE_AUDIENCE);
            setLocalVideoEnabled(false);
            getRtcEngine().enableLocalAudio(false);
            getRtcEngine().muteLocalAudioStream(true);
        }
        getRtcEngine().setAudioProfile(io.agora.rtc.Constants.AUDIO_PROFILE_MUSIC_STANDARD, io.agora.rtc.Constants.AUDIO_SCENARIO_GAME_STREAMING);
    }

    /**
     * Enabling replaces the encoder configuration with a fixed 160x120 one (other fields default),
     * starts preview, then unmutes and enables local video; disabling stops preview, mutes and
     * disables, in that order.
     */
    protected void setLocalVideoEnabled(boolean enabled) {
        if (enabled) {
            VideoEncoderConfiguration configuration = new VideoEncoderConfiguration();
            configuration.dimensions = VideoEncoderConfiguration.VD_160x120;
            getRtcEngine().setVideoEncoderConfiguration(configuration);//自定义分辨率
            getRtcEngine().enableWebSdkInteroperability(true);

            getRtcEngine().startPreview();
            getRtcEngine().muteLocalVideoStream(false);
            getRtcEngine().enableLocalVideo(true);
            networkWarned = false;
        } else {
            getRtcEngine().stopPreview();
            getRtcEngine().muteLocalVideoStream(true);
            getRtcEngine().enableLocalVideo(false);
        }
    }

    protected RtcStatsManager getUserManager() {
        // Statistics store held by the application; the stats callbacks above look it up on every
        // report.
        return getCourserApp().getRtcStats();
    }
}
