/*
 * Drives the mic link through the TRTC SDK and keeps a StudentViewContainer of TXStudentView tiles
 * in step with it. State: the shared TRTCCloud instance, a nullable container that
 * attachViewContainer sets and detachViews clears, the own id, and the live-room id. Stream calls
 * split by uid, so the own id goes to local preview and mic while other uids go to remote view and
 * remote audio. enterLinkMic switches to the anchor role and shows the own tile with camera and
 * mic on. leaveLinkMic and release go through stopStudentStream to return to the audience role and
 * remove the own tile.
 */
package com.lorrorex.courser.threescreen.linkmic.tencent;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.courser.bean.rtm.RtmStudentInfo;
import com.lorrorex.courser.threescreen.linkmic.base.LinkMicController;
import com.lorrorex.courser.threescreen.linkmic.base.StudentViewContainer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

/**
 * 描述：关于腾讯视频的相应操作，都在这里；
 */
public class TencentLinkMicController implements LinkMicController<TXStudentView> {
    /** 容器，拥有studentview*/
    private StudentViewContainer<TXStudentView> studentViews;
    /** 设置腾讯渲染的参数*/
    private final TRTCCloudDef.TRTCRenderParams renderParams = new TRTCCloudDef.TRTCRenderParams();
    /** 我的id*/
    private String myId="";
    /** 直播间id*/
    private String liveRoomId="";
    private TRTCCloud trtcCloud;
    /**
     * Instances are made only through create(); every instance uses the same shared TRTCCloud from
     * the application context.
     */
    private TencentLinkMicController(){
        trtcCloud = TRTCCloud.sharedInstance(BaseApplication.getAppContext());

    }

    public static TencentLinkMicController create(){
        return new TencentLinkMicController();
    }
    @Override
    public void addStudentView(String uid) {
        if (studentViews != null&& !TextUtils.isEmpty(uid)) {
            studentViews.addStudentView(uid);
        }
    }

    @Override
    public boolean hasStudentView(String uid) {
        // Goes straight to the container without a null check on it.
        return studentViews.getStudentView(uid) != null;
    }

    @Override
    public Runnable getRunnable(String uid) {
        // runnableMap is a field of the interface, so it is static and shared by every controller.
        // Entries stay in it after release.
        return runnableMap.get(uid);
    }

    @Override
    public void updateStudentInfo(String uid, RtmStudentInfo info) {
        if (studentViews != null&& !TextUtils.isEmpty(uid)) {
            studentViews.updateStudentInfo(uid, info);
        }
    }

    @Override
    public void closeStudent(String uid) {
        stopStudentStream(uid, -1);
    }

    @Override
    public boolean isSelf(String uid) {
        // Until setMyId gives a non-empty id, no uid counts as self, and the own uid is handled as
        // a remote one.
        return !TextUtils.isEmpty(myId) && myId.equals(uid);
    }




    @Override
    public void enterLinkMic() {
        // The anchor role is needed before local video and audio are sent.
        trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
        RtmStudentInfo bean=new RtmStudentInfo();
        bean.name="我";
        bean.trtc_id=myId;
        if(studentViews!=null){
            studentViews.updateStudentInfo(myId, bean);
            // The own tile has to exist before setStudentVideo, because setLocalVideoEnabled
            // returns early when the container has no view for the uid.
            studentViews.addStudentView(myId);
        }
        // Turns on local preview into the own tile, then the mic through setAudioEnabled.
        setStudentVideo(myId, true);
        setAudioEnabled(myId,true);




    }

    @Override
    public void setMicEnabled(boolean on) {
        if (trtcCloud != null) {
            if (on) {
                // Turning the mic on also makes this client an anchor; turning it off only stops
                // audio and keeps the role.
                trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
                trtcCloud.startLocalAudio(2);
            } else {
                trtcCloud.stopLocalAudio();
            }
        }

    }

    @Override
    public void leaveLinkMic() {
        release();
    }

    @Override
    public void setRemoteAudioEnabled(String uid, boolean on) {
        if (TextUtils.isEmpty(uid)) return;
        if (trtcCloud != null) {
            // muteRemoteAudio takes the opposite flag, so on = true unmutes.
            trtcCloud.muteRemoteAudio(uid, !on);
        }
    }

    @Override
    public void closeLocalStream() {
        // Goes through the self branch of stopStudentStream, which also removes the own tile when
        // it exists.
        stopStudentStream(myId, -1);
    }

