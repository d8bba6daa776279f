/*
 * Event that carries one chat message and whether it arrived as an offline message.
 */
package com.lorrorex.courser.eventbus.chat;

import com.lorrorex.base.event.BaseEvent;
import com.lorrorex.im.msg.LXMessage;

public class ChatMessageEvent extends BaseEvent {
    public LXMessage lxMessage;
    /**
     * 是否为离线消息
     */
    public boolean offline;

    public static ChatMessageEvent build(LXMessage lxMessage, boolean offline) {
        ChatMessageEvent event = new ChatMessageEvent();
        event.lxMessage = lxMessage;
        event.offline = offline;
        return event;
    }
}
