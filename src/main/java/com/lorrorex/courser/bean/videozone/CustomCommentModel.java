/*
 * Adapts comment-list data to the commentview library's AbstractCommentModel. getComments hands
 * over the content list. Each CustomComment hands over its replyDetails through getReplies, and
 * those items are CustomReply, a direct subclass of VideoZoneCommentReplayBean that adds no
 * members.
 */
package com.lorrorex.courser.bean.videozone;

import com.jidcoo.android.widget.commentview.model.AbstractCommentModel;

import java.util.List;

/**
 * 自定义评论数据
 */

public class CustomCommentModel extends AbstractCommentModel<CustomCommentModel.CustomComment> {
    public List<CustomComment> content;

    /**
     * Returns content as is, so a missing list gives null rather than an empty list.
     */
    @Override
    public List<CustomComment> getComments() {
        return content;
    }

    public class CustomComment extends AbstractCommentModel.AbsComment<CustomComment.CustomReply> {


        public long userId;
        public String userNick;
        public String userIcon;
        public long videoId;
        public String videoName;//视频名字
        public long commentTime;
        public String content;
        public int replyCnt;
        public boolean self;


        public String commentId;//评论ID
        public String videoManageId;


        public List<CustomReply> replyDetails;


        @Override
        public List<CustomReply> getReplies() {
            return replyDetails;
        }

        public class CustomReply extends VideoZoneCommentReplayBean {
        }
    }
}
