/*
 * Relays comment actions from the view to a VideoZoneCommentModel that the constructor creates,
 * passing a ResultCallback2 for each call and routing the asynchronous result to a view method.
 * Every public method first checks that the model is non-null, and onDestroy sets it to null, so
 * calls made after it do nothing. Most failure callbacks show the server's message, or the
 * net_error string resource when the response is null or its message is empty. The three methods
 * that call model.loadComments stamp page numbers on the list and on each comment's reply paging
 * before the view sees it, and differ only in which view method gets the list.
 */
package com.lorrorex.courser.videozone2;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.GsonUtil;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.videozone.CustomCommentModel;
import com.lorrorex.courser.bean.videozone.VideoZoneCommentListBean;
import com.lorrorex.courser.bean.videozone.VideoZoneCommentReplayListBean;
import com.lorrorex.courser.bean.videozone.VideoZoneCommentReportListBean;
import com.lorrorex.courser.videozone.comment.VideoZoneCommentContract;
import com.lorrorex.courser.videozone.VideoZoneCommentModel;

public class VideoZoneCommentPresenter implements VideoZoneCommentContract.VideoZoneCommentPresenter {
    /**
     * Set to null by onDestroy. The null checks at the top of each method depend on this field.
     */
    private VideoZoneCommentContract.VideoZoneCommentModel model;
    private VideoZoneCommentContract.VideoZoneCommentView view;

    /**
     * The presenter builds its own model, so a caller cannot supply a different one through this
     * constructor.
     */
    public VideoZoneCommentPresenter(VideoZoneCommentContract.VideoZoneCommentView view) {
        this.view = view;
        this.model = new VideoZoneCommentModel();
    }

