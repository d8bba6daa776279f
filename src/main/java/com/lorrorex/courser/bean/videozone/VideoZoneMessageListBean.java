/*
 * Describes one video zone notice in public fields: the sending user's id, icon and name, the
 * video's ids, cover and visibility flags, a type string, a notice time, and the reply details
 * nested in replyNotice. videoValid holds a VideoValid string rather than a boolean.
 */
package com.lorrorex.courser.bean.videozone;

public class VideoZoneMessageListBean {
    /**
     * 发送消息的用户Id
     */
    public String sendNoticeUserId;
    /**
     * 发送消息用户图标
     */
    public String sendNoticeUserIcon;
    /**
     * 发送消息的用户名
     */
    public String sendNoticeUserName;
    /**
     * 视频id
     */
    public String videoId;
    /**
     * 视频封面
     */
    public String videoCover;
    /**
     * 是否在合集中
     */
    public boolean inCollection;
    /**
     * 接收者ID
     */
    public String userId;
    /**
     * 类型
     */
    public String type;
    /**
     * 新回复消息
     */
    public VideoZoneMessageListReplyNoticeBean replyNotice;
    /**
     * 消息时间
     */
    public long noticeTime;
    /**
     * 视频是否显示
     */
    public boolean videoShow;
    /**
     * Id
     */
    public String id;
    /**
     * 视频ID
     */
    public String videoManageId;
    /**
     * 视频是否合法 TRUE正常，FALSE非法
     */
    @VideoValid
    public String videoValid;
}