    @Override
    public void setLocalVideoEnabled(String uid, boolean on) {
        if (TextUtils.isEmpty(uid)) return;
        if (studentViews == null) return;
        TXStudentView studentView = studentViews.getStudentView(uid);
        if (studentView == null) return;
        if (trtcCloud != null) {
            if (on) {
                renderParams.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL;
                // The encoder settings are applied again each time the camera is turned on.
                applyVideoEncoderParams();
                trtcCloud.setLocalRenderParams(renderParams);
                trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);
                // Preview renders into the tile's TXCloudVideoView; the first argument picks the
                // front camera.
                trtcCloud.startLocalPreview(true, studentView.getTxCloudVideoView());
                trtcCloud.startLocalAudio(2);
            } else {
                // Turning off stops only the preview, and audio and role are unchanged.
                trtcCloud.stopLocalPreview();

            }
        }
    }

    @Override
    public void stopStudentStream(String uid, int streamType) {
        if (TextUtils.isEmpty(uid)) return;
        // For the own uid: back to audience, then stop preview and audio, even without a view.
        if (isSelf(uid)) {
            trtcCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
            trtcCloud.stopLocalPreview();
            trtcCloud.stopLocalAudio();
        }
        if (studentViews != null) {
            TXStudentView studentView = studentViews.getStudentView(uid);
            if (studentView != null) {
               // For others, only the big-stream view is stopped, and only when there is a view
               // for the uid.
               if(!isSelf(uid)) {
                   trtcCloud.stopRemoteView(uid, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
                }
                // The view is removed from the container only when it existed, for both the own
                // uid and others.
                studentViews.removeStudentView(uid);
            }
        }
    }


    @Override
    public void setRemoteVideo(String uid, boolean on) {
        if (TextUtils.isEmpty(uid)) return;
        // Only the uid is checked; the container is used without a null check.
        TXStudentView studentView = studentViews.getStudentView(uid);
        if (studentView == null) return;
        if (on) {
            renderParams.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL;
            trtcCloud.setRemoteRenderParams(uid, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, renderParams);
            TXCloudVideoView txCloudVideoView = studentView.getTxCloudVideoView();
            trtcCloud.startRemoteView(uid, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, txCloudVideoView);
            txCloudVideoView.setForeground(null);
        } else {
            TXCloudVideoView txCloudVideoView = studentView.getTxCloudVideoView();
            // While remote video is off, the tile's video view shows a red foreground, which the
            // on branch clears.
            txCloudVideoView.setForeground(new ColorDrawable(Color.RED));
            trtcCloud.stopRemoteView(uid, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);

        }

    }



    @Override
    public void detachViews() {
        // Only the reference is dropped; the views in the container are not released here.
        studentViews = null;
    }

    @Override
    public void attachViewContainer(StudentViewContainer<TXStudentView> studentsViews) {

        this.studentViews = studentsViews;
        // Pushes the stored ids into the new container, so setMyId and setLiveRoomId work whether
        // they are called before or after attaching.
        studentViews.setLiveRoomId(liveRoomId);
        studentViews.setMyId(myId);
    }

    @Override
    public void showSelfView() {
        RtmStudentInfo bean=new RtmStudentInfo();
        bean.name="我";
        bean.trtc_id=myId;
        // The same as enterLinkMic without the role switch or the camera; the mic call still
        // switches to the anchor role through setMicEnabled.
        if(studentViews!=null) {
            studentViews.updateStudentInfo(myId, bean);
            studentViews.addStudentView(myId);
        }
        setAudioEnabled(myId, true);
    }



    @Override
    public void release() {
        // Stops the local stream and removes the own tile first, then releases the container. The
        // container reference is kept until detachViews.
        closeLocalStream();
        if (studentViews != null) {
            studentViews.release();
        }
    }

    @Override
    public void putRunnable(String uid, Runnable runnable) {
        // Writes to the static map in the interface, so a later put for the same uid replaces the
        // entry for all controllers.
        runnableMap.put(uid, runnable);
    }



    @Override
    public void setCameraViewVisibility(String uid, boolean on) {
        // Nothing happens while no container is attached.
        if (studentViews != null) studentViews.setCameraViewVisibility(uid, on);
    }

    @Override
    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId=liveRoomId;
        if(studentViews!=null) {
            studentViews.setLiveRoomId(liveRoomId);
        }
    }

    @Override
    public void setMyId(String myId) {
        this.myId=myId;
        if(studentViews!=null) {
            studentViews.setMyId(myId);
        }
    }

    @Override
    public void applyVideoEncoderParams() {
        if (trtcCloud != null) {
            // 视频参数设置
            TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
            // Fixed settings: the resolution constant 50, 15 frames per second, landscape mode.
            encParam.videoResolution = 50;
            encParam.videoFps = 15;
            encParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE;
            trtcCloud.setVideoEncoderParam(encParam);
        }

    }

    @Override
    public void setStudentVideo(String uid, boolean on) {
        if (TextUtils.isEmpty(uid)) return;

        // For the own uid this starts or stops local preview; for others it starts or stops the
        // big remote stream.
        if (isSelf(uid)) {
            setLocalVideoEnabled(uid,on);
        } else {
            setRemoteVideo(uid,on);
        }

        if (studentViews != null) {
            // The container's camera visibility is updated even when the stream call above
            // returned early because no tile existed.
            studentViews.setCameraViewVisibility(uid, on);
        }
    }
    @Override
    public void setAudioEnabled(String uid, boolean on) {
        if (TextUtils.isEmpty(uid)) return;

        // For the own uid this goes through setMicEnabled, so turning it on also switches to the
        // anchor role.
        if (isSelf(uid)) {
            setMicEnabled(on);
        } else {
            setRemoteAudioEnabled(uid,on);
        }
    }

}
