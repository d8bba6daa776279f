/*
 * Handles lesson comments: the model loads a CommentData for a lesson id and submits new comment
 * text, and each answers through a typed ResultCallback2. The view shows the loaded comments, a
 * failure page with an ErrorState, a loading state or an error message. Lesson ids travel as
 * String here, not long, so callers holding numeric ids must convert them first.
 */
package com.lorrorex.courser.contract2;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.CommonBean;
import com.lorrorex.courser.bean.studycenter.CommentData;

/**
 * 课程评论
 */

public interface CommentContract {
    /**
     * Unlike the other views in this package, CommentView2 binds BaseView2 to CommentPresenter, so
     * the view is typed to this presenter.
     */
    interface CommentView2 extends BaseView2<CommentPresenter> {
        /**
         * 显示评论
         *
         * @param data
         */
        void showComment(CommentData data);

        /**
         * 显示失败的页面
         *
         * @param data
         */
        void showCommentFailed(CommentData data, BaseErrorView.ErrorState errorState);

        /**
         * 显示加载框
         */
        void showLoading();

        /**
         * 错误提示
         *
         * @param errorMsg
         */
        void showError(String errorMsg);
    }

    interface CommentModel extends BaseModel {
        /**
         * 加载评论
         *
         * @param lessonId
         * @param callback
         */
        void loadComments(String lessonId, ResultCallback2<CommentData> callback);

        /**
         * 提交评论
         *
         * @param lessonId
         * @param comment
         * @param callback
         */
        void submitComment(String lessonId, String comment, ResultCallback2<CommonBean> callback);
    }

    /**
     * replyComment and likeComment take ids as String. likeComment also takes a type string whose
     * allowed values this interface does not fix.
     */
    interface CommentPresenter extends BasePresenter {
        /**
         * 回复课程评论
         */
        void replyComment(String replyObjectId);

        /**
         * 点赞课时评论
         *
         * @param type
         */
        void likeComment(String id, String type);
    }
}
