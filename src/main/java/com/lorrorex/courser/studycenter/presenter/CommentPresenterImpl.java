/*
 * Presenter that forwards comment requests to a CommentApi model and maps each result onto the
 * view. A response counts as success only when it is non-null and its rpco is 200. Anything else
 * goes to the view's failure or error methods.
 */
package com.lorrorex.courser.studycenter.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.CommonBean;
import com.lorrorex.courser.bean.studycenter.CommentData;
import com.lorrorex.courser.contract2.CommentContract;
import com.lorrorex.courser.studycenter.data.CommentApi;

public class CommentPresenterImpl implements CommentContract.CommentPresenter{
    CommentContract.CommentView2 view;
    CommentContract.CommentModel model;
    public CommentPresenterImpl(CommentContract.CommentView2 v){
        this.view = v;
        model = new CommentApi();
    }

    @Override
    public void replyComment(String commentId) {
        // Loads the comments for the given id. A transport error reports failure with no data,
        // while a failed response passes the response itself so the view can read its fields.
        model.loadComments(commentId, new ResultCallback2<CommentData>() {
            @Override
            public void onError(CommentData position) {
                view.showCommentFailed(null,BaseErrorView.ErrorState.Error);
            }

            @Override
            public void onSuccess(CommentData position) {
                if(position != null && position.rpco == 200){
                    view.showComment(position);
                }else{
                    view.showCommentFailed(position,BaseErrorView.ErrorState.Error);
                }
            }
        });
    }

    @Override
    public void likeComment(String commentId, String likeId) {
        // Sends both ids to the model's submit call. On success the view is told to show loading.
        model.submitComment(commentId, likeId, new ResultCallback2<CommonBean>() {
            @Override
            public void onError(CommonBean position) {
                view.showError("");
            }

            @Override
            public void onSuccess(CommonBean position) {
                if(position != null && position.rpco == 200){
                    view.showLoading();
                }else{
                    // The message falls back to an empty string when the response is null.
                    view.showError(position != null ? position.msg : "");
                }
            }
        });
    }

    @Override
    public void release() {
    }
}
