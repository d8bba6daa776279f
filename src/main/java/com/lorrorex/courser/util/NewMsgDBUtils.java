/*
 * Builds chat notifications for praise and replies on posts and comments and for course comments,
 * and sends each one to a target user id through ChatMessageSender. Static helpers pass read and
 * unread queries straight to DatabaseManager, mostly for the signed-in user. Each send method
 * follows the same order: create a NewMessage, stamp the sender's profile with
 * setIOSAndAndroidUserProfile, fill in ids and text, set time, type and subType, then send. The
 * single instance sits in a holder class and is created when getInstance first runs.
 */
package com.lorrorex.courser.util;

import android.text.TextUtils;

import com.lorrorex.courser.chat.ChatMessageSender;
import com.lorrorex.courser.download.DatabaseManager;
import com.lorrorex.courser.model.GlobalData;
import com.lorrorex.courser.model.MessageDao;
import com.lorrorex.courser.model.SignInUser;
import com.lorrorex.courser.model.contact.Course;
import com.lorrorex.courser.model.contact.MessageLocal;
import com.lorrorex.courser.model.contact.NewMessage;
import com.lorrorex.courser.model.contact.Post;
import com.lorrorex.courser.model.contact.PostCommentInfo;
import com.lorrorex.courser.model.contact.PostReplyInfo;

import java.util.List;

public class NewMsgDBUtils implements MessageDao {

	/**
	 * Header prefixes for oriContent, which quotes the original post or comment; the bracketed
	 * markers below are appended after the text to flag audio and image attachments.
	 */
	private final String onContentReplyPostHeaderStr = "回复了我的帖子: ";
	private final String onContentReplyCommentHeaderStr = "回复了我的评论: ";
	private final String onContentPraisePostHeaderStr = "赞了我的帖子: ";
	private final String onContentPraiseCommentHeaderStr = "赞了我的评论: ";
	private final String onAudioContentHeaderStr = "[语音]";
	private final String onIConContentHeaderStr = "[图片]";

	/**
	 * Pages the stored messages for userid; limit and maxId go unchanged to queryMessageLocal.
	 */
	public static List<MessageLocal> getMessageLocal(String userid, int limit, String maxId) {
		return DatabaseManager.getInstance().queryMessageLocal(userid, limit, maxId);
	}

	/**
	 * Checks the signed-in user's unread messages, passing 0 as the second argument.
	 */
	public static boolean haveNewMessage() {
		return DatabaseManager.getInstance().hasUnreadMessage(SignInUser.getInstance().getUserId(), 0);
	}

	/**
	 * Marks as read the praise message that matches user, post, comment and subType, and returns
	 * the database result.
	 */
	public static boolean readedNewFabulousMessage(String userId, String postId, String commentId,
			String subType) {
		return DatabaseManager.getInstance().markFabulousMessageRead(userId, postId, commentId, subType);
	}

	/**
	 * Marks only messages of type "systemMessage" as read for the signed-in user.
	 */
	public static boolean readedNewMessage() {
		return DatabaseManager.getInstance().markMessageRead(SignInUser.getInstance().getUserId(), "systemMessage");

	}

	private NewMsgDBUtils() {

	}

	public static NewMsgDBUtils getInstance() {
		return SendNewMessageHolder.instance;
	}

	/**
	 * Holder idiom: the JVM initializes instance on the first getInstance call. reset replaces it
	 * with a fresh object only when one already exists.
	 */
	private static class SendNewMessageHolder {
		public static NewMsgDBUtils instance = new NewMsgDBUtils();

		public static void reset() {
			if (instance != null) {
				instance = new NewMsgDBUtils();
			}
		}
	}

	/**
	 * Does nothing if object is not a Post. The post's author is the recipient. Example: text "hi"
	 * with audio and two images gives the header, then "hi", then "[语音]", then "[图片]".
	 */
	@Override
	public void sendPraisedPostMessage(Object object) throws Exception {
		if (object instanceof Post) {
			Post post = (Post) object;
			NewMessage msg = new NewMessage();
			setIOSAndAndroidUserProfile(msg);
			msg.postID = post.post_id;
			msg.oriContent = onContentPraisePostHeaderStr + post.text_content;
			if (post != null && post.audio_content != null) {
				msg.oriContent += onAudioContentHeaderStr;
			}
			if (post != null && post.image_content != null && post.image_content.size() > 0) {
				msg.oriContent += onIConContentHeaderStr;
			}
			msg.time = "" + getCurrentTime();
			int user_id = post.user_id;
			msg.type = "coffeeMessage";
			msg.subType = "praisePost";
			ChatMessageSender.sendMessage(user_id, msg);
		}
	}

	/**
	 * Unix time in whole seconds; for example 1700000000123 ms becomes 1700000000, which callers
	 * store as a string in msg.time.
	 */
	public long getCurrentTime() {
		long time = System.currentTimeMillis() / 1000;// 获取系统时间的10位的时间戳
		return time;
	}

	@Override
	public void sendPraisedCommentMessage(int postID, Object object) throws Exception {
		PostCommentInfo comment = (PostCommentInfo) object;
		NewMessage msg = new NewMessage();
		setIOSAndAndroidUserProfile(msg);
		msg.postID = postID;
		msg.commentID = comment.comment_id;
		msg.oriContent = onContentPraiseCommentHeaderStr + comment.text_content;
		if (comment != null && comment.audio_content != null) {
			msg.oriContent += onAudioContentHeaderStr;
		}
		if (comment != null && comment.image_content != null && comment.image_content.size() > 0) {
			msg.oriContent += onIConContentHeaderStr;
		}
		msg.time = "" + getCurrentTime();
		int user_id = comment.user_id;
		msg.type = "coffeeMessage";
		msg.subType = "praiseComment";
		ChatMessageSender.sendMessage(user_id, msg);
	}

