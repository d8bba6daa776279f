/*
 * Relays comment loading and comment submission between a view and a CommentApi model. Each
 * request method passes the model an anonymous ResultCallback2, and the callbacks choose which
 * view method to call from the reply's rpco code. The view is held strongly and the model is
 * created in the constructor; onDestroy releases nothing.
 */
package com.lorrorex.courser.exchange.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.CommonBean;
import com.lorrorex.courser.bean.my.FindCommentData;
import com.lorrorex.courser.contract6.CommentContract;
import com.lorrorex.courser.api.CommentApi;

public class CommentPresenter implements CommentContract.CommentPresenter {

    CommentContract.CommentView2 view;
    CommentContract.CommentModel model;

    public CommentPresenter(CommentContract.CommentView2 view) {
        this.view = view;
        model = new CommentApi();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void requestComments(String itemId) {
        model.loadComment(itemId
                , new ResultCallback2<FindCommentData>() {
                    @Override
                    public void onCacheSuccess(FindCommentData result) {

                        // A cached reply is never displayed; it is reported as an error with a
                        // null payload, so only a fresh reply can show comments.
                        view.showCommentError(null, BaseErrorView.ErrorState.Error);
                    }

                    @Override
                    public void onSuccess(FindCommentData result) {
                        // Only rpco 200 counts as success; a null result reaches the error method
                        // as null, so the view must accept a null payload.
                        if (result == null || result.rpco != 200) {
                            view.showCommentError(result, BaseErrorView.ErrorState.Error);
                        } else {
                            view.showComment(result);
                        }
                    }
                });
    }

    @Override
    public void requestSubmitComment(String comment,String childId) {
        model.submitComment(comment,childId, new ResultCallback2<CommonBean>() {
            @Override
            public void onCacheSuccess(CommonBean result) {
                // A cached reply is reported with an empty message, not the cached bean's content.
                view.showCommentSuccess("");
            }

            @Override
            public void onSuccess(CommonBean result) {
                // result is read without a null check, so the model must not deliver null here.
                // Code 200 leads to showLoading, and any other code passes the server message to
                // showCommentSuccess.
                if (result.rpco == 200) {
                    view.showLoading();
                } else {
                    view.showCommentSuccess(result.msg);
                }

            }
        });
    }
}
