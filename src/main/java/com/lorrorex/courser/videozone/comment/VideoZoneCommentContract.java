/*
 * Declares the interfaces the video-zone comment screen is built from: a presenter that takes user
 * actions, a view that shows lists, per-action errors and completion events, and a model whose
 * requests report back through ResultCallback2. Signatures do not line up one to one, so an
 * implementation must convert between them. The model's addComment carries a parentId, while the
 * presenter splits plain comments and replies into submitComment and replyComment. Status values
 * for like and delete arrive from the presenter as int but go to the model as String.
 */
package com.lorrorex.courser.videozone.comment;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.courser.bean.videozone.VideoZoneCommentListBean;
import com.lorrorex.courser.bean.videozone.VideoZoneCommentReplayListBean;
import com.lorrorex.courser.bean.videozone.VideoZoneCommentReportListBean;

public class VideoZoneCommentContract {

    public interface VideoZoneCommentPresenter {

        /**
         * page is handed on to the model's loadComments, which takes a page as well.
         */
        void fetchComments(String videoId, int page);

        /**
         * The model's loadReplies takes no page, so page is not passed down as a model argument.
         */
        void fetchReplies(String rootId, int page);

        /**
         * Takes no arguments; the result reaches the view through showReports.
         */
        void fetchReports();

        void submitComment(String videoId, String content);

        void removeComment(String commentId);

        /**
         * status is an int here but a String in the model's likeComment, so the implementation
         * must convert it.
         */
        void toggleLike(String commentId, int status);

        void reportComment(String commentId, String content);

        void replyComment(String rootId, String videoId, String content);

        /**
         * VideoZoneCommentModel declares no block call; outcomes go to the view's onUserBlocked or
         * showBlockError.
         */
        void blockUser(String userId, String commentId);

        void onDestroy();

    }

    public interface VideoZoneCommentView {

        void showLatestComments(VideoZoneCommentListBean videoZoneCommentListBean);

        /**
         * Hot and latest comments share the VideoZoneCommentListBean type.
         */
        void showHotComments(VideoZoneCommentListBean videoZoneCommentListBean);

        void showFetchError(String msg);


        /**
         * Takes a VideoZoneCommentListBean, while the model's loadReplies delivers a
         * VideoZoneCommentReplayListBean, so the presenter must map one onto the other.
         */
        void showReplies(VideoZoneCommentListBean videoZoneReplyListBean);

        void showReports(VideoZoneCommentReportListBean videoZoneReportListBean);

        void showSubmitError(String msg);

        void showDeleteError(String msg);

        void showLikeError(String msg);

        void showBlockError(String msg);


        void showReplyError(String msg);

        void showMoreComments(VideoZoneCommentListBean videoZoneCommentListBean);

        void showReportError(String msg);

        /**
         * Receives a message string, not the created comment.
         */
        void onCommentSubmitted(String msg);

        /**
         * Receives the id of the removed comment so the view can tell which entry went away.
         */
        void onCommentDeleted(String commentId);

        void onUserBlocked(String userId);

        void showLoading();

        void hideLoading();

        void showEmpty();

    }

    public interface VideoZoneCommentModel {

        void loadComments(String videoId, int page, ResultCallback2<VideoZoneCommentListBean> callback);

        void loadReplies(String rootId, ResultCallback2<VideoZoneCommentReplayListBean> callback);

        void loadReports(ResultCallback2<VideoZoneCommentReportListBean> callback);

        void addComment(String videoId, String content, String parentId, ResultCallback2<BaseDataV2> callback);

        /**
         * status travels as a String, unlike the presenter's int status in toggleLike.
         */
        void deleteComment(String commentId, String status, ResultCallback2<BaseDataV2> callback);

        void likeComment(String commentId, String status, ResultCallback2<BaseDataV2> callback);

        void reportComment(String commentId, String content, ResultCallback2<BaseDataV2> callback);

        void onDestroy();

    }

}