	/**
	 * Writes the current icon into the object returned by getUserProfile before attaching it, so
	 * msg carries the latest icon; that shared object is changed too.
	 */
	public void setIOSAndAndroidUserProfile(NewMessage msg) {
		SignInUser.getInstance().getUserProfile().icon = SignInUser.getInstance().getUserIcon();
		msg.setUserProfile(SignInUser.getInstance().getUserProfile());
	}

	/**
	 * oriContent quotes reply when one is given and otherwise the comment. If reply has audio,
	 * only the audio marker follows; otherwise the comment's audio and image markers do. The
	 * caller chooses the recipient.
	 */
	@Override
	public void sendReplyCommentMessage(int postID, Object objComment, Object objNewReply, PostReplyInfo reply, int sendTargetUserID)
			throws Exception {
		PostCommentInfo comment = (PostCommentInfo) objComment;
		PostReplyInfo newReply = (PostReplyInfo) objNewReply;
		NewMessage msg = new NewMessage();
		setIOSAndAndroidUserProfile(msg);
		msg.commentID = comment.comment_id;
		msg.postID = postID;
		msg.oriContent = onContentReplyCommentHeaderStr + (reply != null ? reply.reply_content : comment.text_content);
		if (reply != null && reply.audio_content != null) {
			msg.oriContent += onAudioContentHeaderStr;
		} else {
			if (comment != null && comment.audio_content != null) {
				msg.oriContent += onAudioContentHeaderStr;
			}
			if (comment != null && comment.image_content != null && comment.image_content.size() > 0) {
				msg.oriContent += onIConContentHeaderStr;
			}
		}

		// The appends below run only when this condition holds, so content always starts from an
		// empty string before += adds to it.
		if (!TextUtils.isEmpty(newReply.reply_content) || comment.image_content != null
				|| comment.audio_content != null || newReply.audio_content != null) {
			msg.content = "";
		}
		// content is built from newReply: its text first, then an audio marker.
		if (!TextUtils.isEmpty(newReply.reply_content)) {
			msg.content += newReply.reply_content;
		}

		if (newReply.audio_content != null) {
			msg.content += onAudioContentHeaderStr;
		}
		msg.time = "" + getCurrentTime();
		msg.type = "coffeeMessage";
		msg.subType = "postComment";
		ChatMessageSender.sendMessage(sendTargetUserID, msg);
	}

	@Override
	public void sendReplyPostMessage(Object objPost, Object objComment) throws Exception {
		Post post = (Post) objPost;
		PostCommentInfo comment = (PostCommentInfo) objComment;
		NewMessage msg = new NewMessage();
		setIOSAndAndroidUserProfile(msg);
		msg.postID = post.post_id;
		msg.oriContent = onContentReplyPostHeaderStr + post.text_content;
		if (post != null && post.audio_content != null) {
			msg.oriContent += onAudioContentHeaderStr;
		}
		if (post != null && post.image_content != null && post.image_content.size() > 0) {
			msg.oriContent += onIConContentHeaderStr;
		}
		// Each append below implies this condition, so content is reset to empty before any text
		// is added.
		if (!TextUtils.isEmpty(comment.text_content) || comment.image_content != null
				|| comment.audio_content != null) {
			msg.content = "";
		}
		if (!TextUtils.isEmpty(comment.text_content)) {
			msg.content += comment.text_content;
		}
		if (comment.audio_content != null) {
			msg.content += onAudioContentHeaderStr;
		}
		if (comment.image_content != null && comment.image_content.size() > 0) {
			msg.content += onIConContentHeaderStr;
		}
		msg.time = "" + getCurrentTime();
		int user_id = post.user_id;
		msg.type = "coffeeMessage";
		msg.subType = "post";
		ChatMessageSender.sendMessage(user_id, msg);
	}

	@Override
	public void sendReplyTeacherClassMessage(String comment_title, String name, int video_id, int user_id) throws Exception {
		NewMessage msg = new NewMessage();
		setIOSAndAndroidUserProfile(msg);
		msg.content = comment_title;
		msg.title = name;
		msg.id = video_id;
		msg.type = "courseMessage";
		msg.subType = "courseComment";
		ChatMessageSender.sendMessage(user_id, msg);
	}

	@Override
	public void sendTeacherCommentMessage(String contentReply, String content, int user_id, int video_id) throws Exception {
		try {
			NewMessage msg = new NewMessage();
			setIOSAndAndroidUserProfile(msg);
			// One buffer is reused for three strings. Each delete from 0 to the length of the
			// string just built empties it, because the buffer holds exactly that string.
			StringBuffer sb = new StringBuffer("");
			msg.content = sb.append("原文: ").append(content).toString();
			sb.delete(0, msg.content.length());
			msg.contentReply = sb.append("回复了你: ").append(contentReply).toString();
			Course course = GlobalData.getInstance().getSelectedCourse();
			sb.delete(0, msg.contentReply.length());
			// An empty course title is used when no course is selected.
			msg.oriContent = sb.append("课程: ").append(course != null ? course.video_title : "").toString();
			// isteacher is 0 when the sender is a teacher and 1 otherwise.
			if (SignInUser.getInstance().isTeacher()) {
				msg.isteacher = 0;
			} else {
				msg.isteacher = 1;
			}
			msg.time = "" + getCurrentTime();
			// video_id is appended to the scheme; for example, id 42 makes it end in /42.
			msg.scheme = "lexuegaokao://video/" + video_id;
			msg.type = "systemMessage";
			msg.subType = "courseComment";
			ChatMessageSender.sendMessage(user_id, msg);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
