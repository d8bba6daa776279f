/*
 * Receives IM messages and connection-status changes from the IM callbacks and republishes them as
 * EventBus events through one eagerly created shared instance. Message-box messages are matched on
 * their content string, which sets one of four preference flags to true and posts two sticky
 * events; every other message is posted as a ChatMessageEvent. Status 3 becomes a kicked-offline
 * event, and any other status is forwarded in a connection-change event.
 */
package com.lorrorex.courser.im;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.eventbus.chat.ChatMessageEvent;
import com.lorrorex.courser.eventbus.chat.KickedOfflineByOtherClientEvent;
import com.lorrorex.courser.eventbus.chat.LorrorexImConnectChangeEvent;
import com.lorrorex.courser.eventbus.messagebox.MyMsgDataUpdateEvent;
import com.lorrorex.courser.eventbus.messagebox.MyMsgRedPointUpdateEvent;
import com.lorrorex.im.msg.LXMessage;
import com.lorrorex.im.msg.LXMsgBoxMessage;

import app.im.callback.ConnectionStatusListener;
import app.im.callback.MessageReceiveListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: IM消息分发
 */

public class ImMessageDispatcher implements ConnectionStatusListener, MessageReceiveListener {
    private static final ImMessageDispatcher INSTANCE = new ImMessageDispatcher();

    public static ImMessageDispatcher getInstance() {
        return INSTANCE;
    }

    private ImMessageDispatcher() {
    }

    @Override
    public boolean onReceived(@NonNull LXMessage message, int count, boolean flag) {
        // Every received message is serialized with a newly created Gson and logged at error level
        // before it is dispatched.
        MyLogger.e("MSG", "data == >" + new Gson().toJson(message));
        // Both branches report true: handleMsgBoxMessage returns true on every path, including
        // null input and unrecognised content.
        if (message instanceof LXMsgBoxMessage) {
            return handleMsgBoxMessage((LXMsgBoxMessage) message);
        } else {
            // The count argument is not used here; only the message and flag go into the chat
            // event.
            EventBus.getDefault().post(ChatMessageEvent.build(message, flag));
        }
        return true;
    }

    @Override
    public void onStatusChanged(int status, String description) {
        // 3: 被其他客户端踢下线
        if (status == 3) {
            EventBus.getDefault().post(new KickedOfflineByOtherClientEvent());
        } else {
            EventBus.getDefault().post(LorrorexImConnectChangeEvent.build(status));
        }
    }

    /**
     * 我的消息盒子消息
     */
    private boolean handleMsgBoxMessage(LXMsgBoxMessage msgBoxMessage) {
        // A null message is treated as handled, and nothing is stored or posted.
        if (null == msgBoxMessage) {
            return true;
        }

        String msgType = msgBoxMessage.getContent();
        // Any content other than these four strings falls through with no preference written and
        // no event posted.
        if (msgType.equals("systemMsg")
                || msgType.equals("praiseMsg")
                || msgType.equals("commentMsg")
                || msgType.equals("productMsg")) {
            int type = -1;
            // Maps the content to a type code that picks the preference key. For example,
            // "commentMsg" gives type 2, which sets "coffee_news_comment" to true.
            switch (msgType) {
                case "praiseMsg":
                    type = 1;
                    break;
                case "commentMsg":
                    type = 2;
                    break;
                case "systemMsg":
                    type = 0;
                    break;
                case "productMsg":
                    type = 3;
                    break;
                default:
                    break;
            }
            switch (type) {
                case 0:
                    SharedPrefsUtil.putDefault(BaseApplication.getContext(), "my_box_system_info", Boolean.TRUE);
                    break;
                case 1:
                    SharedPrefsUtil.putDefault(BaseApplication.getContext(), "coffee_news_praise", Boolean.TRUE);
                    break;
                case 2:
                    SharedPrefsUtil.putDefault(BaseApplication.getContext(), "coffee_news_comment", Boolean.TRUE);
                    break;
                case 3:
                    SharedPrefsUtil.putDefault(BaseApplication.getContext(), "my_box_product_evaluation", Boolean.TRUE);
                    break;
                default:
                    break;
            }
            // Both events are sticky, so a subscriber that registers later still receives the
            // latest one. The data-update event carries the raw content string.
            EventBus.getDefault().postSticky(MyMsgRedPointUpdateEvent.build(true));
            EventBus.getDefault().postSticky(MyMsgDataUpdateEvent.build(msgType));
        }

        return true;
    }
}
