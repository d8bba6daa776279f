/*
 * Drives the Tencent IM SDK singleton through the TxImListener methods, under those names:
 * setHeartbeat initialises the SDK, sendNotice logs in, connect logs out, subscribe and leaveRoom
 * join and quit a group, sendMessage and sendGift reject and accept a signalling invitation, and
 * stopHeartbeat and startHeartbeat add and remove the signalling listener. setContext must come
 * before setHeartbeat, and the group calls return early until a login has succeeded. Custom
 * messages go through MessageConverter to messageListener once registerMsgListener has run, and
 * invitation events go to invitationCallback. SDK callbacks read these listener fields when they
 * fire, not when the call was made.
 */
package app.im.tencent;

import android.content.Context;
import android.util.Log;

import com.lorrorex.base.util.MyLogger;
import com.lorrorex.im.tx.model.TxUserInfo;
import com.lorrorex.im.tx.msg.base.TxMessage;
import com.tencent.imsdk.BaseConstants;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSignalingListener;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;

import app.im.callback.ChatRoomJoinCallback;
import app.im.callback.ChatRoomListener;
import app.im.callback.InvitationCallback;
import app.im.callback.MessageReceiveListener;
import app.im.callback.SignalingCallback;

import app.im.sender.TxImListener;

import java.util.List;

public class ImClient implements TxImListener {
    /**
     * Fully qualified class name, used as the tag for every log line written in this class.
     */
    private String logTag = ImClient.class.getName();
    private Context context;
    private V2TIMManager imManager;
    /**
     * Set from the return value of initSDK; once true, setHeartbeat returns at once without
     * initialising again. Nothing in this class resets it.
     */
    private boolean initialized = false;
    /**
     * Becomes true only when the login callback in sendNotice succeeds, and false again only when
     * the logout in connect succeeds; isConnected returns it, and it gates login and the group
     * calls.
     */
    private boolean loggedIn = false;
    /**
     * Registered with the SDK by registerMsgListener and removed by removeAllListeners; only the
     * two custom-message callbacks do any work, the text callbacks are empty.
     */
    V2TIMSimpleMsgListener simpleMsgListener = new V2TIMSimpleMsgListener() {
        /**
         * 收到 C2C 自定义消息
         *
         * @param msgID      消息 ID
         * @param sender     消息发送者
         * @param customData 自定义消息数据
         */
        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            // The listener is null until setMessageListener runs and again after disconnect; in
            // that case the incoming message is dropped.
            if (messageListener != null) {
                TxUserInfo userInfo = new TxUserInfo();
                userInfo.userID = sender.getUserID();
                userInfo.userName = sender.getNickName();
                userInfo.avatarURL = sender.getFaceUrl();
                // The bytes are decoded with the platform default charset. parse returns null for
                // content it cannot map, and that null is passed to the listener unchanged.
                TxMessage msg = messageConverter.parse(userInfo, new String(customData));
                messageListener.onMessageReceived(msg);
            }
        }

