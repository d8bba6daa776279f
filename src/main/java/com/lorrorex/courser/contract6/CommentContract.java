/*
 * Groups the three MVP interfaces of the comment screen: the view is bound to a CommentPresenter
 * through BaseView2, the presenter takes topic-keyed read and submit requests, and the model loads
 * or submits comments for a topic and answers through ResultCallback2 with FindCommentData or
 * CommonBean.
 */
package com.lorrorex.courser.contract6;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.CommonBean;
import com.lorrorex.courser.bean.my.FindCommentData;

/**
 * 评论契约类
 */
public interface CommentContract {

    /**
     * 评论界面功能接口
     */
    interface CommentView2 extends BaseView2<CommentPresenter> {
        void showLoading();

        /**
         * Takes the data together with the BaseErrorView.ErrorState, so both reach the view in one
         * call.
         */
        void showCommentError(FindCommentData data, BaseErrorView.ErrorState state);

        void showComment(FindCommentData data);

        void showCommentSuccess(String data);

    }

    /**
     * 评论界面逻辑处理接口
     */
    interface CommentPresenter extends BasePresenter {
        void requestComments(String topicId);

        void requestSubmitComment(String topicId, String content);
    }

    /**
     * 评论界面请求数据接口
     */
    interface CommentModel extends BaseModel {
        void loadComment(String topicId, ResultCallback2<FindCommentData> callback);

        void submitComment(String topicId, String content, ResultCallback2<CommonBean> callback);
    }
}