    @Override
    public void submitComment(String commentId, String content) {
        if (model != null) {
            // Goes to model.reportComment. On success the only view effect is hideLoading.
            model.reportComment(commentId, content, new ResultCallback2<BaseDataV2>() {
                @Override
                public void onFailure(BaseDataV2 response) {
                    // A null response or an empty message both fall back to the net_error
                    // resource, so the view always gets some text.
                    if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                        view.showReportError(response.getMessage());
                    } else {
                        view.showReportError(AppRes.getString(R.string.net_error));
                    }
                }

                @Override
                public void onSuccess(BaseDataV2 response) {
                    view.hideLoading();
                }
            });
        }
    }

    @Override
    public void fetchComments(String commentId, int page) {
        if (model != null) {
            model.loadComments(commentId, page, new ResultCallback2<VideoZoneCommentListBean>() {
                @Override
                public void onFailure(VideoZoneCommentListBean response) {
                    // The view gets an empty string whatever the response holds.
                    view.showFetchError("");
                }

                @Override
                public void onSuccess(VideoZoneCommentListBean response) {
                    // The page fields are set from the page that was requested, not from the
                    // response. For page 0: nextPage 2, currentPage 1, prefPage 0. For page -1:
                    // nextPage 1, currentPage 0, prefPage 0, because prefPage is clamped at 0.
                    // Both branches assign the same values, so a full page of 20 and a shorter
                    // page give the same result.
                    if (response.getData() != null) {
                        if (response.getData().content != null) {
                            if (response.getData().content.size() >= 20) {
                                response.getData().nextPage = page + 2;
                                response.getData().currentPage = page + 1;
                                response.getData().prefPage = page < 0 ? 0 : page;
                            } else {
                                response.getData().nextPage = page + 2;
                                response.getData().currentPage = page + 1;
                                response.getData().prefPage = page < 0 ? 0 : page;
                            }

                            // Only comments with more than one reply get reply paging set up,
                            // starting at page 0 with next page 1. totalPages uses integer
                            // division plus one. For example, replyCnt 45 gives 45/20+1 = 3 and
                            // replyCnt 40 gives 40/20+1 = 3. Comments with 0 or 1 reply keep
                            // whatever paging fields they already had.
                            for (CustomCommentModel.CustomComment customComment : response.getData().content) {
                                if (customComment.replyCnt > 1) {
                                    customComment.currentPage = 0;
                                    customComment.nextPage = 1;
                                    customComment.prefPage = 0;
                                    customComment.totalDataSize = customComment.replyCnt;
                                    customComment.totalPages = customComment.replyCnt / 20 + 1;
                                }
                            }
                        }
                    }
                    // Called even when data or content is null. In that case the list reaches the
                    // view without page fields.
                    view.showMoreComments(response);
                }
            });
        }
    }

    @Override
    public void removeComment(String commentId) {
        if (model != null) {
            // Calls model.loadReplies with the comment id. The replies it returns are wrapped so
            // that they can go to showLatestComments.
            model.loadReplies(commentId, new ResultCallback2<VideoZoneCommentReplayListBean>() {
                @Override
                public void onSuccess(VideoZoneCommentReplayListBean response) {
                    // The JSON template is parsed into a list bean with exactly one content entry.
                    // The next two lines then fill that entry in.
                    String DEFAULT_SUCCESS_CODE =
                            "{\"data\":{\"content\":[{\"commentId\":\"\",\"replyDetails\":[]}]},\"code\":0,\"message\":\"ok\",\"success\":true}";
                    VideoZoneCommentListBean videoZoneCommentListBean = GsonUtil.GsonToBean(DEFAULT_SUCCESS_CODE, VideoZoneCommentListBean.class);
                    // get(0) relies on the template holding one content entry, so the template and
                    // this index must change together.
                    videoZoneCommentListBean.getData().content.get(0).commentId = commentId;
                    // The whole reply list from the response becomes that entry's replyDetails.
                    videoZoneCommentListBean.getData().content.get(0).replyDetails = response.getData();
                    view.showLatestComments(videoZoneCommentListBean);
                }

                // A failure gives the view no call at all, so it gets no error and no loading
                // change.
                @Override
                public void onFailure(VideoZoneCommentReplayListBean response) {

                }
            });
        }
    }

    @Override
    public void fetchReplies(String id, int page) {
        if (model != null) {
            // Same model call and page stamping as fetchComments, but the result goes to
            // showReplies.
            model.loadComments(id, page, new ResultCallback2<VideoZoneCommentListBean>() {
                @Override
                public void onFailure(VideoZoneCommentListBean response) {
                    view.showFetchError("");
                }

                @Override
                public void onSuccess(VideoZoneCommentListBean response) {
                    // Null data or null content skips the page fields, as in fetchComments.
                    if (response.getData() != null && response.getData().content != null) {
                        if (response.getData().content.size() >= 20) {
                            response.getData().nextPage = page + 2;
                            response.getData().currentPage = page + 1;
                            response.getData().prefPage = page < 0 ? 0 : page;
                        } else {
                            response.getData().nextPage = page + 2;
                            response.getData().currentPage = page + 1;
                            response.getData().prefPage = page < 0 ? 0 : page;
                        }

                        for (CustomCommentModel.CustomComment customComment : response.getData().content) {
                            if (customComment.replyCnt > 1) {
                                customComment.currentPage = 0;
                                customComment.nextPage = 1;
                                customComment.prefPage = 0;
                                customComment.totalDataSize = customComment.replyCnt;
                                customComment.totalPages = customComment.replyCnt / 20 + 1;
                            }
                        }
                    }

                    // Reached whether or not the page fields were set.
                    view.showReplies(response);
                }
            });
        }
    }

    @Override
    public void fetchReports() {
        if (model != null) {
            // Calls model.loadReports. A failure goes to showReplyError.
            model.loadReports(new ResultCallback2<VideoZoneCommentReportListBean>() {
                @Override
                public void onFailure(VideoZoneCommentReportListBean response) {
                    // A null failure response gives the view no call. A response with an empty
                    // message sends an empty string.
                    if (response != null) {
                        view.showReplyError(TextUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
                    }
                }

                @Override
                public void onSuccess(VideoZoneCommentReportListBean response) {
                    // A null or empty report list gives the view no call, so it keeps whatever it
                    // showed before.
                    if (response.getData() != null && response.getData().size() > 0) {
                        view.showReports(response);
                    }
                }
            });
        }
    }

    @Override
    public void toggleLike(String id, int page) {
        if (model != null) {
            // Same loadComments call and page stamping as fetchComments. The list goes to
            // showHotComments.
            model.loadComments(id, page, new ResultCallback2<VideoZoneCommentListBean>() {
                @Override
                public void onFailure(VideoZoneCommentListBean response) {
                    view.showFetchError("");
                }

                @Override
                public void onSuccess(VideoZoneCommentListBean response) {
                    if (response.getData() != null) {
                        if (response.getData().content != null) {
                            // The same page arithmetic as in fetchComments: page 2 gives nextPage
                            // 4, currentPage 3, prefPage 2.
                            if (response.getData().content.size() >= 20) {
                                response.getData().nextPage = page + 2;
                                response.getData().currentPage = page + 1;
                                response.getData().prefPage = page < 0 ? 0 : page;
                            } else {
                                response.getData().nextPage = page + 2;
                                response.getData().currentPage = page + 1;
                                response.getData().prefPage = page < 0 ? 0 : page;
                            }

                            for (CustomCommentModel.CustomComment customComment : response.getData().content) {
                                if (customComment.replyCnt > 1) {
                                    customComment.currentPage = 0;
                                    customComment.nextPage = 1;
                                    customComment.prefPage = 0;
                                    customComment.totalDataSize = customComment.replyCnt;
                                    customComment.totalPages = customComment.replyCnt / 20 + 1;
                                }
                            }
                        }
                    }

                    view.showHotComments(response);
                }
            });
        }
    }

    @Override
    public void reportComment(String id, String content) {
        if (model != null) {
            // Calls model.deleteComment. A failure shows showBlockError, and success calls
            // showSubmitError with an empty string.
            model.deleteComment(id, content, new ResultCallback2<BaseDataV2>() {
                @Override
                public void onFailure(BaseDataV2 response) {
                    if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                        view.showBlockError(response.getMessage());
                    } else {
                        view.showBlockError(AppRes.getString(R.string.net_error));
                    }
                }

                @Override
                public void onSuccess(BaseDataV2 response) {
                    view.showSubmitError("");
                }
            });
        }
    }

    @Override
    public void replyComment(String id, String content, String origanCId) {
        if (model != null) {
            // Calls model.addComment and passes origanCId through unchanged. Success calls
            // showEmpty.
            model.addComment(id, content, origanCId, new ResultCallback2<BaseDataV2>() {
                @Override
                public void onFailure(BaseDataV2 response) {
                    if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                        view.showDeleteError(response.getMessage());
                    } else {
                        view.showDeleteError(AppRes.getString(R.string.net_error));
                    }
                }

                @Override
                public void onSuccess(BaseDataV2 response) {
                    view.showEmpty();
                }
            });
        }
    }

    @Override
    public void blockUser(String id, String content) {
        if (model != null) {
            // Calls model.likeComment. A failure goes to showLikeError, and success calls
            // showLoading.
            model.likeComment(id, content, new ResultCallback2<BaseDataV2>() {
                @Override
                public void onFailure(BaseDataV2 response) {
                    if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                        view.showLikeError(response.getMessage());
                    } else {
                        view.showLikeError(AppRes.getString(R.string.net_error));
                    }
                }

                @Override
                public void onSuccess(BaseDataV2 response) {
                    view.showLoading();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Releases the model once and clears it. A second call, or any request after this, skips
        // the model.
        if (model != null) {
            model.onDestroy();
            model = null;
        }
    }
}
