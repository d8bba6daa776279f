/*
 * Presenter for an article's detail and reply screen. Each public method starts a request, and
 * shareArticle starts two. ArticleReplyModel handles article details and reply lists, and
 * PraiseApi handles two status toggles. The results become calls on the view given to the
 * constructor. Callbacks use that stored view directly, so it has to remain usable until each
 * request finishes. On failure, a non-empty server message becomes an error toast. The detail and
 * reply-list loads then show the loading state, while the toggles and reply submission fall back
 * to a stock error string.
 */
package com.lorrorex.courser.community.presenter;

import android.text.TextUtils;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.community.ArticleReplyListBean;
import com.lorrorex.courser.bean.community.ArticleShareDetailBean;
import com.lorrorex.courser.bean.community.PraseResultBean;
import com.lorrorex.courser.bean.community.SaveReplySuccessBean;
import com.lorrorex.courser.community.contract.ArticleReplyContract;
import com.lorrorex.courser.community.ArticleReplyModel;
import com.lorrorex.courser.community.PraiseApi;

/**
 * @ClassName: ArticlePresenter
 * @Description: 文章（分享）下回复presenter
 */

public class ArticlePresenter implements ArticleReplyContract.ArticleReplyPresenter {
    private ArticleReplyContract.ArticleReplyView view;
    /**
     * model serves the detail, reply list and reply submission requests; repository sends the
     * status toggles, each with a numeric kind code.
     */
    private ArticleReplyContract.ArticleReplyModel model;
    private PraiseApi repository;

    /**
     * Builds its own ArticleReplyModel and PraiseApi, so the view is the only dependency passed
     * in.
     */
    public ArticlePresenter(ArticleReplyContract.ArticleReplyView view) {
        this.view = view;
        model = new ArticleReplyModel();
        repository = new PraiseApi();
    }

    @Override
    public void praiseArticle(String id) {
        // Loads the article share detail for id; on success the view receives only the rpbd body
        // of the response.
        model.loadArticleShare(id, new BaseDataCallback<ArticleShareDetailBean>() {
            @Override
            public void onFailure(ArticleShareDetailBean result) {
                // A null result or an empty msg skips the toast, but showLoading below still runs
                // in every failure case.
                if (null != result && !TextUtils.isEmpty(result.msg)) {
                    view.showToast(result.msg, ToastManager.TOAST_TYPE.ERROR);
                }

                view.showLoading();
            }

            @Override
            public void onSuccess(ArticleShareDetailBean result) {
                view.showArticleShare(result.rpbd);
            }
        });
    }

    @Override
    public void replyArticle(String id, String content) {
        model.submitArticleReply(id, content, new BaseDataCallback<SaveReplySuccessBean>() {
            @Override
            public void onFailure(SaveReplySuccessBean result) {
                // Reply submission always shows a toast on failure, using the network-unavailable
                // string when the server sent no message.
                if (null != result && !TextUtils.isEmpty(result.msg)) {
                    view.showToast(result.msg, ToastManager.TOAST_TYPE.ERROR);
                } else {
                    view.showToast(view.getContext().getResources().getString(R.string.view_shared_errorview_message_networknotavailable), ToastManager.TOAST_TYPE.ERROR);
                }
            }

            @Override
            public void onSuccess(SaveReplySuccessBean result) {
                // Success only calls showEmpty; the returned bean is not read.
                view.showEmpty();
            }
        });
    }

    @Override
    public void collectArticle(final String id, final int status) {
        // Sends the toggle with kind code 5 and the requested status; id and status are final
        // because the success callback passes them back to the view.
        repository.loadPraise(id, 5, status, new BaseDataCallback<PraseResultBean>() {
            @Override
            public void onFailure(PraseResultBean result) {
                if (null != result && !TextUtils.isEmpty(result.msg)) {
                    view.showToast(result.msg, ToastManager.TOAST_TYPE.ERROR);
                } else {
                    view.showToast(view.getContext().getResources().getString(R.string.no_internet_available), ToastManager.TOAST_TYPE.ERROR);
                }
            }

            @Override
            public void onSuccess(PraseResultBean result) {
                // The view gets the status that was requested, not a value read from the response.
                view.showFollowResult(id, status);
            }
        });
    }

    @Override
    public void shareArticle(String id) {
        // Starts the detail load, then the first reply list load for the same id; nothing here
        // orders their callbacks relative to each other.
        praiseArticle(id);
        model.loadArticleReplies(id, new BaseDataCallback<ArticleReplyListBean>() {
            @Override
            public void onFailure(ArticleReplyListBean result) {
                if (null != result && !TextUtils.isEmpty(result.msg)) {
                    view.showToast(result.msg, ToastManager.TOAST_TYPE.ERROR);
                }

                view.showLoading();
            }

            @Override
            public void onSuccess(ArticleReplyListBean result) {
                // Clears the empty state, then hands the list to showReplies, whereas
                // reportArticle appends through appendReplies.
                view.hideEmpty();
                view.showReplies(result.getList());
            }
        });
    }

    @Override
    public void followArticle(String id, final int status) {
        // Same toggle request as collectArticle but with kind code 4; on success the requested
        // status goes to showReplyCount.
        repository.loadPraise(id, 4, status, new BaseDataCallback<PraseResultBean>() {
            @Override
            public void onFailure(PraseResultBean result) {
                if (null != result && !TextUtils.isEmpty(result.msg)) {
                    view.showToast(result.msg, ToastManager.TOAST_TYPE.ERROR);
                } else {
                    view.showToast(view.getContext().getResources().getString(R.string.no_internet_available), ToastManager.TOAST_TYPE.ERROR);
                }
            }

            @Override
            public void onSuccess(PraseResultBean result) {
                view.showReplyCount(status);
            }
        });
    }

    @Override
    public void reportArticle(String id) {
        // Loads a further page of replies through loadMoreArticleReplies; failure handling matches
        // the detail load.
        model.loadMoreArticleReplies(id, new BaseDataCallback<ArticleReplyListBean>() {
            @Override
            public void onFailure(ArticleReplyListBean result) {
                if (null != result && !TextUtils.isEmpty(result.msg)) {
                    view.showToast(result.msg, ToastManager.TOAST_TYPE.ERROR);
                }

                view.showLoading();
            }

            @Override
            public void onSuccess(ArticleReplyListBean result) {
                view.hideEmpty();
                view.appendReplies(result.getList());
                // setFollowState gets true when this page held at least one reply, so an empty
                // page gives false; getList() must not be null here.
                view.setFollowState(result.getList().size() > 0);
            }
        });
    }
}