        /**
         * 收到群自定义消息
         *
         * @param msgID      消息 ID
         * @param groupID    群 ID
         * @param sender     消息发送者
         * @param customData 自定义消息数据
         */
        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            if (messageListener != null) {
                TxUserInfo userInfo = new TxUserInfo();
                userInfo.userID = sender.getUserID();
                userInfo.userName = sender.getNickName();
                userInfo.avatarURL = sender.getFaceUrl();
                // Same as the C2C path, except that the group ID is also copied onto the sender
                // info.
                userInfo.groupID = groupID;
                TxMessage msg = messageConverter.parse(userInfo, new String(customData));
                messageListener.onMessageReceived(msg);
            }
        }

        /**
         * 收到 C2C 文本消息
         *
         * @param msgID   消息 ID
         * @param sender  消息发送者
         * @param content 消息内容
         */
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String content) {
        }

        /**
         * 收到群文本消息
         *
         * @param msgID    消息 ID
         * @param groupID  群 ID
         * @param sender   消息发送者
         * @param text 消息内容
         */
        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
        }
    };
    private MessageReceiveListener messageListener;
    private MessageConverter messageConverter;
    private ChatRoomListener chatRoomListener;
    /**
     * Receives events only after stopHeartbeat adds it to the signalling manager; startHeartbeat
     * removes it again.
     */
    V2TIMSignalingListener signalingListener = new V2TIMSignalingListener() {
        /**
         * 邀请被取消
         */
        @Override
        public void onInvitationCancelled(String inviteID, String inviter, String data) {
            MyLogger.i(logTag, "邀请被取消=" + data);
            if (invitationCallback != null) {
                // Only the payload string is passed on; the invite ID and inviter stay here.
                invitationCallback.onInvitationCancelled(data);
            }
            super.onInvitationCancelled(inviteID, inviter, data);
        }

        /**
         * 邀请超时
         */
        @Override
        public void onInvitationTimeout(String inviteID, List<String> inviteeList) {
            if (invitationCallback != null) {
                // The timeout reaches the callback with no details; the invite ID and invitee list
                // are not forwarded.
                invitationCallback.onInvitationTimeout();
            }
            super.onInvitationTimeout(inviteID, inviteeList);
        }

        /**
         * 被邀请者同意
         */
        @Override
        public void onInviteeAccepted(String inviteID, String invitee, String data) {
            super.onInviteeAccepted(inviteID, invitee, data);
        }

        /**
         * 被邀请者拒绝
         */
        @Override
        public void onInviteeRejected(String inviteID, String invitee, String data) {
            super.onInviteeRejected(inviteID, invitee, data);
        }

        /**
         * 收到邀请
         */
        @Override
        public void onReceiveNewInvitation(String inviteID, String inviter, String groupID, List<String> inviteeList, String data) {
            // A new invitation is only logged here; the inviteID it logs is the value sendMessage
            // and sendGift take to reject or accept it.
            MyLogger.e(logTag, "inviteID=" + inviteID);
            MyLogger.e(logTag, "inviter=" + inviter);
            MyLogger.e(logTag, "groupID=" + groupID);
            MyLogger.i(logTag, "收到邀请=" + data);
            InvitationCallback callback = invitationCallback;
            super.onReceiveNewInvitation(inviteID, inviter, groupID, inviteeList, data);
        }
    };

    /**
     * Set through setInvitationCallback and read by the signalling listener when cancel or timeout
     * events arrive.
     */
    private InvitationCallback invitationCallback;

    /**
     * Takes the SDK singleton and builds the converter, so the Gson setup in MessageConverter runs
     * once per client.
     */
    public ImClient() {
        imManager = V2TIMManager.getInstance();
        messageConverter = new MessageConverter();
    }

    @Override
    public void reconnect() {
    }

    @Override
    public void connect() {
        // Logs out regardless of loggedIn. Only a successful logout clears the flag, so after a
        // failed logout isConnected still reports true.
        imManager.logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                loggedIn = false;
                MyLogger.i(logTag, "成功登出IM");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                MyLogger.e(logTag, "登出，code=" + errorCode + "，errormsg=" + errorMsg);
            }
        });

    }

    @Override
    public void disconnect() {
        // Clears the context and listeners, so SDK callbacks still pending find them null and drop
        // their results.
        context = null;
        messageListener = null;
        chatRoomListener = null;
        // Detaches both the message listener and the signalling listener from the SDK.
        removeAllListeners();
    }

    @Override
    public void leaveRoom(String groupId) {
        // Quitting needs a logged-in session; otherwise the call returns without logging or
        // calling back.
        if (!isConnected()) {
            return;
        }
        MyLogger.i(logTag, "离开聊天室groupID=" + groupId);
        imManager.quitGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                MyLogger.i(logTag, "成功离开聊天室");
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                MyLogger.e(logTag, "离开聊天室，code=" + errorCode + "，errormsg=" + errorMsg);
            }
        });
    }

    @Override
    public void sendMessage(String inviteID, String data, final SignalingCallback callback) {
        // Rejects the invitation with this inviteID and sends data along with the rejection. The
        // result is logged either way, and callback may be null.
        V2TIMManager.getSignalingManager().reject(inviteID, data, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                MyLogger.i(logTag, "成功拒绝邀请");
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                MyLogger.e(logTag, "code=" + errorCode + "，errormsg=" + errorMsg);
                if (callback != null) {
                    callback.onError(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public boolean isConnected() {
        return loggedIn;
    }

    @Override
    public boolean setHeartbeat(int sdkAppId, boolean isDebug) {
        // Makes repeated calls cheap: after one successful initialisation it returns true without
        // touching the SDK.
        if (initialized) {
            return initialized;
        }
        try {
            V2TIMSDKConfig config = new V2TIMSDKConfig();
            // 调试时开启 SDK 日志
            if (isDebug) {
                config.setLogLevel(3);
            } else {
                config.setLogLevel(0);
            }
            // context comes from setContext and must already be set. This SDK listener only logs
            // connection state and never changes loggedIn.
            initialized = imManager.initSDK(context, sdkAppId, config, new V2TIMSDKListener() {
                @Override
                public void onConnecting() {
                    //接口连接中
                }

                @Override
                public void onConnectSuccess() {
                    MyLogger.i(logTag, "已经成功连接到腾讯云服务器");
                }

                @Override
                public void onConnectFailed(int code, String error) {
                    MyLogger.e(logTag, "code=" + code + "，errormsg=" + error);
                }
            });
        } catch (Exception e) {
            // On an exception initialized stays false, so the method returns false and a later
            // call tries again.
            MyLogger.e(logTag, Log.getStackTraceString(e));
        }
        return initialized;
    }

    @Override
    public void stopHeartbeat() {
        // Registers the signalling listener, so invitation cancel and timeout events start
        // reaching invitationCallback.
        V2TIMManager.getSignalingManager().addSignalingListener(signalingListener);
    }

    @Override
    public void subscribe(final String groupId, final ChatRoomListener listener) {
        if (!isConnected()) {
            return;
        }
        // Stored in the field rather than captured by the callback, so a later subscribe or
        // disconnect changes which listener this join reports to.
        chatRoomListener = listener;
        MyLogger.i(logTag, "加入聊天室groupID=" + groupId);
        // Joins with an empty request message.
        imManager.joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                MyLogger.i(logTag, "成功加入聊天室");
                if (chatRoomListener != null) {
                    chatRoomListener.onJoinSuccess(groupId);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // 已是群成员，按加入成功处理
                if (errorCode == BaseConstants.ERR_SVR_GROUP_ALLREADY_MEMBER) {
                    onSuccess();
                    return;
                }
                if (chatRoomListener != null) {
                    chatRoomListener.onJoinFailed(groupId);
                }
                MyLogger.e(logTag, "加入聊天室，code=" + errorCode + "，errormsg=" + errorMsg);
            }
        });
    }

    private void unregisterMsgListener() {
        if (simpleMsgListener != null) {
            imManager.removeSimpleMsgListener(simpleMsgListener);
        }
    }

    @Override
    public void startHeartbeat() {
        // Removes the signalling listener, undoing stopHeartbeat.
        if (signalingListener != null) {
            V2TIMManager.getSignalingManager().removeSignalingListener(signalingListener);
        }
    }

    @Override
    public void sendGift(String inviteID, String data, final SignalingCallback callback) {
        // Accepts the invitation with this inviteID, following the same logging and null-safe
        // callback path as the reject in sendMessage.
        V2TIMManager.getSignalingManager().accept(inviteID, data, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                MyLogger.i(logTag, "成功接受邀请");
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                MyLogger.e(logTag, "code=" + errorCode + "，errormsg=" + errorMsg);
                if (callback != null) {
                    callback.onError(errorCode, errorMsg);
                }
            }
        });
    }

    @Override
    public void sendNotice(String userID, String userSig, final ChatRoomJoinCallback callback) {
        // When already logged in it returns at once and the callback is never called, so callers
        // must not wait on it in that case.
        if (isConnected()) {
            return;
        }
        imManager.login(userID, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // This is the only place loggedIn becomes true, which unlocks subscribe and
                // leaveRoom.
                loggedIn = true;
                MyLogger.i(logTag, "成功登陆IM");
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                MyLogger.e(logTag, "登陆，code=" + errorCode + "，errormsg=" + errorMsg);
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * Must run before custom messages can reach messageListener; removeAllListeners undoes it.
     */
    public void registerMsgListener() {
        imManager.addSimpleMsgListener(simpleMsgListener);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setMessageListener(MessageReceiveListener listener) {
        this.messageListener = listener;
    }

    public void setInvitationCallback(InvitationCallback callback) {
        invitationCallback = callback;
    }

    /**
     * Detaches the message listener first and then, through startHeartbeat, the signalling
     * listener.
     */
    public void removeAllListeners() {
        unregisterMsgListener();
        startHeartbeat();
    }
}
