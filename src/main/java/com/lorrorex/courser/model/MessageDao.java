/*
 * Declares the sends of message-box notices for praises, replies and teacher comments. Every
 * method may throw any Exception, so callers must handle failure themselves.
 */
package com.lorrorex.courser.model;

import com.lorrorex.courser.model.contact.PostReplyInfo;

/**
 * Sends the message-box notices of the community and course screens to the user they concern.
 */
public interface MessageDao {

    void sendPraisedPostMessage(Object post) throws Exception;

    void sendPraisedCommentMessage(int postID, Object comment) throws Exception;

    /**
     * Unlike the other reply sends, this one takes the receiving user's id explicitly, as
     * sendTargetUserID.
     */
    void sendReplyCommentMessage(int postID, Object comment, Object comment2, PostReplyInfo reply, int sendTargetUserID)
            throws Exception;

    void sendReplyPostMessage(Object post, Object comment) throws Exception;

    void sendReplyTeacherClassMessage(String commentTitle, String name, int videoId, int userId) throws Exception;

    void sendTeacherCommentMessage(String contentReply, String content, int userId, int videoId) throws Exception;
}
