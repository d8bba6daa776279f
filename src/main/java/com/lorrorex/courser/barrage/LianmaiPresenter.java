/*
 * Routes incoming classroom IM messages about quizzes, 连麦 events and answer-card rankings to two
 * attached views, and sends 连麦 replies back through the IM layer. handleMessage is the entry
 * point. It ignores everything until start() has been called, filters by group ID, then tries the
 * answer, 连麦 and rank dispatchers in that order and stops at the first one that claims the
 * message. Each handled 连麦 message records the latest videoType, interactionId and speakerTuid,
 * and the onStudent* callbacks reuse them: videoType goes into every reply, and speakerTuid is the
 * target of one-to-one sends. onRoomConfigured must supply the chat room configuration before
 * onInviteSent joins the rooms and registers listeners that restart the countdown timer;
 * onLianMaiEnd and release undo that wiring.
 */
package com.lorrorex.courser.barrage;

import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.bean.live.LiveRoomChatRoomConf;
import com.lorrorex.courser.bean.rtm.RtmStudentInfo;
import com.lorrorex.courser.chat.contract.LiveChatContract;
import com.lorrorex.courser.danmaku.cache.MessageSwitchTimer;
import com.lorrorex.courser.live.api.LianMaiContract;
import com.lorrorex.im.tx.model.LianmaiBean;
import com.lorrorex.im.tx.model.TxStudentInfo;
import com.lorrorex.im.tx.model.TxUserInfo;
import com.lorrorex.im.tx.msg.TxAnswerQuestionMsgBean;
import com.lorrorex.im.tx.msg.TxLianmaiMsgBean;
import com.lorrorex.im.tx.msg.TxRankingAnswerMsgBean;
import com.lorrorex.im.tx.msg.TxSenderLianmaiMsg;
import com.lorrorex.im.tx.msg.base.TxMessage;
import com.lorrorex.im.tx.msg.response.TxLianmaiMsgResponseBean;
import com.lorrorex.im.tx.msg.response.TxLianmaiMsgResponseUserInfo;

import app.im.sender.TxMessageSender;

import app.im.tx.core.ImConstants;
import app.im.callback.ChatRoomJoinCallback;
import app.im.tx.core.chatroom.ChatRoomListener;

import java.util.List;

public class LianmaiPresenter implements LianMaiContract.LianMaiModel {

    /**
     * Receives quiz and rank-list results. While it is null, dispatchAnswerMessage and
     * dispatchRankMessage return false, so those messages fall through unclaimed.
     */
    private LiveChatContract.LiveChatListView answerView;//聊天信息

    /**
     * Target of every 连麦 dispatch and send-success callback; each use checks it for null because
     * release() clears it.
     */
    private LianMaiContract.LianMaiView lianmaiView; //连麦信息

    /**
     * Restarted by the chat room listener on each message from a watched room. release() sets it
     * to null, and the listener checks for that to turn later callbacks into no-ops.
     */
    private CountDownTimer countDownTimer;
    /**
     * Read only by the constructor, so changing it afterwards does not affect the timer already
     * built.
     */
    private long timeoutMillis = 5000; // 超时时间 5秒

    private long liveId; // 直播Id
    /**
     * volatile so the value written by start() is visible to handleMessage even when it is called
     * from another thread; nothing in this class resets it.
     */
    private volatile boolean started;//为 true 时才处理收到的消息

    private final String tag = "lianmai";

    /**
     * Null until onRoomConfigured. While it is null, listenAllChatRooms registers nothing and
     * shouldHandleGroup drops every message that carries a non-empty group ID.
     */
    @Nullable
    private LiveRoomChatRoomConf chatRoomConf;

    /**
     * Last videoType taken from an incoming 连麦 message, 0 until the first one arrives; copied into
     * every outgoing reply and passed to the view in send-success callbacks.
     */
    private int videoType;

    /**
     * Taken from incoming 连麦 message data and returned by getInteractionId; a message without the
     * needed data leaves the previous value in place.
     */
    private String interactionId;

    /**
     * User ID that sendTextMessage targets; updateSpeaker sets it, and it stays null until a 连麦
     * message carrying data has been handled.
     */
    private String speakerTuid;

