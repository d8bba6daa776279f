/*
 * Base for the message classes that extend it. It holds the target, sender, payload, conversation
 * type and type string, all fixed at construction. It also holds delivery details (message id,
 * send and receive times, direction and source) that are filled in later through setters.
 * Subclasses pass the type up through the constructor, either as a fixed tag or as one chosen by
 * the caller.
 */
package com.lorrorex.im.msg;

import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXMsgDirection;
import com.lorrorex.im.model.LXUserInfo;

import app.im.common.MessageSource;

public class LXMessage<T> {
    /**
     * These fields are protected and have no setters in this class, so after construction only
     * subclass or same-package code can change them.
     */
    protected String targetId;
    protected LXUserInfo sender;
    protected T content;
    protected LXConversationType conversationType;

    @MsgType
    private String type;

    /**
     * Until their setters run, msgId and direction are null and both times are 0. Nothing in this
     * class fills them in.
     */
    private String msgId;
    private long sendTime;
    private long receiveTime;
    private LXMsgDirection direction;
    /**
     * Every new message starts with MessageSource.DEFAULT, and setSource replaces it per instance.
     */
    private String source = MessageSource.DEFAULT;

    /**
     * Each argument is stored as given, without null checks or copying. A list or object payload
     * therefore stays shared with whoever passed it in.
     */
    public LXMessage(String targetId, LXUserInfo sender, T content, LXConversationType conversationType, @MsgType String type) {
        this.targetId = targetId;
        this.sender = sender;
        this.content = content;
        this.conversationType = conversationType;
        this.type = type;
    }

    public T getContent() {
        return content;
    }

    public LXConversationType getConversationType() {
        return conversationType;
    }

    public LXMsgDirection getDirection() {
        return direction;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public long getSendTime() {
        return sendTime;
    }

    public LXUserInfo getSender() {
        return sender;
    }

    public String getSource() {
        return source;
    }

    public String getTargetId() {
        return targetId;
    }

    @MsgType
    public String getType() {
        return type;
    }

    public void setDirection(LXMsgDirection direction) {
        this.direction = direction;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setSource(String source) {
        this.source = source;
    }

}
