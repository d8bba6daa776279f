/*
 * Connects a student in a live class to real-time messaging. It logs in, joins one channel, sends
 * JSON mic messages built from the student's profile to the teacher peer or the whole channel, and
 * turns incoming channel and peer messages into calls on the view callback. The constructor
 * registers the client listener; onMuteAll or resume then logs in and joins the channel on
 * success, and logout leaves, unregisters and logs out. The send methods do nothing until joined
 * is true. Both listeners post their work to the app handler, where they update remoteControlled,
 * microphoneStarted, videoType, interactionId and lastResult.
 */
package com.lorrorex.courser.livetool;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.bean.rtm.RtmMessageCommonResult;
import com.lorrorex.courser.bean.rtm.RtmMessageResponseData;
import com.lorrorex.courser.bean.rtm.RtmMessageType;
import com.lorrorex.courser.bean.rtm.RtmResponseMessageBean;
import com.lorrorex.courser.bean.rtm.RtmStudentInfo;
import com.lorrorex.courser.common.util.FileUtils;
import com.lorrorex.courser.live.api.RtmStudentContract;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import java.util.List;
import java.util.Map;

/**
 * Rtm管理器
 */
public class RtmManager implements RtmStudentContract.RtmEventCallback {
    private final static String TAG = "c";
    private RtmClientListener clientListener;
    private RtmClient rtmClient;
    private Context context;
    /**
     * Receives every UI update; each call site checks it for null first, so a null view just drops
     * the update.
     */
    private RtmStudentContract.RtmStudentView callback;
    /**
     * Null until joinChannel creates it and again after leaveChannel; sendChannelMessage does
     * nothing while it is null.
     */
    private RtmChannel channel;

    private String channelName;
    private String rtmToken;
    private String rtmUserId;
    /**
     * Destination of every peer message the student-side senders send; changed only through
     * setPeerId or setTeacherId.
     */
    private String peerId;
    private String unifiedId;
    private RtmChatManager chatManager;
    private String subClassName;
    private String subClassId;
    /**
     * Last common-format message parsed by either listener; each such message overwrites it, even
     * if dispatching it later throws.
     */
    private RtmMessageCommonResult lastResult;
    /**
     * Taken from the most recent incoming message whose data carried a non-empty interactionId;
     * later messages without one leave it as is.
     */
    private String interactionId;
    /**
     * Turns true when login starts and again when a channel join succeeds, and is cleared on login
     * failure, join failure and logout. It blocks repeat logins and gates every outgoing message.
     */
    private boolean joined = false;
    /**
     * Counts login attempts and logouts; a login success joins the channel only if no newer
     * attempt or logout has changed it in the meantime.
     */
    private volatile int loginSeq = 0;
    /**
     * The videoType from the last teacher mic message that was acted on, 0 until one arrives; it
     * is echoed back in every outgoing message.
     */
    private int videoType;
    /**
     * Holds the reversed level from setSignal, 0 until that is called; it is sent in every profile
     * built by buildResponse.
     */
    private int signal;
    //是否被老师控制台远程控制了
    public boolean remoteControlled = false;
    //是否点名开始了但是还没结束
    private boolean microphoneStarted = false;

    public RtmManager(Context context, RtmStudentContract.RtmStudentView callback, String unifiedId, String channelName,
                      String rtmToken, String rtmUserId, String peerId, String subClassName, String subClassId) {
        this.context = context;
        this.callback = callback;
        this.unifiedId = unifiedId;
        this.channelName = channelName;
        this.rtmToken = rtmToken;
        this.rtmUserId = rtmUserId;
        this.peerId = peerId;
        this.subClassName = subClassName;
        this.subClassId = subClassId;
        // Only the client listener is registered here, before any login; nothing is sent until
        // onMuteAll.
        initClient();
    }

    /**
     * 初始化Client
     */
    private void initClient() {
        chatManager = CourserApplication.getAgoraHelper();
        rtmClient = chatManager.getRtmClient();
        rtmClient.setLogFileSize(2048);
        rtmClient.setLogFilter(15);
        rtmClient.setLogFile(FileUtils.getLogFilePath(BaseApplication.getContext()));
        clientListener = new ClientListener();
        // Only this method adds the listener; logout removes it, and nothing in this class adds it
        // back.
        chatManager.addListener(clientListener);
    }

