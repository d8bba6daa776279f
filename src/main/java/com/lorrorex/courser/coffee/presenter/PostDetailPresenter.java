/*
 * Backs the post detail screen with one shared sort order that every reply query sends.
 * collectPost pages post content through the reused detailCallback. likePost loads the reply list
 * for a comment, and unlikePost simply repeats that load. submitReply compresses the image,
 * uploads the reply and on success reloads the replies under floorId. deletePost queries with the
 * opposite sort order and adopts it only if that query succeeds.
 */
package com.lorrorex.courser.coffee.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.coffee.LikeBaseDataBean;
import com.lorrorex.courser.bean.coffee.PostDetailBean;
import com.lorrorex.courser.coffee.contract.PostDetailContract;
import com.lorrorex.courser.coffee.contract.PostDetailContract.PostDetailModel;
import com.lorrorex.courser.coffee.contract.PostDetailContract.PostDetailView;
import com.lorrorex.courser.coffee.model.PostDetailDataSource;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.coffee.view.viewmodel.PostDetailViewModel;

import java.io.File;
import java.util.List;

/**
 * 帖子详情数据逻辑处理类
 */
public class PostDetailPresenter implements PostDetailContract.PostDetailPresenter {
    /**
     * Response code checked in the error callbacks; when data.rpco equals it, the view gets
     * showLoading instead of the general error handling.
     */
    public static final int ERROR_CODE_DELETED = 11;

    public static final int SORT_BY_TIME = 1;
    public static final int SORT_BY_HEAT = 2;
    /**
     * Starts at SORT_BY_TIME and changes only in the success callback of deletePost.
     */
    private int sortType = SORT_BY_TIME;
    private PostDetailView view;
    private PostDetailModel model;

    /**
     * A single instance is shared by every collectPost call, so each page result goes through the
     * same handling.
     */
    private ResultCallback2<PostDetailBean> detailCallback = new ResultCallback2<PostDetailBean>() {
        @Override
        public void onError(PostDetailBean data) {
            view.setRefreshing(true);
            // data is tested for null before rpco is read; every other case, including a null
            // bean, goes to CoffeeHelper.showError.
            if (data != null && data.rpco == ERROR_CODE_DELETED) {
                view.showLoading();
            } else {
                CoffeeHelper.showError(data, view);
            }
        }

        @Override
        public void onSuccess(PostDetailBean data) {
            List<PostDetailViewModel> replies = data.getViewModel(false);
            // True only for 20 or more replies, e.g. 25 gives true and 5 gives false.
            view.setRefreshing(replies.size() >= 20);
            if (replies.size() > 0) {
                view.showPostDetail(replies);
            }
        }
    };

    public PostDetailPresenter(PostDetailView detailView) {
        this.view = detailView;
        this.model = new PostDetailDataSource();
    }

    @Override
    public void detach() {

    }

    /**
     * 加载帖子详情
     */
    @Override
    public void likePost(String commentId) {
        model.loadReplyDetail(new ResultCallback2<PostDetailBean>() {
            @Override
            public void onError(PostDetailBean data) {
                view.dismissLoading();
                if (data != null && data.rpco == ERROR_CODE_DELETED) {
                    view.showLoading();
                } else {
                    view.hideLoading();
                }
            }

            @Override
            public void onSuccess(PostDetailBean data) {
                view.dismissLoading();

                // A null bean on success calls the four-argument showEmpty instead of showing
                // replies.
                if (data != null) {
                    view.showEmpty();
                    view.showReplies(data.getViewModel(true), sortType);
                } else {
                    view.showEmpty(0, 0, 0, 0);
                }
            }
        }, commentId, sortType);
    }

    @Override
    public void unlikePost(String commentId) {
        likePost(commentId);
    }

    /**
     * 分页加载帖子内容
     *
     * @param tid
     */
    @Override
    public void collectPost(String tid) {
        model.loadPostDetail(detailCallback, tid, sortType);
    }

    /**
     * 上传帖子发布
     *
     * @param floorId       楼主发布帖子的id或被回复的id
     * @param mImage        图片
     * @param content       内容
     * @param commentType   发布类型
     * @param quoteUid      被回复人的id
     * @param communityShow 是否展示在社区首页
     */
    @Override
    public void submitReply(final String floorId, final String mImage, String content, int commentType, String quoteUid, boolean communityShow) {
        view.showLoading(false);
        // The image path is passed to CoffeeHelper.compressImage with the argument 30, and the
        // upload receives whatever file that call returns.
        File compressFile = CoffeeHelper.compressImage(mImage, 30);
        model.uploadReply(floorId, compressFile, content, commentType, quoteUid, communityShow, new ResultCallback2<LikeBaseDataBean>() {
            @Override
            public void onError(LikeBaseDataBean data) {
                view.dismissLoading();
                view.clearInput();
                CoffeeHelper.showError(data, view);
            }

            @Override
            public void onSuccess(LikeBaseDataBean data) {
                view.dismissLoading();
                view.clearInput();
                // After a successful upload, reloads the replies of floorId through unlikePost,
                // which delegates to likePost.
                unlikePost(floorId);
            }
        });
    }

    /**
     * 查看最新回复和热门回复
     *
     * @param commentId
     */
    @Override
    public void deletePost(String commentId) {
        view.showLoading(false);
        // Toggles between the two orders: SORT_BY_TIME (1) becomes SORT_BY_HEAT (2), and any other
        // value becomes SORT_BY_TIME.
        final int tmpSortType = sortType == SORT_BY_TIME ? SORT_BY_HEAT : SORT_BY_TIME;
        model.loadReplyDetail(new ResultCallback2<PostDetailBean>() {
            @Override
            public void onError(PostDetailBean data) {
                view.dismissLoading();
                CoffeeHelper.showError(data, view);
            }

            @Override
            public void onSuccess(PostDetailBean data) {
                view.dismissLoading();
                // sortType is committed only after success, so a failed request leaves the
                // previous order in place for later loads.
                sortType = tmpSortType;
                view.showReplyCount(sortType);
                view.showReplies(data.getViewModel(true), sortType);
            }
        }, commentId, tmpSortType);
    }
}
