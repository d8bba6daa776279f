/*
 * Base activity for Tencent TRTC live rooms, driven by a subclass in order: initTrtcCloud gets the
 * shared cloud and fit render params, setTrtcListener installs the callback router, and enterRoom
 * joins as audience. setAllowedUsers lists the user ids whose video counts as the main stream, and
 * listener callbacks sort remote users with isAllowedUser before calling abstract hooks. SEI
 * messages toggle isSwitchCamera and re-announce both streams, and joinImGroup forwards group
 * messages to messageListener. Remote media is muted on stop and unmuted on resume, and onDestroy
 * leaves the room, destroys the shared instance and releases the IM message manager.
 */
package com.lorrorex.courser.threescreen.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.bean.live.TXLiveConfigInfo;
import com.lorrorex.courser.common.util.NumberUtils;
import com.lorrorex.courser.barrage.LianmaiPresenter;
import com.lorrorex.courser.studycenter.bean.BusinessInfoBean;
import com.lorrorex.im.tx.msg.base.TxMessage;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import app.im.client.core.ImConstants;
import app.im.callback.MessageReceiveListener;

import java.util.ArrayList;
import java.util.List;

public abstract class TXLiveBaseActivity extends BaseActivity {

    /**
     * Null until initTrtcCloud; setTrtcListener and the remote view methods use it without a
     * check, so they must run after it.
     */
    protected TRTCCloud trtcCloud;
    private List<String> allowedUserIds;
    /**
     * Id of the allowed user whose main video is available, or empty once that video goes away.
     */
    protected String videoUserId = "";
    protected boolean isSwitchCamera;
    /**
     * Stays false between onStop and the next onResume, so onResume unmutes only when returning
     * from a stop, not on the first start.
     */
    private boolean isActive;
    private TRTCCloudDef.TRTCRenderParams renderParams;
    private final String tag = "TXLiveBaseActivity";
    protected LianmaiPresenter messageListener;

