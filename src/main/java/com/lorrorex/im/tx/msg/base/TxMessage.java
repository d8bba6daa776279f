/*
 * Generic, serializable message envelope carrying a type string, a TxUserInfo sender, an optional
 * target, a group ID and a payload of type T, plus video fields. Each of the three constructors
 * copies the sender's groupID into the message's own groupID field. The ID, send time, user ID and
 * invitee are left for setters. isP2P decides one-to-one versus group from the sender object, not
 * from the message's groupID field, so the two can differ after setters run.
 */
package com.lorrorex.im.tx.msg.base;

import com.lorrorex.im.tx.model.TxUserInfo;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field, so the runtime sender and data objects must
 * themselves be serializable or writing throws NotSerializableException.
 */
public class TxMessage<T> implements Serializable {

    /**
     * msgId, userID, invitee and sendTime are set by no constructor; they stay null or 0 until
     * their setters are called.
     */
    private String msgId;
    private String targetId;
    private String msgType;
    private TxUserInfo sender;
    private String groupID;
    private String userID;
    private String invitee;
    private T data;
    private long sendTime;

    private int videoType;
    private String wholeBodySize;

    /**
     * Every constructor reads sender.groupID, so sender must be non-null or construction throws
     * NullPointerException.
     */
    public TxMessage(String msgType, TxUserInfo sender, T data)
    {
        this.msgType = msgType;
        this.sender = sender;
        this.data = data;
        // groupID is a copy taken here: a later setSender does not refresh it, and setGroupID does
        // not change the sender.
        this.groupID = sender.groupID;
    }

    public TxMessage(String msgType, TxUserInfo sender, String targetId, T data)
    {
        this.msgType = msgType;
        this.sender = sender;
        this.targetId = targetId;
        this.data = data;
        this.groupID = sender.groupID;
    }

    /**
     * Video variant: targetId stays null, while videoType and wholeBodySize are filled.
     */
    public TxMessage(String msgType, TxUserInfo sender, int videoType, String wholeBodySize, T data)
    {
        this.msgType = msgType;
        this.sender = sender;
        this.videoType = videoType;
        this.wholeBodySize = wholeBodySize;
        this.data = data;
        this.groupID = sender.groupID;
    }

    public T getData() {
        return data;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getInvitee() {
        return invitee;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public long getSendTime() {
        return sendTime;
    }

    public TxUserInfo getSender() {
        return sender;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getUserID() {
        return userID;
    }

    public int getVideoType() {
        return videoType;
    }

    public String getWholeBodySize() {
        return wholeBodySize;
    }

    // A message without a sender group is a one-to-one message
    public boolean isP2P() {
        // Reads sender.groupID, not the groupID field: for a sender whose groupID is null, calling
        // setGroupID("g") still leaves this true. A null sender gives false rather than throwing.
        return sender != null && sender.groupID == null;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setInvitee(String invitee) {
        this.invitee = invitee;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setSender(TxUserInfo sender) {
        this.sender = sender;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setWholeBodySize(String wholeBodySize) {
        this.wholeBodySize = wholeBodySize;
    }

    @Override
    public String toString() {
        // Calls isP2P, so the printed flag follows the sender's current group; sender and data
        // print through their own toString.
        return "TxMessage{" +
                "msgId='" + msgId + '\'' +
                ", targetId='" + targetId + '\'' +
                ", msgType='" + msgType + '\'' +
                ", sender=" + sender +
                ", groupID='" + groupID + '\'' +
                ", userID='" + userID + '\'' +
                ", invitee='" + invitee + '\'' +
                ", data=" + data +
                ", sendTime=" + sendTime +
                ", videoType=" + videoType +
                ", wholeBodySize='" + wholeBodySize + '\'' +
                ", isP2P=" +isP2P() + "'}";
    }
}
