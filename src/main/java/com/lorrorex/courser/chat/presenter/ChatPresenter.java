package com.lorrorex.courser.chat.presenter;

import android.text.TextUtils;

import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.courser.bean.danmaku.version2.NewDanmakuBean;
import com.lorrorex.courser.bean.live.LiveRoomChatRoomConf;
import com.lorrorex.courser.chat.contract.ChatRoomContract;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Chat room of a live screen over the IM client: connects with the room token, joins the chat room
 * and sends and receives text messages as danmaku.
 */
public class ChatPresenter implements ChatRoomContract.Presenter {

    /** How many recent messages the room hands back on joining. */
    private static final int HISTORY_COUNT = 10;

    private ChatRoomContract.ChatRoomListener listener;
    private String unifiedId;
    private LiveRoomChatRoomConf chatRoom;
    private boolean joined;

    public ChatPresenter(ChatRoomContract.ChatRoomListener listener) {
        this.listener = listener;
    }

    @Override
    public void joinChatRoom(String unifiedId, LiveRoomChatRoomConf chatRoom) {
        this.unifiedId = unifiedId;
        this.chatRoom = chatRoom;
    }

    /**
     * Connects with the room token and joins the chat room. Without a room config nothing happens.
     */
    @Override
    public void start() {
        if (chatRoom == null) {
            return;
        }
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                if (listener == null || message == null || !isThisRoom(message)
                        || !(message.getContent() instanceof TextMessage)) {
                    return false;
                }
                listener.onDanmakuReceived(toDanmaku(((TextMessage) message.getContent()).getContent(),
                        message.getSenderUserId(), message.getSentTime()));
                return true;
            }
        });
        RongIMClient.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus status) {
                if (status == ConnectionStatus.SIGN_OUT && joined && listener != null) {
                    joined = false;
                    listener.onRoomClosed();
                }
            }
        });
        RongIMClient.connect(chatRoom.getToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                RongIMClient.getInstance().joinChatRoom(chatRoom.getChatRoomId(), HISTORY_COUNT,
                        new RongIMClient.OperationCallback() {
                            @Override
                            public void onSuccess() {
                                joined = true;
                                if (listener != null) {
                                    listener.onChatConnected();
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                if (listener != null) {
                                    listener.onError(errorCode.getValue(), errorCode.getMessage());
                                }
                            }
                        });
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                if (listener != null) {
                    listener.onError(errorCode.getValue(), errorCode.name());
                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) {
            }
        });
    }

    /**
     * Shows the text at once as a preview, then reports it sent or rejected by the room. Empty text
     * or a missing room config is ignored.
     */
    @Override
    public void sendMessage(String msg) {
        if (TextUtils.isEmpty(msg) || chatRoom == null) {
            return;
        }
        final NewDanmakuBean bean = toDanmaku(msg, unifiedId, System.currentTimeMillis());
        if (listener != null) {
            listener.onDanmakuPreview(bean);
        }
        Message message = Message.obtain(chatRoom.getChatRoomId(), Conversation.ConversationType.CHATROOM,
                TextMessage.obtain(msg));
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                if (listener != null) {
                    listener.onDanmakuSent(bean);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (listener != null) {
                    listener.onDanmakuRejected(bean, errorCode.getValue(), errorCode.getMessage());
                }
            }
        });
    }

    @Override
    public void disconnect() {
        if (chatRoom != null && joined) {
            joined = false;
            RongIMClient.getInstance().quitChatRoom(chatRoom.getChatRoomId(), null);
        }
    }

    @Override
    public void release() {
        listener = null;
        RongIMClient.setOnReceiveMessageListener(null);
        RongIMClient.setConnectionStatusListener(null);
    }

    private boolean isThisRoom(Message message) {
        return message.getConversationType() == Conversation.ConversationType.CHATROOM
                && chatRoom != null && TextUtils.equals(message.getTargetId(), chatRoom.getChatRoomId());
    }

    /**
     * A text danmaku; the logged-in user's name and leid are used when the sender is this user.
     */
    private NewDanmakuBean toDanmaku(String text, String senderId, long sendTime) {
        NewDanmakuBean bean = new NewDanmakuBean();
        bean.setMsg(text);
        bean.setLeId(senderId);
        bean.setSendTime(sendTime);
        UserInfoDetail user = Session.initInstance().getUserInfo();
        if (user != null && senderId != null && senderId.equals(unifiedId)) {
            bean.setLeId(user.leid);
            bean.setName(user.nick);
        }
        return bean;
    }
}
