/*
 * Drives the answer detail screen: it loads an answer with its replies, loads further replies,
 * handles collecting and following, and submits a reply with optional photos. For a reply with
 * photos, the photos are compressed on a new thread, the work is posted back to the main handler
 * to upload them, and on upload success the reply is submitted with the returned image entries. A
 * reply without photos is submitted straight away. After a successful submit, praiseAnswer reloads
 * the answer detail and then its reply list, the same two-step load that reportAnswer uses. Each
 * outcome is mapped to view calls such as toasts and loading or empty states.
 */
package com.lorrorex.courser.community.presenter;

import android.text.TextUtils;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.bean.BaseData;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.community.AnswerDetailBean;
import com.lorrorex.courser.bean.community.AnswerReplyListBean;
import com.lorrorex.courser.bean.community.CollectionResultBean;
import com.lorrorex.courser.bean.community.ImageBean;
import com.lorrorex.courser.bean.community.ReplyRequestBean;
import com.lorrorex.courser.bean.community.SaveReplySuccessBean;
import com.lorrorex.courser.bean.community.UploadImagesResult;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.community.contract.AnswerDetailContract;
import com.lorrorex.courser.community.AnswerPublishModel;
import com.lorrorex.courser.community.AnswerReplyModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 回答详情：回复、收藏、关注—Presenter
 */
public class ReplyPresenter implements AnswerDetailContract.AnswerDetailPresenter {

    /**
     * Package-private so the static nested upload classes can reach it through their presenter
     * reference.
     */
    AnswerDetailContract.AnswerDetailView view;
    /**
     * Equals 5 × 1024 × 1024 = 5,242,880 bytes.
     */
    private  static final long MAX_IMAGE_SIZE = 1024 * 1024 * 5;

    private AnswerDetailContract.AnswerDetailModel answerRepository;

    /**
     * Package-private for the same reason as view; PostUploadRunnable calls its uploadImages.
     */
    AnswerPublishModel uploader;

    public ReplyPresenter(AnswerDetailContract.AnswerDetailView view) {
        this.view = view;
        answerRepository = new AnswerReplyModel();
        uploader = new AnswerPublishModel();
    }

    /**
     * Splits the string on dots and returns true when there are more than two parts. For example,
     * "a.b.jpg" gives 3 parts and true, "photo.jpg" gives 2 parts and false, and a string with no
     * dot gives 1 part.
     */
    private boolean hasSubdomain(String url){
        String[] result = url.split("\\.");//分割字符串
        int len = result.length;
        if(len > 2){
            return true;
        }
        return false;
    }

    /**
     * Called by ImageUploadTask on a background thread. Compresses each photo path from the view's
     * reply request in order, so the returned list lines up with getPhotoUrlList; a null or empty
     * list yields an empty result. The value passed to compressImage is 30 when isUploadSrcImage
     * is false; otherwise it is 100 if hasSubdomain matches the path and 50 if it does not. If
     * compressImage returns null, that null is added as is.
     */
    final List<File> collectImageFiles() {
        List<String> imageUrls = view.getReplyRequest().getPhotoUrlList();
        List<File> imageFiles = new ArrayList<File>();
        if (imageUrls != null && imageUrls.size() > 0) {
            for (int i = 0; i < imageUrls.size(); i++) {
                File file = null;
                String url = imageUrls.get(i);
                if (!view.getReplyRequest().isUploadSrcImage()) {
                    file = CoffeeHelper.compressImage(url, 30);
                } else if (hasSubdomain(url)){
                    file = CoffeeHelper.compressImage(url, 100);
                }else {
                	file = CoffeeHelper.compressImage(url, 50);
                }
                imageFiles.add(file);
            }
        }
        return imageFiles;
    }



    /**
     * A reply is valid only when the request is non-null and its reply content is neither null nor
     * empty; TextUtils.isEmpty treats both of those as empty.
     */
    private boolean isReplyValid(ReplyRequestBean replyRequestBean) {
        return replyRequestBean != null && !TextUtils.isEmpty(replyRequestBean.getReplyContent());
    }