    /**
     * The timer gets this presenter, timeoutMillis (5000 ms) and a 1000 ms interval. It is created
     * only here, so once release() has cleared it, no listener can restart it.
     */
    public LianmaiPresenter() {
        countDownTimer = new MessageSwitchTimer(this, timeoutMillis, 1000);
    }

    /**
     * An empty ID registers nothing. The listener restarts the countdown only for groups in the
     * watch list, so traffic in the core room counts only if that room is also listed.
     */
    private void listenChatRoom(String chatRoomId) {
        if (TextUtils.isEmpty(chatRoomId)) {
            return;
        }
        ImConstants.getInstance().getChatRoomManager().addChatRoomListener(chatRoomId, new ChatRoomListener() {
            @Override
            public void onMessage(String groupId) {
                // Reads the configuration when each message arrives rather than at registration,
                // so it always sees the chatRoomConf most recently set by onRoomConfigured.
                List<String> watchList = chatRoomConf.getListWatchChatRooms();
                if (null == countDownTimer) {
                    // 销毁了
                    return;
                }
                if (null == watchList) {
                    // 不是侦听群
                    return;
                }
                if (!watchList.contains(groupId)) {
                    return;
                }
                // Cancelling first resets the countdown to its full length. For example, messages
                // at 0 s and 3 s make it end about 8 s after the first one instead of at 5 s.
                countDownTimer.cancel();
                countDownTimer.start();
            }

            @Override
            public void onError(String groupId) {

            }
        });
    }

    /**
     * Empty IDs are ignored; onLianMaiEnd removes the same set of rooms that listenAllChatRooms
     * registers.
     */
    private void stopListenChatRoom(String chatRoomId) {
        if (TextUtils.isEmpty(chatRoomId)) {
            return;
        }
        ImConstants.getInstance().getChatRoomManager().removeChatRoomListener(chatRoomId);
    }

