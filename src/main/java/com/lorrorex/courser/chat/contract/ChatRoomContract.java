package com.lorrorex.courser.chat.contract;

import com.lorrorex.courser.bean.danmaku.version2.NewDanmakuBean;
import com.lorrorex.courser.bean.live.LiveRoomChatRoomConf;

/**
 * Chat room of a live screen: joining the room, sending text as danmaku and the callbacks the
 * screen gets for sent, previewed, rejected and received danmaku.
 */
public interface ChatRoomContract {

    /**
     * Callbacks of the chat room, delivered on the main thread.
     */
    interface ChatRoomListener {
        /** The danmaku reached the room. */
        void onDanmakuSent(NewDanmakuBean bean);

        /** The danmaku is shown locally before the room has answered. */
        void onDanmakuPreview(NewDanmakuBean bean);

        /** The room refused the danmaku with code and message. */
        void onDanmakuRejected(NewDanmakuBean bean, int code, String errMsg);

        /** A danmaku from the room, sent by someone else. */
        void onDanmakuReceived(NewDanmakuBean bean);

        /** Connected and joined the room. */
        void onChatConnected();

        /** The room was closed or the user was signed out of it. */
        void onRoomClosed();

        /** Connecting or joining failed. */
        void onError(int errorCode, String message);
    }

    interface Presenter {
        /** Keeps the user's unified id and the room config; start joins the room. */
        void joinChatRoom(String unifiedId, LiveRoomChatRoomConf chatRoom);

        void start();

        void sendMessage(String msg);

        void disconnect();

        void release();
    }
}
