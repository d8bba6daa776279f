/*
 * Implements the link-mic controller on top of the Agora RtcEngine. It tracks your own uid, the
 * room id and an optional tile container. Calls are routed by uid: your own uid goes to local mic
 * and camera engine calls queued on a single-thread executor, while other uids go to remote stream
 * calls with the uid parsed as an int. Tile operations return early until attachViewContainer
 * supplies a container, and setMyId must run first, because isSelf compares against myId, which
 * starts empty and so matches nothing.
 */
package com.lorrorex.courser.threescreen.linkmic.agora;

import android.text.TextUtils;

import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.bean.rtm.RtmStudentInfo;
import com.lorrorex.courser.threescreen.linkmic.base.LinkMicController;
import com.lorrorex.courser.threescreen.linkmic.base.StudentViewContainer;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AgoraLinkMic implements LinkMicController<AGStudentView> {
    /**
     * Taken from the application when the object is built; most engine paths check it for null
     * before use.
     */
    private final RtcEngine rtcEngine;
    /**
     * Null until attachViewContainer and again after detachViews; every tile operation checks it.
     */
    private StudentViewContainer<AGStudentView> room;
    /**
     * Your own uid; kept here so it can be passed to a container attached later.
     */
    private String myId = "";
    private String liveRoomId = "";
    /**
     * Local mic and camera engine calls run on this executor, off the caller's thread. Tasks
     * run one at a time in submission order.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    private static AgoraLinkMic instance;

    /**
     * Builds a new controller on each call.
     */
    public static AgoraLinkMic create() {
        return new AgoraLinkMic();
    }

    private AgoraLinkMic() {
        rtcEngine = CourserApplication.getRtcEngine();
    }

    @Override
    public void applyVideoEncoderParams() {
        if (rtcEngine != null) {
            // Sets 160x120 video at 15 fps in fixed landscape orientation. It also runs on the
            // executor thread as the first step of enabling local video.
            VideoEncoderConfiguration configuration = new VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VD_160x120,
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    0,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE);
            rtcEngine.setVideoEncoderConfiguration(configuration);
            rtcEngine.enableWebSdkInteroperability(true);
        }
    }

    @Override
    public void updateStudentInfo(String studentUid, RtmStudentInfo info) {
        if (room == null) {
            return;
        }
        // An empty uid is ignored, so the container never gets an entry keyed by "".
        if (!TextUtils.isEmpty(studentUid)) {
            room.updateStudentInfo(studentUid, info);
        }
    }

    @Override
    public void closeStudent(String uid) {
        // Same as stopping with reason -1: for your own uid the engine also drops to audience, and
        // in every case the tile is removed.
        stopStudentStream(uid, -1);
    }

    @Override
    public boolean isSelf(String uid) {
        // An empty uid is never self, so while myId is still empty no uid counts as your own.
        return !TextUtils.isEmpty(uid) && myId.equals(uid);
    }

    @Override
    public Runnable getRunnable(String uid) {
        return null;
    }

    @Override
    public void putRunnable(String uid, Runnable r) {
    }

    @Override
    public void addStudentView(String uid) {
        // Skips duplicates; hasStudentView is also false when no container is attached.
        if (hasStudentView(uid))
            return;
        if (room == null) {
            return;
        }
        room.addStudentView(uid);
    }

    @Override
    public void enterLinkMic(){
        // Your own tile gets a fixed label instead of a name.
        RtmStudentInfo studentInfo = new RtmStudentInfo();
        studentInfo.name = "我";
        studentInfo.trtc_id = myId;
        String uid = studentInfo.trtc_id;
        if (room != null) {
            room.updateStudentInfo(uid, studentInfo);
            // The tile must exist before setStudentVideo, because setLocalVideoEnabled takes the
            // surface from it and returns without starting the camera if no tile is found.
            room.addStudentView(myId);
        }

        setStudentVideo(myId, true);
        setAudioEnabled(myId, true);
    }


    @Override
    public void setMicEnabled(boolean enabled) {
        if (rtcEngine == null) {
            return;
        }
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Enabling also takes the broadcaster role so the audio is published; disabling
                // leaves the role as it is.
                if (enabled) {
                    rtcEngine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER);
                    rtcEngine.enableLocalAudio(true);
                    rtcEngine.muteLocalAudioStream(false);
                } else {
                    rtcEngine.enableLocalAudio(false);
                    rtcEngine.muteLocalAudioStream(true);
                }
            }
        });
    }

    @Override
    public void leaveLinkMic() {
        release();
    }

    @Override
    public void setRemoteAudioEnabled(String uid, boolean enabled) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        // The uid must parse as an int, or Integer.parseInt throws NumberFormatException. For
        // "12345" with enabled false, this mutes stream 12345.
        rtcEngine.muteRemoteAudioStream(Integer.parseInt(uid), !enabled);
    }

    @Override
    public void closeLocalStream() {
        stopStudentStream(myId, -1);
    }


    @Override
    public void setLocalVideoEnabled(final String uid, final boolean enabled) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }

        if (room == null) {
            return;
        }

        // The tile is looked up on the caller's thread and captured, so the queued task binds to
        // this surface even if the tile is removed before the task runs.
        final AGStudentView studentView = room.getStudentView(uid);
        if (studentView == null) {
            return;
        }

        if (rtcEngine == null) {
            return;
        }
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    // Order matters: the encoder is configured and the broadcaster role taken
                    // before preview starts, and the local canvas uses uid 0.
                    applyVideoEncoderParams();
                    rtcEngine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER);
                    rtcEngine.startPreview();
                    rtcEngine.enableLocalVideo(true);
                    rtcEngine.muteLocalVideoStream(false);
                    rtcEngine.setupLocalVideo(new VideoCanvas(
                            studentView.getSurfaceView(),
                            VideoCanvas.RENDER_MODE_HIDDEN, 0));
                } else {
                    rtcEngine.enableLocalVideo(false);
                    rtcEngine.muteLocalVideoStream(true);
                    rtcEngine.stopPreview();
                }
            }
        });

    }

    @Override
    public void stopStudentStream(String uid, int reason) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        // Only the own stream changes engine state, queued after pending local tasks. For other
        // uids the tile is just removed.
        if (isSelf(uid) && rtcEngine != null) {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    rtcEngine.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_AUDIENCE);
                    rtcEngine.enableLocalVideo(false);
                    rtcEngine.enableLocalAudio(false);
                    rtcEngine.muteLocalVideoStream(true);
                    rtcEngine.muteLocalAudioStream(true);
                    rtcEngine.stopPreview();
                }
            });
        }
        // Tile removal happens at once on the caller's thread, so the tile can disappear before
        // the queued engine task has run.
        if (room == null) {
            return;
        }
        AGStudentView studentView = room.getStudentView(uid);
        if (studentView == null) {
            return;
        }
        room.removeStudentView(uid);
    }

    @Override
    public void setCameraViewVisibility(String uid, boolean visible) {
        if (room != null) {
            room.setCameraViewVisibility(uid, visible);
        }
    }

    @Override
    public boolean hasStudentView(String uid) {
        return room != null && room.getStudentView(uid) != null;
    }

    @Override
    public synchronized void setAudioEnabled(String uid, boolean enabled) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        if (isSelf(uid)) {
            setMicEnabled(enabled);
        } else {
            setRemoteAudioEnabled(uid, enabled);
        }
    }

    @Override
    public void setRemoteVideo(String uid, boolean enable) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        if (room == null) {
            return;
        }
        AGStudentView studentView = room.getStudentView(uid);
        if (studentView == null) {
            return;
        }
        if (enable) {
            // Binds the remote stream to the tile's surface by the parsed uid; disabling passes a
            // null view to unbind it.
            rtcEngine.enableVideo();
            rtcEngine.setupRemoteVideo(new VideoCanvas(
                    studentView.getSurfaceView(),
                    VideoCanvas.RENDER_MODE_HIDDEN, Integer.parseInt(uid)));
        } else {
            rtcEngine.setupRemoteVideo(new VideoCanvas(
                    null,
                    VideoCanvas.RENDER_MODE_HIDDEN, Integer.parseInt(uid)));
        }
    }

    @Override
    public void detachViews() {
        // Only drops the reference: the container is not released and engine state is left alone.
        room = null;
    }

    @Override
    public void attachViewContainer(StudentViewContainer<AGStudentView> studentViewContainer) {
        // Pushes the room id and own uid stored earlier, so a container attached after setMyId or
        // setLiveRoomId still gets them.
        room = studentViewContainer;
        room.setLiveRoomId(liveRoomId);
        room.setMyId(myId);
    }

    @Override
    public void showSelfView(){
        RtmStudentInfo studentInfo = new RtmStudentInfo();
        studentInfo.name = "我";
        studentInfo.trtc_id = myId;
        String uid = studentInfo.trtc_id;
        if (room != null) {
            room.updateStudentInfo(uid, studentInfo);
            room.addStudentView(myId);
        }
        setAudioEnabled(myId, true);
    }

    @Override
    public void release() {
        // Removes your own tile and queues the engine stop first, then lets the container release
        // everything else.
        closeLocalStream();
        if (room != null) {
            room.release();
        }
    }

    @Override
    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
        if (room != null) {
            room.setLiveRoomId(liveRoomId);
        }
    }

    @Override
    public void setMyId(String uid) {
        this.myId  = uid;
        if (room != null) {
            room.setMyId(uid);
        }
    }

    @Override
    public synchronized void setStudentVideo(String uid, boolean enable) {
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        // Own uid uses the queued local camera path, any other uid the remote render binding.
        if (isSelf(uid)) {
            setLocalVideoEnabled(uid, enable);
        } else {
            setRemoteVideo(uid, enable);
        }
        // Tile visibility is updated even when the video call above returned early, such as when
        // the tile was missing.
        if (room != null) {
            room.setCameraViewVisibility(uid, enable);
        }
    }
}
