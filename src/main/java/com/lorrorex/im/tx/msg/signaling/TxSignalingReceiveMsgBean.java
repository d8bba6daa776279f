/*
 * Generic, serializable carrier for a signaling invitation: invite ID, inviter, invitees, group
 * ID, message type and a payload of type T. The three constructors fill different subsets of these
 * fields, and the setters fill the rest afterwards. Subclasses fix the type through the
 * three-argument constructor.
 */
package com.lorrorex.im.tx.msg.signaling;

import java.io.Serializable;
import java.util.List;

public class TxSignalingReceiveMsgBean<T> implements Serializable {

    private String inviteID;
    private String inviter;
    /**
     * invitee is set by no constructor, only through setInvitee, so it starts null.
     */
    private String invitee;
    private List<String> inviteeList;
    private String groupID;
    private String msgType;

    private T data;

    /**
     * Keeps the given list reference rather than a copy, so later changes to the caller's list
     * show through getInviteeList.
     */
    public TxSignalingReceiveMsgBean(String inviteID, String inviter, String groupID, List<String> inviteeList, T data)
    {
        this.inviteID = inviteID;
        this.inviter = inviter;
        this.groupID = groupID;
        this.inviteeList = inviteeList;
        this.data = data;
    }

    /**
     * Leaves groupID, inviteeList and msgType null.
     */
    public TxSignalingReceiveMsgBean(String inviteID, String inviter, T data)
    {
        this.inviteID = inviteID;
        this.inviter = inviter;
        this.data = data;
    }

    /**
     * The only constructor that sets msgType; TxLianmaiSignalingMsgBean uses it to fix its type
     * and leaves inviter and data for setters.
     */
    public TxSignalingReceiveMsgBean(String msgType, String inviteID, String groupID){
        this.msgType = msgType;
        this.inviteID = inviteID;
        this.groupID = groupID;
    }

    public T getData() {
        return data;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getInviteID() {
        return inviteID;
    }

    public String getInvitee() {
        return invitee;
    }

    public List<String> getInviteeList() {
        return inviteeList;
    }

    public String getInviter() {
        return inviter;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setInviteID(String inviteID) {
        this.inviteID = inviteID;
    }

    public void setInvitee(String invitee) {
        this.invitee = invitee;
    }

    public void setInviteeList(List<String> inviteeList) {
        this.inviteeList = inviteeList;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
