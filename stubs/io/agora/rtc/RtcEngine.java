// Stands in for the Agora RTC SDK (io.agora.rtc), whose native engine cannot load in a JVM: the engine, kept as plain state with no media.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * One engine per process. It keeps the settings, role, mute flags and view bindings it is given
 * and reports joins and leaves through the handler passed to {@link #create}, posted on the main
 * thread. No audio or video flows: renderer views stay blank. Remote users exist only when a test
 * (or a run) announces them with {@link #injectUserJoined} and {@link #injectUserOffline}.
 * Methods return 0 on success and a negative error code otherwise.
 */
public class RtcEngine {

    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_REFUSED = -5;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;

    private static final int CONNECTION_STATE_DISCONNECTED = 1;
    private static final int CONNECTION_STATE_CONNECTING = 2;
    private static final int CONNECTION_STATE_CONNECTED = 3;
    private static final int CONNECTION_CHANGED_CONNECTING = 0;
    private static final int CONNECTION_CHANGED_JOIN_SUCCESS = 1;
    private static final int CONNECTION_CHANGED_LEAVE_CHANNEL = 5;

    private static final int LOCAL_AUDIO_STREAM_STATE_STOPPED = 0;
    private static final int LOCAL_AUDIO_STREAM_STATE_RECORDING = 1;

    private static RtcEngine instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private volatile IRtcEngineEventHandler handler;

    private int channelProfile;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private int audioProfile;
    private int audioScenario;
    private String logFile;
    private boolean videoEnabled;
    private boolean webSdkInteroperability;
    private boolean localAudioEnabled = true;
    private boolean localVideoEnabled = true;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean previewing;
    private boolean frontCamera = true;
    private boolean beautyEnabled;
    private BeautyOptions beautyOptions;
    private VideoEncoderConfiguration encoderConfiguration = new VideoEncoderConfiguration();
    private IMetadataObserver metadataObserver;

    private VideoCanvas localCanvas;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();
    private final Set<Integer> remoteAudioMuted = new HashSet<>();
    private final Set<Integer> remoteUsers = new LinkedHashSet<>();

    /** The channel joined, or null when not in one. */
    private String channel;
    private int localUid;
    private long joinedAt;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /** The process's engine, created on the first call; later calls return the same engine. */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (instance == null) {
            instance = new RtcEngine(handler);
        }
        return instance;
    }

    /** Leaves any channel without callbacks and drops the engine; create makes a new one. */
    public static synchronized void destroy() {
        if (instance != null) {
            synchronized (instance) {
                instance.handler = null;
                instance.clearChannel();
            }
            instance = null;
        }
    }

    /** A plain view to bind with setupLocalVideo or setupRemoteVideo; nothing is drawn into it. */
    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public synchronized int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    /** Stores the role; a change while in a channel is reported through onClientRoleChanged. */
    public synchronized int setClientRole(int role) {
        if (role != Constants.CLIENT_ROLE_BROADCASTER && role != Constants.CLIENT_ROLE_AUDIENCE) {
            return ERR_INVALID_ARGUMENT;
        }
        final int oldRole = clientRole;
        clientRole = role;
        if (channel != null && oldRole != role) {
            post(new Event() {
                @Override
                public void fire(IRtcEngineEventHandler h) {
                    h.onClientRoleChanged(oldRole, role);
                }
            });
        }
        return 0;
    }

    public synchronized int setAudioProfile(int profile, int scenario) {
        audioProfile = profile;
        audioScenario = scenario;
        return 0;
    }

    public synchronized int setLogFile(String filePath) {
        logFile = filePath;
        return 0;
    }

    public synchronized int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public synchronized int enableWebSdkInteroperability(boolean enabled) {
        webSdkInteroperability = enabled;
        return 0;
    }

    public synchronized int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        if (config == null) {
            return ERR_INVALID_ARGUMENT;
        }
        encoderConfiguration = config;
        return 0;
    }

    public synchronized int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        beautyEnabled = enabled;
        beautyOptions = options;
        return 0;
    }

    /** Sets (or with null, drops) the observer offered the metadata remote users send. */
    public synchronized int registerMediaMetadataObserver(IMetadataObserver observer, int type) {
        if (type != IMetadataObserver.VIDEO_METADATA) {
            return ERR_INVALID_ARGUMENT;
        }
        metadataObserver = observer;
        return 0;
    }

    /**
     * Joins channel as uid (0 lets the engine pick one). Reports onConnectionStateChanged
     * (connecting), onJoinChannelSuccess and onConnectionStateChanged (connected). Refused while
     * already in a channel.
     */
    public synchronized int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (channelName == null || channelName.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return ERR_JOIN_CHANNEL_REJECTED;
        }
        channel = channelName;
        localUid = uid != 0 ? uid : random.nextInt(Integer.MAX_VALUE - 1) + 1;
        joinedAt = SystemClock.elapsedRealtime();
        reportJoin(channelName, localUid);
        return 0;
    }

    /**
     * Moves an audience member from the current channel to channelName: reports onLeaveChannel
     * and then onJoinChannelSuccess. Refused for a broadcaster or when not in a channel.
     */
    public synchronized int switchChannel(String token, String channelName) {
        if (channelName == null || channelName.isEmpty()) {
            return ERR_INVALID_ARGUMENT;
        }
        if (channel == null || clientRole != Constants.CLIENT_ROLE_AUDIENCE) {
            return ERR_REFUSED;
        }
        final IRtcEngineEventHandler.RtcStats stats = sessionStats();
        int uid = localUid;
        clearChannel();
        post(new Event() {
            @Override
            public void fire(IRtcEngineEventHandler h) {
                h.onLeaveChannel(stats);
            }
        });
        channel = channelName;
        localUid = uid;
        joinedAt = SystemClock.elapsedRealtime();
        reportJoin(channelName, uid);
        return 0;
    }

    /** Leaves the channel, dropping the remote users, and reports onLeaveChannel. */
    public synchronized int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        final IRtcEngineEventHandler.RtcStats stats = sessionStats();
        clearChannel();
        post(new Event() {
            @Override
            public void fire(IRtcEngineEventHandler h) {
                h.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGED_LEAVE_CHANNEL);
                h.onLeaveChannel(stats);
            }
        });
        return 0;
    }

    /** Binds the local preview to canvas.view; null unbinds it. */
    public synchronized int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas != null && canvas.view != null ? canvas : null;
        return 0;
    }

    /** Binds canvas.uid's video to canvas.view; a null view unbinds that user. */
    public synchronized int setupRemoteVideo(VideoCanvas canvas) {
        if (canvas == null) {
            return ERR_INVALID_ARGUMENT;
        }
        if (canvas.view == null) {
            remoteCanvases.remove(canvas.uid);
        } else {
            remoteCanvases.put(canvas.uid, canvas);
        }
        return 0;
    }

    /** Turns the microphone on or off; a change is reported through onLocalAudioStateChanged. */
    public synchronized int enableLocalAudio(final boolean enabled) {
        if (localAudioEnabled != enabled) {
            localAudioEnabled = enabled;
            post(new Event() {
                @Override
                public void fire(IRtcEngineEventHandler h) {
                    h.onLocalAudioStateChanged(enabled ? LOCAL_AUDIO_STREAM_STATE_RECORDING
                            : LOCAL_AUDIO_STREAM_STATE_STOPPED, 0);
                }
            });
        }
        return 0;
    }

    public synchronized int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public synchronized int enableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
        return 0;
    }

    public synchronized int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public synchronized int muteRemoteAudioStream(int uid, boolean muted) {
        if (muted) {
            remoteAudioMuted.add(uid);
        } else {
            remoteAudioMuted.remove(uid);
        }
        return 0;
    }

    public synchronized int startPreview() {
        previewing = true;
        return 0;
    }

    public synchronized int stopPreview() {
        previewing = false;
        return 0;
    }

    /** Swaps between the front and the rear camera. */
    public synchronized int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    /**
     * Announces that uid joined the current channel: reports onUserJoined. False when not in a
     * channel, or uid is the local user or is already there.
     */
    public synchronized boolean injectUserJoined(final int uid) {
        if (channel == null || uid == localUid || !remoteUsers.add(uid)) {
            return false;
        }
        final int elapsed = elapsed();
        post(new Event() {
            @Override
            public void fire(IRtcEngineEventHandler h) {
                h.onUserJoined(uid, elapsed);
            }
        });
        return true;
    }

    /**
     * Announces that uid left the current channel for reason: reports onUserOffline. False when
     * uid is not in the channel.
     */
    public synchronized boolean injectUserOffline(final int uid, final int reason) {
        if (!remoteUsers.remove(uid)) {
            return false;
        }
        remoteAudioMuted.remove(uid);
        post(new Event() {
            @Override
            public void fire(IRtcEngineEventHandler h) {
                h.onUserOffline(uid, reason);
            }
        });
        return true;
    }

    /** Reports onRemoteVideoStateChanged for uid; false when uid is not in the channel. */
    public synchronized boolean injectRemoteVideoStateChanged(final int uid, final int state, final int reason) {
        if (!remoteUsers.contains(uid)) {
            return false;
        }
        final int elapsed = elapsed();
        post(new Event() {
            @Override
            public void fire(IRtcEngineEventHandler h) {
                h.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            }
        });
        return true;
    }

    /** Reports onConnectionStateChanged, as when the server moves or drops the connection. */
    public synchronized void injectConnectionStateChanged(final int state, final int reason) {
        post(new Event() {
            @Override
            public void fire(IRtcEngineEventHandler h) {
                h.onConnectionStateChanged(state, reason);
            }
        });
    }

    /**
     * Hands metadata sent by uid to the registered metadata observer on the main thread; false
     * when no observer is registered.
     */
    public synchronized boolean injectMetadataReceived(final byte[] buffer, final int uid) {
        final IMetadataObserver observer = metadataObserver;
        if (observer == null) {
            return false;
        }
        final long timeStampMs = System.currentTimeMillis();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                observer.onMetadataReceived(buffer, uid, timeStampMs);
            }
        });
        return true;
    }

    public synchronized boolean isInChannel() {
        return channel != null;
    }

    /** The channel joined, or null. */
    public synchronized String getChannelName() {
        return channel;
    }

    /** The local uid in the channel joined last. */
    public synchronized int getLocalUid() {
        return localUid;
    }

    public synchronized List<Integer> getRemoteUsers() {
        return new ArrayList<>(remoteUsers);
    }

    public synchronized int getClientRole() {
        return clientRole;
    }

    public synchronized boolean isLocalAudioEnabled() {
        return localAudioEnabled;
    }

    public synchronized boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    public synchronized boolean isLocalVideoEnabled() {
        return localVideoEnabled;
    }

    public synchronized boolean isLocalVideoMuted() {
        return localVideoMuted;
    }

    public synchronized boolean isRemoteAudioMuted(int uid) {
        return remoteAudioMuted.contains(uid);
    }

    public synchronized boolean isPreviewing() {
        return previewing;
    }

    public synchronized boolean isFrontCamera() {
        return frontCamera;
    }

    public synchronized VideoEncoderConfiguration getVideoEncoderConfiguration() {
        return encoderConfiguration;
    }

    /** The canvas the local preview is bound to, or null. */
    public synchronized VideoCanvas getLocalCanvas() {
        return localCanvas;
    }

    /** The canvas uid's video is bound to, or null. */
    public synchronized VideoCanvas getRemoteCanvas(int uid) {
        return remoteCanvases.get(uid);
    }

    private void reportJoin(final String channelName, final int uid) {
        post(new Event() {
            @Override
            public void fire(IRtcEngineEventHandler h) {
                h.onConnectionStateChanged(CONNECTION_STATE_CONNECTING, CONNECTION_CHANGED_CONNECTING);
                h.onJoinChannelSuccess(channelName, uid, 0);
                h.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGED_JOIN_SUCCESS);
            }
        });
    }

    /** Stats of the current session; only its length is known, no media was sent. */
    private IRtcEngineEventHandler.RtcStats sessionStats() {
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = elapsed() / 1000;
        return stats;
    }

    private void clearChannel() {
        channel = null;
        remoteUsers.clear();
        remoteAudioMuted.clear();
        remoteCanvases.clear();
    }

    /** Milliseconds since the channel was joined. */
    private int elapsed() {
        return (int) (SystemClock.elapsedRealtime() - joinedAt);
    }

    /** Runs event on the main thread with the handler set then, unless the engine was destroyed. */
    private void post(final Event event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IRtcEngineEventHandler h = handler;
                if (h != null) {
                    event.fire(h);
                }
            }
        });
    }

    /** A callback to deliver to the handler. */
    private interface Event {
        void fire(IRtcEngineEventHandler h);
    }
}