    /**
     * Attaches the image entries to the view's reply request before validating it; the entries are
     * null when there were no photos. The images are therefore set even on a request that then
     * fails validation.
     */
    final void submitReply(String replyId, List<ImageBean> replyImageEntities) {
        ReplyRequestBean replyRequestBean = view.getReplyRequest();
        replyRequestBean.setReplyImageEntity(replyImageEntities);
        if (isReplyValid(replyRequestBean)) {
            answerRepository.submitReply(replyRequestBean, new BaseDataCallback<SaveReplySuccessBean>() {
                @Override
                public void onError(SaveReplySuccessBean saveReplySuccessBean) {
                    // When the server gives no message, the no-internet string is shown and
                    // showLoading is called; otherwise the server message is shown and hideEmpty
                    // is called.
                    if (null == saveReplySuccessBean || TextUtils.isEmpty(saveReplySuccessBean.msg)) {
                        view.showToast(view.getContext().getString(R.string.no_internet_available),
                                ToastManager.TOAST_TYPE.ERROR);
                        view.showLoading();
                    } else {
                        view.showToast(saveReplySuccessBean.msg, ToastManager.TOAST_TYPE.ERROR);
                        view.hideEmpty();
                    }
                }

                @Override
                public void onSuccess(SaveReplySuccessBean result) {
                    // A successful submit reloads the answer detail and reply list for replyId,
                    // then shows the reply hint.
                    praiseAnswer(replyId);
                    view.showReplyHint(replyId);
                }
            });
        } else {
            // Empty content never reaches the server: the view gets showPraiseState and an error
            // toast.
            view.showPraiseState();
            view.showToast("回复内容不能为空", ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * Used by setCollected and setFollowed: shows the server message, or the no-internet string
     * when the result or its message is missing.
     */
    private void showError(BaseData baseData) {
        if (null == baseData || TextUtils.isEmpty(baseData.msg)) {
            view.showToast(view.getContext().getResources().getString(R.string.no_internet_available),
                    ToastManager.TOAST_TYPE.ERROR);
        } else {
            view.showToast(baseData.msg, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * 上传图片并保存回复
     */
    private void uploadPhotosThenSubmit(String replyId) {
        // Compression runs off the main thread. The work then continues through ImageUploadTask,
        // PostUploadRunnable and UploadResultCallback, each of which holds a reference to the one
        // before it.
        new Thread(new ImageUploadTask(this, replyId)).start();//在后台线程压缩图片
    }

    /**
     * Because the class is static, it reaches the presenter only through the field passed in;
     * replyId is carried along to the final submit.
     */
    static class ImageUploadTask implements Runnable {
        final ReplyPresenter presenter;
        final String replyId;

        ImageUploadTask(final ReplyPresenter presenter, final String replyId) {
            this.presenter = presenter;
            this.replyId = replyId;
        }

        @Override
        public void run() {
            final List<File> imageFiles = presenter.collectImageFiles();//获取压缩后的图片列表
            // Hands the compressed files back to the main thread through the application's main
            // handler before the upload starts.
            BaseApplication.getMainHandler().post(new PostUploadRunnable(this, imageFiles));
        }
    }

    static class PostUploadRunnable implements Runnable {
        final ImageUploadTask task;
        final List<File> files;

        PostUploadRunnable(final ImageUploadTask task, final List<File> files) {
            this.task = task;
            this.files = files;
        }

        @Override
        public void run() {
            // Uploads with a null first argument and the fixed values "answer" and "IMAGE"; the
            // result goes to UploadResultCallback.
            task.presenter.uploader.uploadImages(null, "answer", "IMAGE", files, new UploadResultCallback(this));
        }
    }

    static class UploadResultCallback implements ResultCallback2<UploadImagesResult> {
        final PostUploadRunnable runnable;

        UploadResultCallback(final PostUploadRunnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void onError(UploadImagesResult uploadImagesResult) {
            // Uses the same split as the submit error: a missing message shows the no-internet
            // toast and calls showLoading, otherwise the server message is shown and hideEmpty is
            // called.
            if (uploadImagesResult == null || TextUtils.isEmpty(uploadImagesResult.msg)) {
                runnable.task.presenter.view.showToast(runnable.task.presenter.view.getContext().getString(R.string.no_internet_available),
                        ToastManager.TOAST_TYPE.ERROR);
                runnable.task.presenter.view.showLoading();
            } else {
                runnable.task.presenter.view.showToast(uploadImagesResult.msg, ToastManager.TOAST_TYPE.ERROR);
                runnable.task.presenter.view.hideEmpty();
            }
        }

        @Override
        public void onSuccess(UploadImagesResult uploadImagesResult) {
            List<ImageBean> imageBeanList;
            // The assignment inside the condition reads rpbd once. Only a non-null list lets the
            // reply be submitted; any other result goes through onError above.
            if (uploadImagesResult != null && uploadImagesResult.isSuccess() && ((imageBeanList = uploadImagesResult.rpbd) != null)) {
                runnable.task.presenter.submitReply(runnable.task.replyId, imageBeanList);
            } else {
                onError(uploadImagesResult);
            }
        }
    }

    @Override
    public void setCollected(final String answerId, final boolean collected) {
        // Only a successful response changes the view; failures go to showError.
        answerRepository.collectAnswer(answerId, collected, new BaseDataCallback<CollectionResultBean>() {
            @Override
            public void onError(CollectionResultBean collectionResultBean) {
                showError(collectionResultBean);
            }

            @Override
            public void onSuccess(CollectionResultBean result) {
                // A collect calls showLoadMore and an uncollect calls hideReplyHint.
                if (collected) {//收藏
                    view.showLoadMore();
                } else {
                    view.hideReplyHint();//取消收藏
                }
            }
        });
    }

    @Override
    public void praiseAnswer(final String replyId) {
        // Called before the request starts, so the view reacts even if the loads below fail.
        view.onPraiseSuccess();

        answerRepository.loadAnswerDetail(replyId, new BaseDataCallback<AnswerDetailBean>() {
            @Override
            public void onError(AnswerDetailBean o) {
                // An error carrying rpco 2 hides loading; any other error, including a null body,
                // shows loading.
                if (null != o && o.rpco == 2) {
                    view.hideLoading();
                }else {
                    view.showLoading();
                }
            }

            // The reply list is requested only after the detail succeeds. answerDetailBean is
            // final so the inner callback can pass both bodies to showAnswerDetail.
            @Override
            public void onSuccess(final AnswerDetailBean answerDetailBean) {
                //获取回复列表
                answerRepository.loadReplyList(replyId, new BaseDataCallback<AnswerReplyListBean>() {
                    @Override
                    public void onError(AnswerReplyListBean o) {
                        view.showLoading();
                    }

                    @Override
                    public void onSuccess(AnswerReplyListBean answerReplyListBean) {
                        view.hideEmpty();
                        // Takes the replies from the list response's rpbd.cot and the detail from
                        // the captured answer's rpbd.
                        view.showAnswerDetail(answerDetailBean.rpbd, answerReplyListBean.rpbd.cot);
                    }
                });

            }
        });
    }

    @Override
    public void reportAnswer(final String answerId) {
        // Performs the same detail-then-replies load as praiseAnswer for answerId, but calls
        // onCollectSuccess on every outcome, and a reply-list failure also checks for rpco 2.
        answerRepository.loadAnswerDetail(answerId, new BaseDataCallback<AnswerDetailBean>() {
            @Override
            public void onError(AnswerDetailBean o) {
                view.onCollectSuccess();
                if (null != o && o.rpco == 2) {
                    view.hideLoading();
                }else {
                    view.showLoading();
                }
            }

            @Override
            public void onSuccess(final AnswerDetailBean answerDetailBean) {
                //获取回复列表
                answerRepository.loadReplyList(answerId, new BaseDataCallback<AnswerReplyListBean>() {
                    @Override
                    public void onError(AnswerReplyListBean o) {
                        view.onCollectSuccess();
                        if (null != o && o.rpco == 2) {
                            view.hideLoading();
                        }else {
                            view.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(AnswerReplyListBean answerReplyListBean) {
                        view.onCollectSuccess();
                        view.hideEmpty();
                        view.showAnswerDetail(answerDetailBean.rpbd, answerReplyListBean.rpbd.cot);
                    }
                });

            }
        });


    }

    @Override
    public void shareAnswer(final String replyId) {
        // Loads further replies for replyId. The collected state passed to the view is true after
        // an error, false when the page is empty, and true when replies were shown.
        answerRepository.loadMoreReplies(replyId, new BaseDataCallback<AnswerReplyListBean>() {
            @Override
            public void onError(AnswerReplyListBean o) {
                view.setCollectedState(true);
                if (null == o || TextUtils.isEmpty(o.msg)) {
                    view.showToast(view.getContext().getString(R.string.no_internet_available)
                            , ToastManager.TOAST_TYPE.ERROR);
                } else {
                    view.showToast(o.msg, ToastManager.TOAST_TYPE.ERROR);
                }
            }

            @Override
            public void onSuccess(AnswerReplyListBean answerReplyListBean) {
                List<AnswerReplyListBean.RpbdBean.CotBean> answerReplies
                        = answerReplyListBean.rpbd.cot;
                // An empty cot list means no further replies, so only the state is set and
                // showReplies is skipped.
                if (answerReplies.size() == 0) {
                    view.setCollectedState(false);
                } else {
                    view.showReplies(answerReplies);
                    view.setCollectedState(true);
                }
            }
        });
    }

    @Override
    public void thankAnswer(final String replyId) {
        // If there is any photo, the reply goes through the upload chain; otherwise submitReply is
        // called with null image entries.
        if (view.getReplyRequest().getPhotoUrlList().size() > 0) {
            uploadPhotosThenSubmit(replyId);//上传图片
        } else {
            submitReply(replyId, null);
        }
    }

    @Override
    public void setFollowed(final String answerId, final boolean followed) {
        // As in setCollected, failures go to showError. On success, following calls
        // showReportSuccess and unfollowing calls showShareSuccess, each with answerId.
        answerRepository.followAnswer(answerId, followed, new BaseDataCallback<CollectionResultBean>() {
            @Override
            public void onError(CollectionResultBean collectionResultBean) {
                showError(collectionResultBean);
            }

            @Override
            public void onSuccess(CollectionResultBean result) {
                if (followed) {//关注
                    view.showReportSuccess(answerId);
                } else {
                    view.showShareSuccess(answerId);//取消关注
                }
            }
        });
    }

    @Override
    public void detach() {

    }
}
