// Stands in for the Tencent TRTC SDK's room engine (com.tencent.trtc.TRTCCloud), a host SDK not served on Maven Central; rooms are entered locally.
package com.tencent.trtc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The shared room engine. enterRoom succeeds locally and reports through onEnterRoom; the remote
 * users of the room are the ones a test (or a run) puts in with the inject methods, and their
 * events reach the listener as the cloud would send them. Views passed to startLocalPreview and
 * startRemoteView are bound to their stream; snapshotVideo draws the bound view. Every listener
 * call is posted to the main looper, as the SDK reports from its own thread.
 */
public class TRTCCloud {
    /** Error code of an enterRoom call with missing parameters. */
    static final int ERR_ENTER_ROOM_PARAM_NULL = -3316;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static TRTCCloud instance;
    private static int logLevel;
    private static boolean logCompressEnabled;
    private static boolean consoleEnabled;

    private final Context context;
    private TRTCCloudListener listener;
    private String roomKey;
    private String userId;
    private int role;
    private long enterTime;
    private TXCloudVideoView localView;
    private boolean localAudio;
    private int audioQuality;
    private boolean muteAllVideo;
    private boolean muteAllAudio;
    private int systemVolumeType;
    private TRTCCloudDef.TRTCRenderParams localRenderParams;
    private TRTCCloudDef.TRTCVideoEncParam encoderParam;
    /** Remote users in the room: user id to {video, sub stream, audio} availability. */
    private final Map<String, boolean[]> remoteUsers = new LinkedHashMap<>();
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private final Map<String, TRTCCloudDef.TRTCRenderParams> remoteRenderParams = new HashMap<>();
    private final Map<String, Boolean> mutedRemoteAudio = new HashMap<>();

