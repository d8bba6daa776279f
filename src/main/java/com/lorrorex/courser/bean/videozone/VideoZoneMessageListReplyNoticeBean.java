/*
 * Holds the reply part of a notice: the reply's id and text, deletion flags for the reply and for
 * the source comment, and the source comment's ids and text.
 */
package com.lorrorex.courser.bean.videozone;

public class VideoZoneMessageListReplyNoticeBean {
    /**
     * 回复ID
     */
    public String replyId;
    /**
     * 回复内容
     */
    public String replyContent;
    /**
     * 回复是否已删除
     */
    public boolean replyDelStatus;
    /**
     * 原评论是否删除
     */
    public boolean sourceDelStatus;
    /**
     * 评论Id
     */
    public String sourceCommentI;
    /**
     * 评论ID
     */
    public String sourceCommentId;
    /**
     * 原评论内容
     */
    public String sourceContent;
}
