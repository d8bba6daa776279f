/*
 * Handles the all-replies screen for one comment. likeReply loads the reply detail and replaces
 * the reply list, unlikeReply repeats that load, and deleteReply loads a further page of replies
 * and appends it. submitReply uploads a reply with an optional image file; on success it reloads
 * replies for replyId and shows a toast. No state is shared beyond the view and model, and detach
 * does nothing.
 */
package com.lorrorex.courser.coffee.presenter;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.coffee.LikeBaseDataBean;
import com.lorrorex.courser.bean.coffee.ReplyDetailBean;
import com.lorrorex.courser.coffee.contract.ReplyContract;
import com.lorrorex.courser.coffee.contract.ReplyContract.ReplyDetailCallback;
import com.lorrorex.courser.coffee.contract.ReplyContract.ReplyModel;
import com.lorrorex.courser.coffee.contract.ReplyContract.ReplyView;
import com.lorrorex.courser.coffee.model.ReplyDataSource;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;

import java.io.File;
import java.util.List;

/**
 * 回复全部数据逻辑处理类
 */
public class ReplyPresenter implements ReplyContract.ReplyPresenter {
    /**
     * When a callback's rpco equals this value, showLoading is called instead of the normal error
     * handling.
     */
    private static final int ERROR_CODE_DELETED = 11;
    private ReplyView view;
    private ReplyModel model;

    public ReplyPresenter(ReplyView view) {
        this.view = view;
        this.model = new ReplyDataSource();
    }

    @Override
    public void detach() {

    }

    /**
     * 图片Uri转换file
     *
     * @param imageUri 图片Uri
     * @return file
     */
    private File toExistingFile(String imageUri) {
        // Returns null for a null or empty path and for a path with no file on disk;
        // TextUtils.isEmpty treats null as empty.
        if (!TextUtils.isEmpty(imageUri)) {
            File file = new File(imageUri);
            if (file.exists()) {
                return file;
            }
        }
        return null;
    }

    @Override
    public void submitReply(final String commentId, final String replyId, String image, int commentType, String content) {
        view.showLoading(false);
        // No compression happens here; the upload receives the existing file, or null when there
        // is none.
        File compressFile = toExistingFile(image);
        model.uploadReply(commentId, replyId, compressFile, commentType, content, new ResultCallback2<LikeBaseDataBean>() {
            @Override
            public void onError(LikeBaseDataBean data) {
                view.dismissLoading();
                // A non-empty server message is shown as is; otherwise a fixed network-error text
                // is used.
                if (data != null && !TextUtils.isEmpty(data.msg)) {
                    view.showToast(data.msg, ToastManager.TOAST_TYPE.ERROR);
                } else {
                    view.showToast("网络不给力", ToastManager.TOAST_TYPE.ERROR);
                }
                view.resetInputBox();
            }

            @Override
            public void onSuccess(LikeBaseDataBean data) {
                // The reply list for replyId is reloaded first; then loading is dismissed, the
                // success toast is shown and the input box is reset.
                unlikeReply(replyId);
                view.dismissLoading();
                view.showToast("回复成功!", ToastManager.TOAST_TYPE.DONE);
                view.resetInputBox();
            }
        });
    }

    @Override
    public void likeReply(String commentId) {
        model.loadReplyDetail(commentId, new ReplyDetailCallback() {
            @Override
            public void onError(ReplyDetailBean data) {
                view.dismissLoading();
                if (data != null && data.rpco == ERROR_CODE_DELETED) {
                    view.showLoading();
                } else {
                    view.hideLoading();
                }
            }

            @Override
            public void onSuccess(ReplyDetailBean data) {
                view.dismissLoading();
                view.showEmpty();
                // data is read without a null check, so this path relies on a non-null bean.
                view.showReplies(data.getViewModel());
            }
        });
    }

    @Override
    public void unlikeReply(String commentId) {
        likeReply(commentId);
    }

    @Override
    public void deleteReply(String commentId) {
        model.loadReplies(commentId, new ReplyDetailCallback() {
            @Override
            public void onError(ReplyDetailBean data) {
                view.setRefreshing(true);
                if (data != null && data.rpco == ERROR_CODE_DELETED) {
                    view.showLoading();
                } else {
                    CoffeeHelper.showError(data, view);
                }
            }

            @Override
            public void onSuccess(ReplyDetailBean data) {
                List<PostItem> items = data.getReplyList();
                if (items.size() > 0) {
                    view.showMoreReplies(items);
                }
                // Called after appending; true for 20 or more items, e.g. 20 gives true and 3
                // gives false.
                view.setRefreshing(items.size() >= 20);
            }
        });
    }
}