    /**
     * Claims only PROBLEM_START and PROBLEM_END carried by a TxAnswerQuestionMsgBean. Any other
     * type or class returns false, so handleMessage moves on to the next dispatcher.
     */
    private boolean dispatchAnswerMessage(@NonNull TxMessage<?> message) {
        if (answerView == null) {
            return false;
        }
        String msgType = message.getMsgType();
        if ("PROBLEM_START".equals(msgType)&&message instanceof TxAnswerQuestionMsgBean) {
            TxAnswerQuestionMsgBean answerQuestionMsgBean = (TxAnswerQuestionMsgBean)message;
            answerView.showAnswer(answerQuestionMsgBean.getData());
            return true;
        } else if ("PROBLEM_END".equals(msgType)&&message instanceof TxAnswerQuestionMsgBean) {
            TxAnswerQuestionMsgBean answerQuestionMsgBean = (TxAnswerQuestionMsgBean)message;
            answerView.showAnswerResult(answerQuestionMsgBean.getData());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles seven msgTypes, and only when the message is a TxLianmaiMsgBean and a view is
     * attached. Each branch overwrites videoType, usually interactionId, calls one view method and
     * then updateSpeaker, so later one-to-one replies go to this message's tuid or sender.
     */
    private boolean dispatchLianmaiMessage(@NonNull TxMessage<?> message) {
        if (lianmaiView == null) {
            return false;
        }
        String msgType = message.getMsgType();
        if ("MICROPHONE_START".equals(msgType) && message instanceof TxLianmaiMsgBean) {
            TxLianmaiMsgBean txMessage = (TxLianmaiMsgBean) message;
            videoType = txMessage.getVideoType();
            LianmaiBean bean = txMessage.getData();
            if (null != bean) {
                // The data's timeout is passed to the view as the first argument. Unlike the other
                // branches, interactionId is taken whenever data exists, with no selected user
                // required.
                int resId = bean.getTimeout();
                lianmaiView.showGroupCount(resId, videoType);
                interactionId = bean.getInteractionId();
            }

            updateSpeaker(txMessage);
            MyLogger.e(tag, "消息类型：" + msgType + "消息内容：" + message.toString());
            return true;
        } else if ("MICROPHONE_AGREE".equals(msgType) && message instanceof TxLianmaiMsgBean) {//连麦进行中
            TxLianmaiMsgBean txMessage = (TxLianmaiMsgBean) message;
            boolean p2p = txMessage.isP2P();
            videoType = txMessage.getVideoType();
            LianmaiBean data = txMessage.getData();
            // info stays null when the data or its selected user is missing. The view is still
            // called with null, and interactionId keeps its previous value.
            RtmStudentInfo info = null;
            if (null != data && null != data.getSelectedUser()) {
                info = toRtmStudentInfo(data.getSelectedUser());
                interactionId = data.getInteractionId();
            }
            lianmaiView.showStudentPermission(info, videoType, p2p);

            updateSpeaker(txMessage);
            MyLogger.e(tag, "消息类型：" + msgType + "消息内容：" + message.toString());
            return true;
        } else if ("MICROPHONE_END_USER".equals(msgType) && message instanceof TxLianmaiMsgBean) { //单个人连麦结束
            TxLianmaiMsgBean txMessage = (TxLianmaiMsgBean) message;
            videoType = txMessage.getVideoType();
            LianmaiBean bean = txMessage.getData();
            RtmStudentInfo info = null;
            if (null != bean && null != bean.getSelectedUser()) {
                info = toRtmStudentInfo(bean.getSelectedUser());
                interactionId = bean.getInteractionId();
            }
            lianmaiView.showStudentMuted(info, videoType);
            updateSpeaker(txMessage);
            MyLogger.e(tag, "消息类型：" + msgType + "消息内容：" + message.toString());
            return true;
        } else if ("MICROPHONE_END_ALL".equals(msgType) && message instanceof TxLianmaiMsgBean) {//全部人连麦结束
            TxLianmaiMsgBean txMessage = (TxLianmaiMsgBean) message;
            videoType = txMessage.getVideoType();
            LianmaiBean bean = txMessage.getData();
            RtmStudentInfo info = null;
            if (null != bean && null != bean.getSelectedUser()) {
                info = toRtmStudentInfo(bean.getSelectedUser());
                interactionId = bean.getInteractionId();
            }
            if (null != bean && null != bean.getSelectedUser()) {
                lianmaiView.showStudentSpeaking(info, videoType,false); // 传分配连麦者
            } else {
                lianmaiView.showStudentSpeaking(null, videoType,false);
            }

            updateSpeaker(txMessage);
            MyLogger.e(tag, "消息类型：" + msgType + "消息内容：" + message.toString());
            return true;
        } else if ("MICROPHONE_SINGLE_INVATE".equals(msgType) && message instanceof TxLianmaiMsgBean) {
            //单个邀请
            TxLianmaiMsgBean txMessage = (TxLianmaiMsgBean) message;
            videoType = txMessage.getVideoType();
            LianmaiBean bean = txMessage.getData();
            RtmStudentInfo info = null;
            if (null != bean && null != bean.getSelectedUser()) {
                info = toRtmStudentInfo(bean.getSelectedUser());
                interactionId = bean.getInteractionId();
            }
            // Here the view is skipped entirely when data is null, yet the message is still
            // claimed; updateSpeaker also does nothing in that case.
            if (null != bean) {
                lianmaiView.showStudentStatus(bean.getTimeout(),info, videoType);
            }
            updateSpeaker(txMessage);
            MyLogger.e(tag, "消息类型：" + msgType + "消息内容：" + message.toString());
            return true;
        } else if ("MICROPHONE_SINGLE_CANCEL".equals(msgType) && message instanceof TxLianmaiMsgBean) {
            //单个取消邀请
            TxLianmaiMsgBean txMessage = (TxLianmaiMsgBean) message;
            videoType = txMessage.getVideoType();
            LianmaiBean bean = txMessage.getData();
            RtmStudentInfo info = null;
            if (null != bean && null != bean.getSelectedUser()) {
                info = toRtmStudentInfo(bean.getSelectedUser());
                interactionId = bean.getInteractionId();
            }
            lianmaiView.showStudentScore(info, videoType);
            updateSpeaker(txMessage);
            MyLogger.e(tag, "消息类型：" + msgType + "消息内容：" + message.toString());
            return true;
        } else if ("SETTING_VIDEO_SWITCH".equals(msgType) && message instanceof TxLianmaiMsgBean) {
            // videoType is read through the base TxMessage, and the whole message, not just its
            // data, goes to the view.
            videoType = message.getVideoType();
            TxLianmaiMsgBean txMessage = (TxLianmaiMsgBean) message;
            lianmaiView.showLianMaiMessage(txMessage);
            updateSpeaker(txMessage);
            MyLogger.e(tag, "消息类型：" + msgType + "消息内容：" + message.toString());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Claims every ANSWER_CARD_RANK_LIST message. If the payload is not a TxRankingAnswerMsgBean
     * or its data is null, nothing is shown, but it still returns true so no later step sees the
     * message.
     */
    private boolean dispatchRankMessage(TxMessage<?> message) {
        if (answerView == null) {
            return false;
        }
        String msgType = message.getMsgType();
        if ("ANSWER_CARD_RANK_LIST".equals(msgType)) {
            List rankBeans = null;
            if (message instanceof TxRankingAnswerMsgBean) {
                rankBeans = (List) message.getData();
            }

            if (null != rankBeans) {
                answerView.showRankList("ANSWER_CARD_RANK_LIST", rankBeans);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Prefers the tuid in the data and falls back to the sender's user ID when that is empty. For
     * example, data with an empty tuid sent by user u1 sets speakerTuid to u1. Null data leaves
     * speakerTuid unchanged.
     */
    private void updateSpeaker(TxLianmaiMsgBean message) {
        LianmaiBean bean = message.getData();
        if (null != bean) {
            String tuid = "";
            if (TextUtils.isEmpty(bean.getTuid())) {
                tuid = message.getSender().getUserID();
            } else {
                tuid = bean.getTuid();
            }
            speakerTuid = tuid;
        }
    }

    private void sendGroupMessage(String msgType, TxLianmaiMsgResponseBean content) {
        // Logging comes before validation, so rejected attempts still appear in the log.
        MyLogger.e(tag, "发送文本群消息类型：" + msgType + "消息内容：" + content);
        if (TextUtils.isEmpty(msgType) || content == null) {
            return;
        }
        // A send while IM is logged out is dropped silently, and the error callback below is
        // empty, so callers never learn that a send failed.
        if (!ImConstants.getInstance().isLoggedIn()) {
            // 没有登录上
            return;
        }
        // Targets the core chat room, whose ID is null before configuration. The sender is null
        // when the session has no logged-in user.
        TxSenderLianmaiMsg txSenderLianmaiMsg = new TxSenderLianmaiMsg.Builder()
                .setMsgType(msgType)
                .setTargetId(getCoreChatRoomId()) // 发给课堂
                .setSender(buildSenderInfo())
                .setContent(content)
                .build();
        ImConstants.getInstance().getMessageSender().sendGroupMessage(txSenderLianmaiMsg, new TxMessageSender.SendCallback<TxMessage>() {
            @Override
            public void onSuccess(TxMessage message) {
                if (null == message) {
                    return;
                }
                String msgType = message.getMsgType();
                switch (msgType) {
                    // Only the MICROPHONE_APP_AGREE echo, which onStudentJoin sends, updates the
                    // view; it uses the videoType current when the callback runs, not when the
                    // message was sent.
                    case "MICROPHONE_APP_AGREE":
                        if (lianmaiView != null && message instanceof TxSenderLianmaiMsg) {
                            TxSenderLianmaiMsg txSenderLianmaiMsg = (TxSenderLianmaiMsg) message;
                            TxLianmaiMsgResponseBean content = txSenderLianmaiMsg.getData();
                            if (null != content) {
                                TxLianmaiMsgResponseUserInfo userInfoData = content.data;
                                RtmStudentInfo studentInfo = null;
                                if (null != userInfoData) {
                                    studentInfo = toRtmStudentInfo(userInfoData.userprofile);
                                    lianmaiView.showStudentTurn(studentInfo, videoType);
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(TxMessage message, int errCode, String errMsg) {

            }
        });
    }

    /**
     * Same gating as sendGroupMessage, but sent one-to-one to speakerTuid, which is null until a
     * 连麦 message with data has been handled.
     */
    private void sendTextMessage(String msgType, TxLianmaiMsgResponseBean content) {
        MyLogger.e(tag, "发送文本消息类型：" + msgType + "消息内容：" + content);
        if (TextUtils.isEmpty(msgType) || content == null) {
            return;
        }
        if (!ImConstants.getInstance().isLoggedIn()) {
            // 没有登录上
            return;
        }
        TxSenderLianmaiMsg txSenderLianmaiMsg = new TxSenderLianmaiMsg.Builder()
                .setMsgType(msgType)
                .setTargetId(getSpeakerTuid())
                .setSender(buildSenderInfo())
                .setContent(content)
                .build();
        ImConstants.getInstance().getMessageSender().sendC2CMessage(txSenderLianmaiMsg, new TxMessageSender.SendCallback<TxMessage>() {
            @Override
            public void onSuccess(TxMessage message) {
                if (null == message) {
                    return;
                }
                String msgType = message.getMsgType();
                // HANDUP (sent by onStudentMute), APP_AGREE (onStudentUnmute) and CANCEL_HANDUP
                // (onStudentHandUp) update the view. HANGUP, SINGLE_HANGUP and APP_REJECT fall to
                // default and change nothing.
                switch (msgType) {
                    case "MICROPHONE_HANDUP"://举手
                        if (lianmaiView != null) {
                            lianmaiView.hideLoading();
                        }
                        break;
                    case "MICROPHONE_APP_AGREE":
                        if (lianmaiView != null && message instanceof TxSenderLianmaiMsg) {
                            TxSenderLianmaiMsg txSenderLianmaiMsg = (TxSenderLianmaiMsg) message;
                            TxLianmaiMsgResponseBean content = txSenderLianmaiMsg.getData();
                            if (null != content) {
                                TxLianmaiMsgResponseUserInfo userInfoData = content.data;
                                RtmStudentInfo studentInfo = null;
                                if (null != userInfoData) {
                                    studentInfo = toRtmStudentInfo(userInfoData.userprofile);
                                    lianmaiView.showStudentRank(studentInfo, videoType);
                                }
                            }
                        }
                        break;
                    case "MICROPHONE_CANCEL_HANDUP"://取消举手
                        if (lianmaiView != null) {
                            lianmaiView.showLianMaiReady();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(TxMessage message, int errCode, String errMsg) {

            }
        });
    }

    /**
     * Wraps the profile and copies its tuid to the top level. A null profile gives null data, so
     * the reply goes out with no user, and the success callbacks then skip the view update.
     */
    private TxLianmaiMsgResponseUserInfo buildResponseUserInfo(TxStudentInfo userprofile) {
        if (null == userprofile) {
            return null;
        }
        TxLianmaiMsgResponseUserInfo userInfo = new TxLianmaiMsgResponseUserInfo();
        userInfo.userprofile = userprofile;
        userInfo.tuid = userprofile.tuid;
        return userInfo;
    }

    /**
     * Copies the identity, display and RTC fields one by one into the model the view takes; null
     * input gives null.
     */
    private RtmStudentInfo toRtmStudentInfo(TxStudentInfo info) {
        if (null == info) {
            return null;
        }
        RtmStudentInfo studentInfo = new RtmStudentInfo();
        studentInfo.le_id = info.le_id;
        studentInfo.avatar = info.avatar;
        studentInfo.unifiedId = info.unifiedId;
        studentInfo.name = info.name;
        studentInfo.trtc_id = info.trtc_id;
        studentInfo.tuid = info.tuid;
        return studentInfo;
    }

    /**
     * Builds the sender from Session; returns null when no user is logged in or no user info is
     * loaded. The nick is forced to empty when blank, and the avatar stays unset when there is no
     * image.
     */
    private TxUserInfo buildSenderInfo() {
        if (!Session.initInstance().isLogin() || Session.initInstance().getUserInfo() == null) {
            //发送者还未登录
            return null;
        }
        UserInfoDetail userinfoDetail = Session.initInstance().getUserInfo();
        TxUserInfo userInfo = new TxUserInfo();
        if (!TextUtils.isEmpty(userinfoDetail.nick)) {
            userInfo.setNick(userinfoDetail.nick);
        } else {
            userInfo.setNick("");
        }
        if (null != userinfoDetail.himg) {
            userInfo.setAvatarURL(userinfoDetail.himg);
        }
        return userInfo;
    }

    /**
     * 判断是否需要处理给定的群ID的消息
     */
    private boolean shouldHandleGroup(String groupId) {
        // Returns true for groups that handleMessage drops. Empty IDs and the core room are kept;
        // any other group is dropped unless it is in the watch list, or dropped outright when
        // there is no watch list. For example, with core room A and watch list [B], A and B are
        // kept and C is dropped.
        if (TextUtils.isEmpty(groupId)) {
            return false;
        }
        if (getCoreChatRoomId() != null && getCoreChatRoomId().equals(groupId)) {
            return false;
        }
        List<String> watchList = chatRoomConf != null ? chatRoomConf.getListWatchChatRooms() : null;
        if (watchList == null) {
            return true;
        }
        return !watchList.contains(groupId);
    }

    /**
     * Null before onRoomConfigured or when the configuration names no core room.
     */
    public String getCoreChatRoomId() {
        if (null != chatRoomConf) {
            return chatRoomConf.getCoreChatRoom();
        }
        return null;
    }

    private String getSpeakerTuid() {
        return speakerTuid;
    }

    /**
     * Entry point for every received IM message. Dispatch order matters: a type claimed by an
     * earlier dispatcher never reaches a later one.
     */
    public void handleMessage(@NonNull TxMessage<?> message) {
        if (!started) {
            return;
        }

        // A true result means the group is outside the core and watched rooms, so the message is
        // ignored.
        if (shouldHandleGroup(message.getGroupID())) {
            return;
        }

        // 处理答题消息
        if (dispatchAnswerMessage(message)) {
            return;
        }

        // 处理连麦消息
        if (dispatchLianmaiMessage(message)) {
            return;
        }


        // 处理答题排行榜信息，答题卡排行榜
        if (dispatchRankMessage(message)) {
            return;
        }
    }


    /**
     * Until this is called, handleMessage discards every message.
     */
    public void start() {
        started = true;
    }

    /**
     * Announces MICROPHONE_APP_AGREE to the whole core room; any exception is printed and
     * swallowed, so the caller sees no failure.
     */
    @Override
    public void onStudentJoin(TxStudentInfo studentInfo) {
        try {
            TxLianmaiMsgResponseBean resp = new TxLianmaiMsgResponseBean();
            resp.type = "MICROPHONE_APP_AGREE";
            resp.videoType = videoType;
            resp.data = buildResponseUserInfo(studentInfo);
            sendGroupMessage("MICROPHONE_APP_AGREE", resp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends MICROPHONE_HANGUP one-to-one to the current speaker; its success callback changes no
     * UI.
     */
    @Override
    public void onStudentLeave(TxStudentInfo studentInfo) {
        try {
            TxLianmaiMsgResponseBean resp = new TxLianmaiMsgResponseBean();
            resp.type = "MICROPHONE_HANGUP";
            resp.videoType = videoType;
            resp.data = buildResponseUserInfo(studentInfo);
            sendTextMessage("MICROPHONE_HANGUP", resp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends MICROPHONE_HANDUP one-to-one; on success the view's loading indicator is hidden.
     */
    @Override
    public void onStudentMute(TxStudentInfo studentInfo) {
        try {
            TxLianmaiMsgResponseBean resp = new TxLianmaiMsgResponseBean();
            resp.type = "MICROPHONE_HANDUP";
            resp.videoType = videoType;
            resp.data = buildResponseUserInfo(studentInfo);
            sendTextMessage("MICROPHONE_HANDUP", resp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends MICROPHONE_APP_AGREE one-to-one, unlike onStudentJoin, which sends it to the group; on
     * success the view gets showStudentRank.
     */
    @Override
    public void onStudentUnmute(TxStudentInfo studentInfo) {
        try {
            TxLianmaiMsgResponseBean resp = new TxLianmaiMsgResponseBean();
            resp.type = "MICROPHONE_APP_AGREE";
            resp.videoType = videoType;
            resp.data = buildResponseUserInfo(studentInfo);
            sendTextMessage("MICROPHONE_APP_AGREE", resp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCategoryChanged(String category) {
    }

    /**
     * Removes the listeners that listenAllChatRooms added, so watched-room traffic stops
     * restarting the timer; the rooms themselves are not left here.
     */
    @Override
    public void onLianMaiEnd() {
        stopListenChatRoom(getCoreChatRoomId());
        if (null != chatRoomConf) {
            List<String> watchChatRooms = chatRoomConf.getListWatchChatRooms();
            if (watchChatRooms != null && watchChatRooms.size() > 0) {
                for (String rtmChannel : watchChatRooms) {
                    stopListenChatRoom(rtmChannel);
                }
            }
        }
    }

    /**
     * Clearing the timer before releasing the manager means any listener callback still arriving
     * returns early instead of restarting a cancelled timer.
     */
    @Override
    public void release() {
        if (null != answerView) {
            answerView = null;
        }
        if (null != lianmaiView) {
            lianmaiView = null;
        }
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        ImConstants.getInstance().getChatRoomManager().release();
    }

    public void setAnswerView(LiveChatContract.LiveChatListView answerView) {
        this.answerView = answerView;
    }

    public void setLianmaiView(LianMaiContract.LianMaiView lianmaiView) {
        this.lianmaiView = lianmaiView;
    }

    @Override
    public void onRoomConfigured(String courseId, String roomId, String speakerId, long liveId, int from, LiveRoomChatRoomConf chatRoomConf) {
        this.chatRoomConf = chatRoomConf;
        this.liveId = liveId;

    }

    /**
     * Sends MICROPHONE_CANCEL_HANDUP one-to-one; on success the view returns to its ready state.
     */
    @Override
    public void onStudentHandUp(TxStudentInfo studentInfo) {
        try {
            TxLianmaiMsgResponseBean resp = new TxLianmaiMsgResponseBean();
            resp.type = "MICROPHONE_CANCEL_HANDUP";
            resp.videoType = videoType;
            resp.data = buildResponseUserInfo(studentInfo);
            sendTextMessage("MICROPHONE_CANCEL_HANDUP", resp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends MICROPHONE_SINGLE_HANGUP one-to-one; no view update follows.
     */
    @Override
    public void onStudentSpeak(TxStudentInfo studentInfo) {
        try {
            TxLianmaiMsgResponseBean resp = new TxLianmaiMsgResponseBean();
            resp.type = "MICROPHONE_SINGLE_HANGUP";
            resp.videoType = videoType;
            resp.data = buildResponseUserInfo(studentInfo);
            sendTextMessage("MICROPHONE_SINGLE_HANGUP", resp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends MICROPHONE_APP_REJECT one-to-one; no view update follows.
     */
    @Override
    public void onStudentKicked(TxStudentInfo studentInfo) {
        try {
            TxLianmaiMsgResponseBean resp = new TxLianmaiMsgResponseBean();
            resp.type = "MICROPHONE_APP_REJECT";
            resp.videoType = videoType;
            resp.data = buildResponseUserInfo(studentInfo);
            sendTextMessage("MICROPHONE_APP_REJECT", resp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless both IDs are non-empty. Listeners are registered only after a successful
     * join; a failed join is ignored and leaves no listeners.
     */
    @Override
    public void onInviteSent(String sessionId, String courseId) {
        if (!TextUtils.isEmpty(sessionId) && !TextUtils.isEmpty(courseId)) {
            ImConstants.getInstance().getChatRoomManager().joinChatRooms(sessionId, courseId, new ChatRoomJoinCallback() {
                @Override
                public void onSuccess() {
                    listenAllChatRooms();
                }

                @Override
                public void onFailure() {

                }
            });
        }
    }

    /**
     * Registers the core room and each watched room; with no configuration both steps are skipped.
     */
    private void listenAllChatRooms() {
        listenChatRoom(getCoreChatRoomId());
        if (null != chatRoomConf) {
            List<String> watchChatRooms = chatRoomConf.getListWatchChatRooms();
            if (watchChatRooms != null && watchChatRooms.size() > 0) {
                for (String rtmChannel : watchChatRooms) {
                    listenChatRoom(rtmChannel);
                }
            }
        }
    }

    /**
     * Last interaction ID seen on an incoming 连麦 message, or null if none carried one.
     */
    public String getInteractionId() {
        return interactionId;
    }
}
