package com.lorrorex.courser.chat.presenter;

import android.text.TextUtils;

import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.courser.bean.danmaku.version2.NewDanmakuBean;
import com.lorrorex.courser.bean.live.LiveRoomChatRoomConf;
import com.lorrorex.courser.chat.contract.ChatRoomContract;
import com.lorrorex.courser.eventbus.chat.ChatMessageEvent;
import com.lorrorex.courser.eventbus.chat.KickedOfflineByOtherClientEvent;
import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXUserInfo;
import com.lorrorex.im.msg.LXMessage;
import com.lorrorex.im.msg.LXTextMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.im.RongCloudManager;
import app.im.callback.ChatRoomCallback;
import app.im.client.ChatMessageSender;

/**
 * Chat room of a live screen over the app's IM client: joins the chat room of the room config,
 * sends text messages as danmaku and hands the room's text messages back as danmaku.
 */
public class ChatPresenter implements ChatRoomContract.Presenter {

    /** No history is asked for when joining. */
    private static final int NO_HISTORY = -1;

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
     * Joins the chat room and starts taking its messages. Without a room config nothing happens.
     */
    @Override
    public void start() {
        if (chatRoom == null) {
            return;
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        RongCloudManager.getClient().sendRank(chatRoom.getChatRoomId(), NO_HISTORY, new ChatRoomCallback() {
            @Override
            public void onSuccess() {
                joined = true;
                if (listener != null) {
                    listener.onChatConnected();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onError(code, message);
                }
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
        LXTextMessage textMessage = new LXTextMessage.Builder()
                .setTargetId(chatRoom.getChatRoomId())
                .setContent(msg)
                .setConversationType(LXConversationType.CHAT_ROOM)
                .setSender(buildSender())
                .build();
        RongCloudManager.getSender().sendMessage(textMessage, new ChatMessageSender.MessageCallback<LXTextMessage>() {
            @Override
            public void onStart(LXTextMessage message) {
                if (listener != null) {
                    listener.onDanmakuPreview(toDanmaku(message));
                }
            }

            @Override
            public void onSuccess(LXTextMessage message) {
                if (listener != null) {
                    listener.onDanmakuSent(toDanmaku(message));
                }
            }

            @Override
            public void onError(LXTextMessage message, int errCode, String errInfo) {
                if (listener != null) {
                    listener.onDanmakuRejected(toDanmaku(message), errCode, errInfo);
                }
            }
        });
    }

    /** Leaves the chat room if it was joined. */
    @Override
    public void disconnect() {
        if (chatRoom != null && joined) {
            joined = false;
            RongCloudManager.getClient().subscribe(chatRoom.getChatRoomId(), null);
        }
    }

    @Override
    public void release() {
        listener = null;
        EventBus.getDefault().unregister(this);
    }

    /** Text messages of this chat room sent by others. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatMessageEvent event) {
        if (event == null || listener == null || chatRoom == null || !(event.lxMessage instanceof LXTextMessage)
                || !TextUtils.equals(event.lxMessage.getTargetId(), chatRoom.getChatRoomId())) {
            return;
        }
        LXUserInfo sender = event.lxMessage.getSender();
        if (sender != null && unifiedId != null && unifiedId.equals(sender.getLeId())) {
            return;
        }
        listener.onDanmakuReceived(toDanmaku((LXTextMessage) event.lxMessage));
    }

    /** Signed in on another device: the room is closed for this one. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KickedOfflineByOtherClientEvent event) {
        if (joined && listener != null) {
            joined = false;
            listener.onRoomClosed();
        }
    }

    /** The logged-in user as sender, or null when logged out. */
    private LXUserInfo buildSender() {
        UserInfoDetail user = Session.initInstance().getUserInfo();
        if (user == null) {
            return null;
        }
        LXUserInfo sender = new LXUserInfo();
        sender.setLeId(TextUtils.isEmpty(unifiedId) ? user.leid : unifiedId);
        sender.setName(user.nick == null ? "" : user.nick);
        return sender;
    }

    private NewDanmakuBean toDanmaku(LXMessage<String> message) {
        NewDanmakuBean bean = new NewDanmakuBean();
        bean.setMsg(message.getContent());
        bean.setSendTime(message.getSendTime());
        LXUserInfo sender = message.getSender();
        if (sender != null) {
            bean.setLeId(sender.getLeId());
            bean.setName(sender.getName());
        }
        return bean;
    }
}