    /**
     * True only for a non-empty id equal to a non-empty entry; an empty id or a null or empty list
     * gives false. E.g. with entries "" and t1, t1 is allowed, while "" and t2 are not.
     */
    private boolean isAllowedUser(String userId) {
        if (TextUtils.isEmpty(userId) || allowedUserIds == null || allowedUserIds.isEmpty()) {
            return false;
        }

        for (String allowedUserId : allowedUserIds) {
            if (!TextUtils.isEmpty(allowedUserId) && userId.equals(allowedUserId)) {
                return true;
            }
        }
        return false;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive = true;
        checkMinVolume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves the room, then detaches the listener and drops the reference before destroying
        // the shared instance, and finally releases the IM message manager that
        // registerMessageListener set up.
        exitRoom();
        if (trtcCloud != null) {
            trtcCloud.setListener(null);
        }
        trtcCloud = null;
        TRTCCloud.destroySharedInstance();
        ImConstants.getInstance().getMessageManager().release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isActive) {
            isActive = true;
            if (trtcCloud != null) {
                trtcCloud.muteAllRemoteVideoStreams(false);
                trtcCloud.muteAllRemoteAudio(false);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (trtcCloud != null) {
            trtcCloud.muteAllRemoteVideoStreams(true);
            trtcCloud.muteAllRemoteAudio(true);
        }
        isActive = false;
    }

    private void setupTrtcLog() {
        // Static calls that configure the SDK's logging rather than this instance: level 4,
        // compressed logs, no console output.
        TRTCCloud.setLogLevel(4);
        TRTCCloud.setLogCompressEnabled(true);
        TRTCCloud.setConsoleEnabled(false);

    }

    private void registerMessageListener() {
        // The manager is reset before the new listener is installed; non-null messages reach
        // messageListener only if it is set when they arrive.
        ImConstants.getInstance().getMessageManager().reset();
        ImConstants.getInstance().getMessageManager().setMessageListener(new MessageReceiveListener() {
            @Override
            public void onMessageReceived(@NonNull TxMessage<?> message) {
                if (message == null) {
                    return;
                }
                if (messageListener != null) {
                    messageListener.handleMessage(message);
                }
            }
        });
    }


    protected void onSeiSwitchCamera(String remoteId, boolean isSwitchCamera) {
        // prepareSwitchCamera runs first, then both the main and the sub stream hooks are called
        // as available with the new switch state.
        prepareSwitchCamera();
        onMainVideoAvailable(remoteId, true, isSwitchCamera);
        onSubStreamAvailable(remoteId, true, isSwitchCamera);
    }

    protected abstract void prepareSwitchCamera();

    protected abstract void onSubStreamAvailable(String remoteId, boolean available, boolean isSwitchCamera);

    protected abstract void onMainVideoAvailable(String remoteId, boolean available, boolean isSwitchCamera);

    protected abstract void onOtherVideoAvailable(String remoteId, boolean available);

    protected void enterRoom(TXLiveConfigInfo liveConfigInfo, boolean isLargeRoom) {
        // Does nothing if the config or the cloud is missing. Joins the live scene as audience
        // with roomId -1; sdkAppId is converted with NumberUtils.toInt, and the channel (channel
        // for a large room, subChannel otherwise) goes into businessInfo as Gson JSON. Success
        // arrives later through onEnterRoom.
        if (liveConfigInfo == null || trtcCloud == null) {
            return;
        }
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = NumberUtils.toInt(liveConfigInfo.sdkAppId);
        params.userId = liveConfigInfo.userId;
        params.userSig = liveConfigInfo.sign;
        params.role = TRTCCloudDef.TRTCRoleAudience;
        params.roomId = -1;
        BusinessInfoBean businessInfo = new BusinessInfoBean(isLargeRoom ? liveConfigInfo.channel : liveConfigInfo.subChannel);
        params.businessInfo = new Gson().toJson(businessInfo);
        trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
    }

    protected abstract void onEnterRoomSuccess(long delayTime);

    /**
     * Stops local audio and preview before leaving; does nothing when trtcCloud is null, and is
     * called from onDestroy and on error -3301.
     */
    protected void exitRoom() {
        if (trtcCloud != null) {
            trtcCloud.stopLocalAudio();
            trtcCloud.stopLocalPreview();
            trtcCloud.exitRoom();
        }
    }

    protected void initTrtcCloud() {
        trtcCloud = TRTCCloud.sharedInstance(BaseApplication.getContext());
        setupTrtcLog();

        // The same fit-mode params are kept in renderParams and applied to each remote big and sub
        // stream as it becomes available.
        renderParams = new TRTCCloudDef.TRTCRenderParams();
        renderParams.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT;
        trtcCloud.setLocalRenderParams(renderParams);
    }

    protected void setAllowedUsers(List<String> allowedUserIds) {
        // Copies into a list owned here and clears earlier ids first, so later changes to the
        // caller's list have no effect.
        if (this.allowedUserIds == null) {
            this.allowedUserIds = new ArrayList<>();
        }
        this.allowedUserIds.clear();
        this.allowedUserIds.addAll(allowedUserIds);
    }

    protected void setTrtcListener() {
        trtcCloud.setListener(new TRTCCloudListener() {
            // Starts true, so the first report of quality 4 or more calls onNetworkGood; it fires
            // once per run of such reports and rearms when quality drops below 4. E.g. 2, 5, 6, 3,
            // 4 fires at 5 and at 4.
            private boolean networkGoodNotified = true;

            @Override
            public void onError(int errCode, String errMsg, Bundle extraInfo) {
                // Only error code -3301 is handled, by leaving the room; other errors are ignored.
                if (errCode == -3301) {
                    exitRoom();
                }
            }

            @Override
            public void onExitRoom(int reason) {
                MyLogger.d(tag, "onExitRoom");
            }

            @Override
            public void onRemoteUserEnterRoom(String userId) {
                MyLogger.d(tag, "远端主播进入房间了：" + userId);
                onRemoteUserEnter(isAllowedUser(userId), userId);
            }

            @Override
            public void onRemoteUserLeaveRoom(String userId, int reason) {
                MyLogger.d(tag, "远端主播离开房间了：userId：" + userId + ", reason: " + reason);
                onRemoteUserLeave(isAllowedUser(userId), userId, reason);
            }

            @Override
            public void onUserVideoAvailable(String userId, boolean available) {
                MyLogger.d(tag, "onUserVideoAvailable : " + userId + " , available : " + available + " , mIsSwitchCamera : " + isSwitchCamera);
                // Render params are applied to every user's big stream before the allowed-user
                // check.
                if (renderParams != null) {
                    trtcCloud.setRemoteRenderParams(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, renderParams);
                }
                // Allowed users drive the main video and videoUserId; any other user goes to
                // onOtherVideoAvailable.
                if (isAllowedUser(userId)) {
                    if (available) {
                        videoUserId = userId;
                    } else {
                        videoUserId = "";
                    }
                    onMainVideoAvailable(userId, available, isSwitchCamera);
                } else {
                    onOtherVideoAvailable(userId, available);
                }
            }

            @Override
            public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
                if (trtcQuality.quality >= 4) {
                    if (networkGoodNotified) {
                        onNetworkGood();
                        networkGoodNotified = false;
                    }
                } else {
                    networkGoodNotified = true;
                }
            }

            @Override
            public void onUserAudioAvailable(String userId, boolean available) {
                MyLogger.d(tag, "onUserAudioAvailable : " + userId);
                // Only users outside the allowed list are reported to onUserAudioChanged.
                if (!isAllowedUser(userId)) {
                    String msg = "正在连麦的用户 userId = " + userId + " available = " + available;
                    onUserAudioChanged(userId, available);
                }
            }

            @Override
            public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
                MyLogger.d(tag, "onFirstVideoFrame : " + streamType);
            }

            @Override
            public void onRecvSEIMsg(String userId, byte[] data) {
                // Payloads of two bytes or fewer are dropped, and the rest are decoded with the
                // platform default charset and matched by substring. onSeiSwitchCamera fires only
                // when the switch flag differs from isSwitchCamera, which is updated before the
                // call.
                if (data == null || data.length <= 2) {
                    return;
                }
                String value = new String(data);
                if (!TextUtils.isEmpty(value) && value.length() > 2) {
                    if (value.contains("\"type\":\"SWITCH_CAMERA\"")) {
                        if (value.contains("\"switch\":true")) {
                            if (isSwitchCamera) {
                                return;
                            }
                            isSwitchCamera = true;
                            onSeiSwitchCamera(userId, true);
                        } else if (value.contains("\"switch\":false")) {
                            if (!isSwitchCamera) {
                                return;
                            }
                            isSwitchCamera = false;
                            onSeiSwitchCamera(userId, false);
                        }
                    }
                }
            }

            @Override
            public void onUserSubStreamAvailable(String userId, boolean available) {
                MyLogger.d(tag, "屏幕分享: " + userId + " , available : " + available + " , mIsSwitchCamera : " + isSwitchCamera);
                // Sub streams are reported for every user, with no allowed-user check.
                if (renderParams != null) {
                    trtcCloud.setRemoteRenderParams(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB, renderParams);
                }
                onSubStreamAvailable(userId, available, isSwitchCamera);
            }

            @Override
            public void onConnectionLost() {
                MyLogger.d(tag, "onConnectionLost");
            }

            @Override
            public void onConnectionRecovery() {
                MyLogger.d(tag, "onConnectionRecovery");
            }

            @Override
            public void onEnterRoom(long delayTime) {
                // Volume type is set to media once the room is entered, before the subclass hook
                // receives the delay.
                trtcCloud.setSystemVolumeType(TRTCCloudDef.TRTCSystemVolumeTypeMedia);
                onEnterRoomSuccess(delayTime);
            }
        });
    }

    protected abstract void onNetworkGood();

    protected abstract void onUserAudioChanged(String userId, boolean available);

    protected abstract void onRemoteUserLeave(boolean isAllowedUser, String userId, int reason);

    protected abstract void onRemoteUserEnter(boolean isAllowedUser, String userId);

    /**
     * Starts the big stream of remoteId in videoView, or stops it; videoView is not used when
     * stopping.
     */
    protected void updateMainRemoteView(String remoteId, boolean available, TXCloudVideoView videoView) {
        if (available) {
            trtcCloud.startRemoteView(remoteId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, videoView);
        } else {
            trtcCloud.stopRemoteView(remoteId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        }
    }

    /**
     * Starts or stops the sub stream of remoteId in the same way.
     */
    protected void updateSubRemoteView(String remoteId, boolean available, TXCloudVideoView videoView) {
        if (available) {
            trtcCloud.startRemoteView(remoteId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB, videoView);
        } else {
            trtcCloud.stopRemoteView(remoteId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_SUB);
        }
    }

    protected abstract void onRoomJoined(String remoteId);

    protected void joinImGroup(String groupId) {
        // Does nothing for an empty id; otherwise groupId must parse as an int, or Integer.valueOf
        // throws NumberFormatException. The message listener is registered only when joinGroup
        // reports success.
        if (TextUtils.isEmpty(groupId)) {
            return;
        }

        ImConstants.ImGroupRequest imGroupRequest = ImConstants.getInstance().newGroupRequest().setGroupId(Integer.valueOf(groupId)).setEnabled(true);
        if (ImConstants.getInstance().joinGroup(this, imGroupRequest)) {
            //注册连麦消息的监听
            registerMessageListener();
        }
    }
}