    private TRTCCloud(Context context) {
        this.context = context;
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Leaves the room, if any, and drops the shared instance.
     */
    public static synchronized void destroySharedInstance() {
        if (instance != null) {
            instance.listener = null;
            instance.exitRoom();
            instance = null;
        }
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void setLogCompressEnabled(boolean enabled) {
        logCompressEnabled = enabled;
    }

    public static void setConsoleEnabled(boolean enabled) {
        consoleEnabled = enabled;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /**
     * Enters the room named by params (roomId, or the channel in businessInfo when roomId is not
     * positive). Missing app id, user id or signature fail with onError and a negative
     * onEnterRoom; otherwise onEnterRoom reports the time taken.
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        final long start = System.currentTimeMillis();
        if (params == null || params.sdkAppId == 0 || TextUtils.isEmpty(params.userId) || TextUtils.isEmpty(params.userSig)
                || (params.roomId <= 0 && TextUtils.isEmpty(params.businessInfo))) {
            final String message = "enterRoom: app id, user id, signature and room are required";
            post(new Event() {
                @Override
                public void deliver(TRTCCloudListener l) {
                    l.onError(ERR_ENTER_ROOM_PARAM_NULL, message, new Bundle());
                    l.onEnterRoom(ERR_ENTER_ROOM_PARAM_NULL);
                }
            });
            return;
        }
        roomKey = params.roomId > 0 ? String.valueOf(params.roomId) : params.businessInfo;
        userId = params.userId;
        role = params.role;
        enterTime = start;
        post(new Event() {
            @Override
            public void deliver(TRTCCloudListener l) {
                l.onEnterRoom(Math.max(1, System.currentTimeMillis() - start));
            }
        });
    }

    /**
     * Leaves the room: local streams stop, bound views and remote users are dropped and
     * onExitRoom reports 0.
     */
    public void exitRoom() {
        if (roomKey == null) {
            return;
        }
        roomKey = null;
        localView = null;
        localAudio = false;
        remoteViews.clear();
        remoteUsers.clear();
        post(new Event() {
            @Override
            public void deliver(TRTCCloudListener l) {
                l.onExitRoom(0);
            }
        });
    }

    public void switchRole(int role) {
        this.role = role;
    }

    public void startLocalAudio(int quality) {
        localAudio = true;
        audioQuality = quality;
    }

    public void stopLocalAudio() {
        localAudio = false;
    }

    /**
     * Binds view to the local camera; the first local frame is reported with user id "".
     */
    public void startLocalPreview(boolean frontCamera, final TXCloudVideoView view) {
        localView = view;
        if (view != null) {
            post(new Event() {
                @Override
                public void deliver(TRTCCloudListener l) {
                    l.onFirstVideoFrame("", TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, view.getWidth(), view.getHeight());
                }
            });
        }
    }

    public void stopLocalPreview() {
        localView = null;
    }

    /**
     * Binds view to a remote stream; when the user's stream is available its first frame is
     * reported.
     */
    public void startRemoteView(final String userId, final int streamType, final TXCloudVideoView view) {
        remoteViews.put(key(userId, streamType), view);
        boolean[] state = remoteUsers.get(userId);
        boolean available = state != null && (streamType == TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB ? state[1] : state[0]);
        if (view != null && available && !muteAllVideo) {
            post(new Event() {
                @Override
                public void deliver(TRTCCloudListener l) {
                    l.onFirstVideoFrame(userId, streamType, view.getWidth(), view.getHeight());
                }
            });
        }
    }

    public void stopRemoteView(String userId, int streamType) {
        remoteViews.remove(key(userId, streamType));
    }

    public void setLocalRenderParams(TRTCCloudDef.TRTCRenderParams params) {
        localRenderParams = params;
    }

    public void setRemoteRenderParams(String userId, int streamType, TRTCCloudDef.TRTCRenderParams params) {
        remoteRenderParams.put(key(userId, streamType), params);
    }

    public void muteAllRemoteVideoStreams(boolean mute) {
        muteAllVideo = mute;
    }

    public void muteAllRemoteAudio(boolean mute) {
        muteAllAudio = mute;
    }

    public void muteRemoteAudio(String userId, boolean mute) {
        mutedRemoteAudio.put(userId, mute);
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        encoderParam = param;
    }

    public void setSystemVolumeType(int type) {
        systemVolumeType = type;
    }

    /**
     * Draws the view bound to the stream (userId null or empty or the local user: the local
     * preview) into a bitmap; the listener gets null when no laid-out view is bound.
     */
    public void snapshotVideo(String userId, int streamType, final TRTCCloudListener.TRTCSnapshotListener snapshotListener) {
        if (snapshotListener == null) {
            return;
        }
        TXCloudVideoView view = TextUtils.isEmpty(userId) || userId.equals(this.userId)
                ? localView : remoteViews.get(key(userId, streamType));
        Bitmap bitmap = null;
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
        }
        final Bitmap result = bitmap;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                snapshotListener.onSnapshotComplete(result);
            }
        });
    }

    /** Puts a remote user into the room, as if it entered; returns false when not in a room. */
    public static boolean injectRemoteUserEnter(final String userId) {
        final TRTCCloud cloud = instance;
        if (cloud == null || cloud.roomKey == null || cloud.remoteUsers.containsKey(userId)) {
            return false;
        }
        boolean[] state = new boolean[3];
        cloud.remoteUsers.put(userId, state);
        cloud.reportUser(userId, state);
        return true;
    }

    /** Takes a remote user out of the room with the given reason; its streams stop first. */
    public static boolean injectRemoteUserLeave(final String userId, final int reason) {
        final TRTCCloud cloud = instance;
        if (cloud == null || cloud.roomKey == null) {
            return false;
        }
        boolean[] state = cloud.remoteUsers.remove(userId);
        if (state == null) {
            return false;
        }
        cloud.post(new Event() {
            @Override
            public void deliver(TRTCCloudListener l) {
                l.onRemoteUserLeaveRoom(userId, reason);
            }
        });
        return true;
    }

    /** Marks the camera stream of a remote user (entering it first) as available or not. */
    public static boolean injectUserVideoAvailable(final String userId, final boolean available) {
        return injectStream(userId, 0, available);
    }

    /** Marks the screen-share stream of a remote user as available or not. */
    public static boolean injectUserSubStreamAvailable(final String userId, final boolean available) {
        return injectStream(userId, 1, available);
    }

    /** Marks the audio of a remote user as available or not. */
    public static boolean injectUserAudioAvailable(final String userId, final boolean available) {
        return injectStream(userId, 2, available);
    }

    /** Delivers an SEI message of a remote user, as carried in its video stream. */
    public static boolean injectSEIMessage(final String userId, final byte[] data) {
        final TRTCCloud cloud = instance;
        if (cloud == null || cloud.roomKey == null || !cloud.remoteUsers.containsKey(userId)) {
            return false;
        }
        cloud.post(new Event() {
            @Override
            public void deliver(TRTCCloudListener l) {
                l.onRecvSEIMsg(userId, data);
            }
        });
        return true;
    }

    private static boolean injectStream(final String userId, final int stream, final boolean available) {
        final TRTCCloud cloud = instance;
        if (cloud == null || cloud.roomKey == null) {
            return false;
        }
        if (!cloud.remoteUsers.containsKey(userId)) {
            injectRemoteUserEnter(userId);
        }
        cloud.remoteUsers.get(userId)[stream] = available;
        cloud.post(new Event() {
            @Override
            public void deliver(TRTCCloudListener l) {
                if (stream == 0) {
                    l.onUserVideoAvailable(userId, available);
                } else if (stream == 1) {
                    l.onUserSubStreamAvailable(userId, available);
                } else {
                    l.onUserAudioAvailable(userId, available);
                }
            }
        });
        return true;
    }

    private void reportUser(final String userId, final boolean[] state) {
        post(new Event() {
            @Override
            public void deliver(TRTCCloudListener l) {
                l.onRemoteUserEnterRoom(userId);
                if (state[0]) {
                    l.onUserVideoAvailable(userId, true);
                }
                if (state[1]) {
                    l.onUserSubStreamAvailable(userId, true);
                }
                if (state[2]) {
                    l.onUserAudioAvailable(userId, true);
                }
            }
        });
    }

    private static String key(String userId, int streamType) {
        return userId + "#" + streamType;
    }

    /** One listener call, made on the main looper with the listener set at that time. */
    private interface Event {
        void deliver(TRTCCloudListener listener);
    }

    private void post(final Event event) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                TRTCCloudListener l = listener;
                if (l != null) {
                    event.deliver(l);
                }
            }
        });
    }
}