    /**
     * 发送频道消息
     *
     * @param content 发送内容
     */
    private void sendChannelMessage(final String content) {
        // Without a channel (before joinChannel or after leaveChannel) the message is dropped with
        // no callback; the result callbacks only log.
        if (rtmClient != null && channel != null) {
            RtmMessage message = rtmClient.createMessage();
            message.setText(content);
            channel.sendMessage(message, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    MyLogger.e("onSuccess", "发送频道消息成功" + content);
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    int errorCode = errorInfo.getErrorCode();
                    MyLogger.e("onSuccess", "发送频道失败" + errorInfo.toString());
                }
            });
        }
    }

    /**
     * 发送点对点消息
     *
     * @param content 发送内容
     */
    private void sendPeerMessage(final RtmMessageType rtmMessageType, final String content, String userId, final RtmStudentInfo info) {
        // Peer sends check only rtmClient, not channel, so they can go out while the channel is
        // still joining or after leaveChannel.
        if (rtmClient != null) {
            RtmMessage message = rtmClient.createMessage();
            message.setText(content);
            rtmClient.sendMessageToPeer(userId + "", message, chatManager.getSendOptions(), new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    // The view updates run on the app handler rather than on the thread that
                    // delivered the send result.
                    BaseApplication.getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            MyLogger.e("onSuccess", "发送点对点消息成功content===" + content + "rtmMessageType=====" + rtmMessageType + "userId===" + userId);

                            // Only three types change the view after a successful send:
                            // MICROPHONE_APP_AGREE shows the student's details, MICROPHONE_HANDUP
                            // hides the loading state, and MICROPHONE_CANCEL_HANDUP shows the
                            // ready state. MICROPHONE_HANGUP and MICROPHONE_APP_REJECT only log.
                            // For example, requestMic sends MICROPHONE_HANDUP, and on success
                            // hideRtmLoading runs.
                            switch (rtmMessageType) {
                                case MICROPHONE_APP_AGREE:
                                    if (callback != null) {
                                        callback.showStudentDetail(info);
                                    }
                                    break;
                                case MICROPHONE_HANDUP:
                                    if (callback != null) {
                                        callback.hideRtmLoading();
                                    }
                                    break;
                                case MICROPHONE_CANCEL_HANDUP:
                                    if (callback != null) {
                                        callback.showRtmReady();
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    // A failed send calls no view method; only the error code is read.
                    int errorCode = errorInfo.getErrorCode();
                }
            });
        }
    }

    /**
     * 频道监听事件
     */
    class ChannelListener implements RtmChannelListener {

        /**
         * Member count, attribute and membership events are ignored; only onMessageReceived acts.
         */
        @Override
        public void onMemberCountUpdated(int memberCount) {
        }

        @Override
        public void onAttributesUpdated(List<RtmChannelAttribute> list) {

        }

        @Override
        public void onMessageReceived(final RtmMessage message, final RtmChannelMember fromMember) {
            // Parsing and dispatch run on the app handler, which is also where remoteControlled,
            // microphoneStarted and videoType are written.
            BaseApplication.getHandler().post(new Runnable() {
                // Held per posted message, so each message parses into its own object.
                private RtmMessageResponseData responseData;

                @Override
                public void run() {
                    String content = message.getText();
                    MyLogger.e(TAG,"Channel content == "+content);
                    try {
                        MyLogger.e("onSuccess", "Channel:    content:    " + content);
                        JsonParser parser = new JsonParser();
                        JsonObject object = parser.parse(content).getAsJsonObject();
                        // The text must be a JSON object with a type; anything else throws and is
                        // dropped by the catch at the end.
                        String type = object.get("type").getAsString();
                        JsonElement notice = object.get("wholeBodySize");
                        // The notice is shown before the type is looked at, so a wholeBodySize on
                        // any message type, SWITCH_CHANNEL included, still reaches showRtmNotice.
                        if (notice != null) {
                            String wholeBodySize = notice.getAsString();
                            if (callback != null && !TextUtils.isEmpty(wholeBodySize)) {
                                callback.showRtmNotice(wholeBodySize);
                            }
                        }
                        // MICROPHONE_APP_AGREE uses the userprofile shape of
                        // RtmMessageResponseData, the same shape onStudentHandUp broadcasts. It
                        // leaves lastResult, interactionId, videoType and both mic flags
                        // untouched.
                        if (type.equals("MICROPHONE_APP_AGREE")) {
                            responseData = new Gson().fromJson(content, RtmMessageResponseData.class);
                            if (responseData != null && responseData.type != null) {
                                if (callback != null) {
                                    switch (RtmMessageType.parse(responseData.type)) {
                                        case MICROPHONE_APP_AGREE:
                                            MyLogger.e("TAG", "111111111111111111客户端同意单人连麦1111111111111111111111");
                                            callback.showStudentTurn(responseData.data.userprofile, responseData.videoType);
                                            MyLogger.e("onSuccess", "Channel:    MICROPHONE_APP_AGREE");
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        } else if (type.equals("SWITCH_CHANNEL")) {
                            if (callback != null) {
                                callback.showRtmError();
                            }

                        } else {
                            // Every other type is read as RtmMessageCommonResult; unknown types
                            // still overwrite lastResult and may set interactionId before falling
                            // to default.
                            lastResult = new Gson().fromJson(content, RtmMessageCommonResult.class);
                            // With no callback, even interactionId is not recorded.
                            if (lastResult != null && lastResult.type != null && callback != null) {
                                if (lastResult.data != null && !TextUtils.isEmpty(lastResult.data.interactionId)) {
                                    interactionId = lastResult.data.interactionId;
                                }
                                switch (RtmMessageType.parse(lastResult.type)) {
                                    // Marks a roll call as running, which is what lets a later
                                    // channel MICROPHONE_END through. If data is missing, the flag
                                    // and videoType are already set when reading the timeout
                                    // throws.
                                    case MICROPHONE_START:
                                        microphoneStarted = true;
                                        videoType = lastResult.videoType;
                                        callback.showGroupCount(lastResult.data.timeout, lastResult.videoType);
                                        MyLogger.e("onSuccess", "Channel:    MICROPHONE_START");
                                        break;
                                    // 结束全部
                                    case MICROPHONE_END_ALL:
                                        // Ends every mic session by clearing both flags, so
                                        // channel AGREE, SINGLE_CANCEL and SINGLE_AGREE messages
                                        // are handled again. The selected user may be absent and
                                        // is then passed as null. The last argument is false on
                                        // this channel path and true on the peer path.
                                        remoteControlled = false;
                                        microphoneStarted = false;
                                        videoType = lastResult.videoType;
                                        if (lastResult != null && lastResult.data != null && lastResult.data.selectedUser != null) {
                                            callback.showStudentSpeaking(lastResult.data.selectedUser, lastResult.videoType, false);
                                        } else {
                                            callback.showStudentSpeaking(null, lastResult.videoType, false);
                                        }
                                        MyLogger.e("onSuccess", "Channel:    MICROPHONE_END_ALL");
                                        break;
                                    // 只在点名进行中处理
                                    case MICROPHONE_END:
                                        // Outside a running roll call the message is dropped
                                        // whole, and videoType keeps its old value.
                                        if (microphoneStarted) {
                                            videoType = lastResult.videoType;
                                            callback.showStudentPermission(lastResult.data.selectedUser, lastResult.videoType, false);
                                            MyLogger.e("onSuccess", "Channel:    MICROPHONE_END");
                                        }
                                        break;
                                    case MICROPHONE_AGREE:
                                        // Skipped after any peer AGREE, SINGLE_CANCEL,
                                        // SINGLE_AGREE or END set remoteControlled. For example, a
                                        // peer MICROPHONE_AGREE followed by this channel message
                                        // shows the rank once, and only a channel
                                        // MICROPHONE_END_ALL lets the next one through.
                                        if (!remoteControlled) {
                                            videoType = lastResult.videoType;
                                            callback.showStudentRank(lastResult.data.selectedUser, lastResult.videoType);
                                            MyLogger.e("onSuccess", "Channel:    MICROPHONE_AGREE:    selectedUser" + lastResult.toString());
                                        }
                                        break;
                                    // 取消单人连麦
                                    case MICROPHONE_SINGLE_CANCEL:
                                        if (!remoteControlled) {
                                            videoType = lastResult.videoType;
                                            callback.showStudentScore(lastResult.data.selectedUser, lastResult.videoType);
                                            MyLogger.e("onSuccess", "Channel:    MICROPHONE_SINGLE_CANCEL");
                                        }
                                        break;
                                    // 单人连麦
                                    case MICROPHONE_SINGLE_AGREE:
                                        if (!remoteControlled) {
                                            videoType = lastResult.videoType;
                                            callback.showStudentStatus(lastResult.data.timeout, lastResult.data.selectedUser, lastResult.videoType);
                                            MyLogger.e("onSuccess", "Channel:    MICROPHONE_SINGLE_AGREE");
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    } catch (Exception e) {
                        MyLogger.e("onSuccess", "Channel:    error:    " + e.toString());
                    }
                }
            });
        }

        @Override
        public void onMemberJoined(RtmChannelMember rtmChannelMember) {

        }

        @Override
        public void onMemberLeft(RtmChannelMember rtmChannelMember) {

        }
    }

    /**
     * 点对点消息监听事件
     */
    class ClientListener implements RtmClientListener {

        /**
         * Connection state changes cause no action.
         */
        @Override
        public void onConnectionStateChanged(int state, int reason) {
            BaseApplication.getHandler().post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

        @Override
        public void onMessageReceived(final RtmMessage message, final String peerId) {
            BaseApplication.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    String content = message.getText();
                    MyLogger.e(TAG,"Client content == "+content);
                    try {
                        // Peer messages are read only as RtmMessageCommonResult; there is no
                        // separate MICROPHONE_APP_AGREE or SWITCH_CHANNEL branch as on the channel
                        // path.
                        lastResult = new Gson().fromJson(content, RtmMessageCommonResult.class);
                        if (lastResult != null && lastResult.type != null && callback != null) {
                            if (lastResult.data != null&& !TextUtils.isEmpty(lastResult.data.interactionId)) {
                                interactionId = lastResult.data.interactionId;
                            }
                            // Here wholeBodySize comes from the parsed bean rather than from the
                            // raw JSON, and it is shown before dispatch for every type.
                            if (callback != null && !TextUtils.isEmpty(lastResult.wholeBodySize)) {
                                callback.showRtmNotice(lastResult.wholeBodySize);
                            }
                            switch (RtmMessageType.parse(lastResult.type)) {
                                // 设置画面模式
                                case SETTING_VIDEO_SWITCH:
                                    callback.showMessageResult(lastResult);
                                    MyLogger.e("onSuccess", "Client:    SETTING_VIDEO_SWITCH");
                                    break;
                                case MICROPHONE_AGREE:
                                    // Each of these direct teacher mic messages sets
                                    // remoteControlled, which makes the channel copies of AGREE,
                                    // SINGLE_CANCEL and SINGLE_AGREE be skipped.
                                    remoteControlled = true;
                                    videoType = lastResult.videoType;
                                    callback.showStudentRank(lastResult.data.selectedUser, lastResult.videoType);
                                    MyLogger.e("onSuccess", "Client:    MICROPHONE_AGREE:   selectedUser:   " + lastResult.toString());
                                    break;
                                // 取消单人连麦
                                case MICROPHONE_SINGLE_CANCEL:
                                    remoteControlled = true;
                                    videoType = lastResult.videoType;
                                    callback.showStudentScore(lastResult.data.selectedUser, lastResult.videoType);
                                    MyLogger.e("onSuccess", "Client:    MICROPHONE_SINGLE_CANCEL");
                                    break;
                                // 单人连麦
                                case MICROPHONE_SINGLE_AGREE:
                                    // Also marks the roll call as running, so a following channel
                                    // MICROPHONE_END is handled.
                                    microphoneStarted = true;
                                    remoteControlled = true;
                                    videoType = lastResult.videoType;
                                    callback.showStudentStatus(lastResult.data.timeout, lastResult.data.selectedUser, lastResult.videoType);
                                    MyLogger.e("onSuccess", "Client:    MICROPHONE_SINGLE_AGREE");
                                    break;
                                // Unlike the channel path, no running roll call is required, and
                                // the last argument is true.
                                case MICROPHONE_END:
                                    remoteControlled = true;
                                    videoType = lastResult.videoType;
                                    callback.showStudentPermission(lastResult.data.selectedUser, lastResult.videoType, true);
                                    MyLogger.e("onSuccess", "Client:    MICROPHONE_END:    " + lastResult.toString());
                                    break;
                                // 结束全部
                                case MICROPHONE_END_ALL:
                                    // Clears microphoneStarted but, unlike the channel path,
                                    // leaves remoteControlled set.
                                    microphoneStarted = false;
                                    videoType = lastResult.videoType;
                                    if (lastResult != null && lastResult.data != null && lastResult.data.selectedUser != null) {
                                        callback.showStudentSpeaking(lastResult.data.selectedUser, lastResult.videoType, true);
                                    } else {
                                        callback.showStudentSpeaking(null, lastResult.videoType, true);
                                    }
                                    MyLogger.e("onSuccess", "Client:    MICROPHONE_END_ALL:   " + lastResult.toString());
                                    break;
                                default:
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        // Only the exception message is logged, and the message is dropped.
                        MyLogger.e("onSuccess", "Client:    error:    " + e.getMessage());

                    }
                }
            });
        }

        @Override
        public void onTokenExpired() {

        }

        @Override
        public void onPeersOnlineStatusChanged(Map<String, Integer> map) {

        }
    }

    /**
     * Null until a message with a non-empty interactionId arrives; never cleared afterwards,
     * logout included.
     */
    public String getInteractionId() {
        return interactionId;
    }

    @Override
    public void onMuteAll() {
        if (joined) {
            return;
        }
        // Because joined is already true, peer sends go out during the login too; channel sends
        // still wait for joinChannel.
        joined = true;
        final int seq = ++loginSeq;
        rtmClient.login(rtmToken, rtmUserId, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                BaseApplication.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        MyLogger.e("onSuccess", "登录成功");
                        //登录成功就进入房间
                        if (seq == loginSeq) {
                            joinChannel();
                        }
                    }
                });

            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                joined = false;
                MyLogger.e("onSuccess", "登录失败" + errorInfo.toString());
            }
        });
    }

    /**
     * Sends MICROPHONE_HANGUP with the current videoType and this student's profile to peerId,
     * only once joined. The other four peer senders below differ only in the type they send.
     */
    @Override
    public void onStudentJoin(RtmStudentInfo info) {
        if (joined) {
            RtmMessageResponseData responseData = new RtmMessageResponseData();
            responseData.type = RtmMessageType.getCurrentMessageType(RtmMessageType.MICROPHONE_HANGUP);
            responseData.videoType = videoType;
            RtmResponseMessageBean rtmResponseMessageBean = buildResponse(info);
            responseData.data = rtmResponseMessageBean;
            Gson gson = new Gson();
            String messageResult = gson.toJson(responseData);
            sendPeerMessage(RtmMessageType.MICROPHONE_HANGUP, messageResult, peerId, info);
        }
    }

    @Override
    public void onStudentLeave(RtmStudentInfo info) {
        // Sends MICROPHONE_APP_AGREE to the teacher peer; on success the view shows the student's
        // details.
        if (joined) {
            RtmMessageResponseData responseData = new RtmMessageResponseData();
            responseData.type = RtmMessageType.getCurrentMessageType(RtmMessageType.MICROPHONE_APP_AGREE);
            responseData.videoType = videoType;
            RtmResponseMessageBean rtmResponseMessageBean = buildResponse(info);
            responseData.data = rtmResponseMessageBean;
            Gson gson = new Gson();
            String messageResult = gson.toJson(responseData);
            sendPeerMessage(RtmMessageType.MICROPHONE_APP_AGREE, messageResult, peerId, info);
        }
    }

    public int getVideoType() {
        return videoType;
    }

    /** The camera state the teacher asked for with the last mic message: 2 means camera on. */
    public int getCameraState() {
        // Reads the same field as getVideoType.
        return videoType;
    }

    /** This student's unified id in the room. */
    public String getUuid() {
        // The same id is stamped into every outgoing profile by buildResponse, whatever the passed
        // info holds.
        return unifiedId;
    }

    /** Tells the teacher the student hung up the mic (the same message as onStudentJoin). */
    public void hangUp(RtmStudentInfo info) {
        onStudentJoin(info);
    }

    /** The same as hangUp. */
    public void onStudentHangUp(RtmStudentInfo info) {
        onStudentJoin(info);
    }

    /** Takes back a raised hand (the same message as onStudentKicked). */
    public void cancelHandUp(RtmStudentInfo info) {
        onStudentKicked(info);
    }

    /** Raises the hand to ask for the mic (the same message as onStudentMuted). */
    public void requestMic(RtmStudentInfo info) {
        onStudentMuted(info);
    }

    /** Accepts the teacher's mic invitation (the same message as onStudentLeave). */
    public void acceptSingleMic(RtmStudentInfo info) {
        onStudentLeave(info);
    }

    /** Turns the teacher's mic invitation down (the same message as onStudentSpeak). */
    public void rejectSingleMic(RtmStudentInfo info) {
        onStudentSpeak(info);
    }

    /** Tells the whole channel the student is on the mic now (the same message as onStudentHandUp). */
    public void startSingleMic(RtmStudentInfo info) {
        onStudentHandUp(info);
    }

    /** The same as startSingleMic. */
    public void onStudentConnected(RtmStudentInfo info) {
        onStudentHandUp(info);
    }

    /** Sets the channel to join next; the same as setChannelName. */
    public void setChannel(String channelName) {
        // An empty or null name is ignored, so the previous channel stays.
        setChannelName(channelName);
    }

    /** Sets the teacher peer messages go to; the same as setPeerId. */
    public void setTeacherId(String teacherId) {
        // An empty or null id is ignored, so the previous teacher stays.
        setPeerId(teacherId);
    }

    /**
     * Leaves the current channel and joins the (possibly new) channel again; before the login it
     * logs in first, as onMuteAll does.
     */
    public void rejoin() {
        // Leaving first means the old channel is gone even if the join afterwards fails. While
        // joined it joins directly, and joinChannel then finds no channel to leave; otherwise it
        // logs in, which joins only after a successful login.
        leaveChannel();
        if (joined) {
            joinChannel();
        } else {
            onMuteAll();
        }
    }

    /** Logs in and joins the channel (onMuteAll), unless that has been started already. */
    public void resume() {
        // Does nothing while joined is true, so it cannot start a second login.
        onMuteAll();
    }

    @Override
    public void onStudentHandUp(RtmStudentInfo info) {
        // The only sender that goes to the whole channel. Its MICROPHONE_APP_AGREE is what the
        // channel listener turns into showStudentTurn when received, and it is dropped if no
        // channel exists.
        if (joined) {
            RtmMessageResponseData responseData = new RtmMessageResponseData();
            responseData.type = RtmMessageType.getCurrentMessageType(RtmMessageType.MICROPHONE_APP_AGREE);
            responseData.videoType = videoType;
            RtmResponseMessageBean rtmResponseMessageBean = buildResponse(info);
            responseData.data = rtmResponseMessageBean;
            Gson gson = new Gson();
            String messageResult = gson.toJson(responseData);
            sendChannelMessage(messageResult);
        }
    }

    @Override
    public void onStudentSpeak(RtmStudentInfo info) {
        // Sends MICROPHONE_APP_REJECT to the teacher peer; success only logs.
        if (joined) {
            RtmMessageResponseData responseData = new RtmMessageResponseData();
            responseData.type = RtmMessageType.getCurrentMessageType(RtmMessageType.MICROPHONE_APP_REJECT);
            responseData.videoType = videoType;
            RtmResponseMessageBean rtmResponseMessageBean = buildResponse(info);
            responseData.data = rtmResponseMessageBean;
            Gson gson = new Gson();
            String messageResult = gson.toJson(responseData);
            sendPeerMessage(RtmMessageType.MICROPHONE_APP_REJECT, messageResult, peerId, info);
        }
    }

    @Override
    public void onStudentMuted(RtmStudentInfo info) {
        // Sends MICROPHONE_HANDUP to the teacher peer; on success the loading state is hidden.
        if (joined) {
            RtmMessageResponseData responseData = new RtmMessageResponseData();
            responseData.type = RtmMessageType.getCurrentMessageType(RtmMessageType.MICROPHONE_HANDUP);
            responseData.videoType = videoType;
            RtmResponseMessageBean rtmResponseMessageBean = buildResponse(info);
            responseData.data = rtmResponseMessageBean;
            Gson gson = new Gson();
            String messageResult = gson.toJson(responseData);
            sendPeerMessage(RtmMessageType.MICROPHONE_HANDUP, messageResult, peerId, info);
        }
    }

    @Override
    public void onStudentKicked(RtmStudentInfo info) {
        // Sends MICROPHONE_CANCEL_HANDUP to the teacher peer; on success the view shows the ready
        // state.
        if (joined) {
            RtmMessageResponseData responseData = new RtmMessageResponseData();
            responseData.type = RtmMessageType.getCurrentMessageType(RtmMessageType.MICROPHONE_CANCEL_HANDUP);
            responseData.videoType = videoType;
            RtmResponseMessageBean rtmResponseMessageBean = buildResponse(info);
            responseData.data = rtmResponseMessageBean;
            Gson gson = new Gson();
            String messageResult = gson.toJson(responseData);
            sendPeerMessage(RtmMessageType.MICROPHONE_CANCEL_HANDUP, messageResult, peerId, info);
        }
    }

    /**
     * Builds a fresh profile, so the passed info is never modified. Name, avatar and le_id come
     * from info, while unifiedId, signal and both subclass fields come from this manager. A null
     * info throws NullPointerException back to the caller, since no sender checks it.
     */
    private RtmResponseMessageBean buildResponse(RtmStudentInfo info) {
        RtmResponseMessageBean rtmResponseMessageBean = new RtmResponseMessageBean();
        RtmStudentInfo rtmStudentInfo = new RtmStudentInfo();
        rtmStudentInfo.le_id = info.le_id;
        rtmStudentInfo.avatar = info.avatar;
        rtmStudentInfo.unifiedId = unifiedId;
        rtmStudentInfo.name = info.name;
        rtmStudentInfo.deviceType = info.deviceType;
        rtmStudentInfo.le_id = info.le_id;
        // Overrides the copied deviceType, so every profile goes out with 2; info with deviceType
        // 1 is still sent as 2.
        rtmStudentInfo.deviceType = 2;
        rtmStudentInfo.signal = signal;
        rtmStudentInfo.subClassName = subClassName;
        rtmStudentInfo.subClassId = subClassId;
        rtmResponseMessageBean.userprofile = rtmStudentInfo;
        return rtmResponseMessageBean;
    }

    /**
     * 加入频道
     */
    public void joinChannel() {
        // Each call leaves any held channel, creates a new channel object with a fresh
        // ChannelListener and replaces the field; joined then follows the join result.
        if (rtmClient != null) {
            leaveChannel();
            // The field is set before the join completes, so sendChannelMessage will already try
            // to send during the join.
            channel = rtmClient.createChannel(channelName, new ChannelListener());
            // If no channel is created, joined stays as it was and no join is attempted.
            if (channel == null) {
                return;
            }
            channel.join(new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    joined = true;
                    MyLogger.e(TAG, "加入Rtm频道成功" + channelName);
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    // Clearing joined stops all sends and lets the next onMuteAll or resume log in
                    // again.
                    joined = false;
                }
            });
        }
    }

    /**
     * 离开频道
     */
    public void leaveChannel() {
        // Leaves without a result callback and releases the object; joined is not touched, so peer
        // sends continue. A second call finds null and does nothing.
        if (channel != null) {
            channel.leave(null);
            channel.release();
            channel = null;
        }
    }

    public void logout() {
        // joined is always cleared, and a pending login no longer joins the channel.
        if (channel != null) {
            leaveChannel();
        }
        joined = false;
        loginSeq++;
        if (chatManager != null) {
            // Only initClient adds this listener, so after logout this instance gets no more peer
            // messages, even if it logs in again.
            chatManager.removeListener(clientListener);
        }
        if (rtmClient != null) {
            // The logout result is not observed.
            rtmClient.logout(null);
            MyLogger.e("onSuccess", "学生退出成功");
        }
    }

    /**
     * encode signal: 等级1~5反转为5~1，其他为0
     */
    public void setSignal(int signal) {

        // For example, level 5 is stored as 1, 2 as 4, and 3 stays 3, while 0, 6 or -1 all become
        // 0; the stored value goes out with the next buildResponse.
        switch (signal) {
            case 5:
                this.signal = 1;
                break;
            case 4:
                this.signal = 2;
                break;
            case 3:
                this.signal = 3;
                break;
            case 2:
                this.signal = 4;
                break;
            case 1:
                this.signal = 5;
                break;
            default:
                this.signal = 0;
                break;
        }

    }

    public void setChannelName(String channelName) {
        // TextUtils.isEmpty also covers null, so neither replaces the name. A new name is used at
        // the next joinChannel, not on the current channel.
        if (!TextUtils.isEmpty(channelName)) {
            this.channelName = channelName;
        }
    }

    public void setPeerId(String peerId) {
        // Empty or null ids are ignored; a new id applies to the next peer send.
        if (!TextUtils.isEmpty(peerId)) {
            this.peerId = peerId;
        }
    }
}
