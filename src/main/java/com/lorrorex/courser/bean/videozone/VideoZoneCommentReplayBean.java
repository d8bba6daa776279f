/*
 * Describes one reply to a video comment as public fields that are read and written directly,
 * extending the commentview library's AbstractCommentModel.AbsReply. CustomCommentModel's
 * CustomReply subclasses it without adding members, and VideoZoneCommentReplayListBean wraps a
 * list of those.
 */
package com.lorrorex.courser.bean.videozone;

import com.jidcoo.android.widget.commentview.model.AbstractCommentModel;

/**
 * Description:视频评论回复实体
 */
public class VideoZoneCommentReplayBean extends AbstractCommentModel.AbsReply {
    /**
     * 被回复的用户ID
     */
    public long byReplyUserId;
    /**
     * 被回复的用户昵称
     */
    public String byReplyUserNick;
    /**
     * 评论时间
     */
    public long commentTime;
    /**
     * 回复内容
     */
    public String content;
    /**
     * 回复的评论ID
     */
    public String parentCommentId;

    /**
     * 用户地区名称
     */
    public String regionName;
    /**
     * 是否是自己
     */
    public boolean self;

    /**
     * 回复ID
     */
    public String commentId;

    public long userId;
    public String userNick;

    /**
     * 年级名
     */
    public String gradeName;
    /**
     * 头像
     */
    public String userIcon;

}
