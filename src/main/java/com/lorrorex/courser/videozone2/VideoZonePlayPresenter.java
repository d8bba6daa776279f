/*
 * Forwards play-screen requests to a VideoZoneDetailModel and maps each asynchronous result to one
 * view method, and it also collects played time ranges for progress reports. Every request method
 * returns at once when the model is null, which it is after onDestroy. A success callback with a
 * null response or isSucceed() false is handled as a failure. It shows the fixed network-error
 * text, the server's message, or an empty string, depending on the method. The played ranges are
 * added with addLearnRange, and reportProgress sends a snapshot of them; the ranges that were sent
 * are then removed when the callback fires.
 */
package com.lorrorex.courser.videozone2;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.courser.bean.videozone.VideoZoneAuthData;
import com.lorrorex.courser.bean.videozone.VideoZoneDetailData;
import com.lorrorex.courser.bean.videozone.VideoZoneProgressRequest;
import com.lorrorex.courser.videozone.comment.VideoZoneContract;
import com.lorrorex.courser.videozone.VideoZoneDetailModel;

import java.util.ArrayList;

public class VideoZonePlayPresenter implements VideoZoneContract.VideoZonePresenter {

    private VideoZoneContract.VideoZoneModel model;
    private VideoZoneContract.VideoZoneView view;

    public VideoZonePlayPresenter(VideoZoneContract.VideoZoneView view) {
        this.view = view;
        this.model = new VideoZoneDetailModel();
    }

    @Override
    public void loadAuth(long videoId) {
        if (model == null) {
            return;
        }
        // Success with a succeeded response goes to showAuth. Every other outcome goes to
        // showRatingError.
        model.loadAuth(videoId, new ResultCallback2<VideoZoneAuthData>() {

            @Override
            public void onFailure(VideoZoneAuthData response) {
                view.showRatingError("网络异常");
            }

            @Override
            public void onSuccess(VideoZoneAuthData response) {
                // A null response gets the fixed network text. An unsucceeded one passes the
                // server message through as it is, which may be empty.
                if (response == null || !response.isSucceed()) {
                    view.showRatingError(response == null ? "网络异常" : response.getMessage());
                } else {
                    view.showAuth(response);
                }
            }
        });
    }

    @Override
    public void loadDetail(String commentId) {
        if (model == null) {
            return;
        }
        // Calls model.submitRating with the given id. Any failure calls showTips with an empty
        // string, and success calls showProgressSaved.
        model.submitRating(commentId, new ResultCallback2<BaseDataV2<String>>() {
            @Override
            public void onFailure(BaseDataV2<String> response) {
                view.showTips("");
            }

            @Override
            public void onSuccess(BaseDataV2<String> response) {
                if (response == null || !response.isSucceed()) {
                    view.showTips("");
                } else {
                    view.showProgressSaved();
                }
            }
        });
    }

    @Override
    public void loadStatus(String questionId) {
        if (model == null) {
            return;
        }
        // Calls model.loadRating. A transport failure shows the network text, while an unsucceeded
        // response shows an empty string.
        model.loadRating(questionId, new ResultCallback2<BaseDataV2<String>>() {
            @Override
            public void onFailure(BaseDataV2<String> response) {
                view.showSubmitError("网络异常");
            }

            @Override
            public void onSuccess(BaseDataV2<String> response) {
                if (response == null || !response.isSucceed()) {
                    view.showSubmitError("");
                } else {
                    view.hideLoading();
                }
            }
        });
    }


    @Override
    public void loadRating(String statusId) {
        if (model == null) {
            return;
        }

        // Calls model.loadAnswer. Success calls showLoading, and failures go to showStatusError.
        model.loadAnswer(statusId, new ResultCallback2<BaseDataV2<String>>() {
            @Override
            public void onFailure(BaseDataV2<String> response) {
                view.showStatusError("网络异常");
            }

            @Override
            public void onSuccess(BaseDataV2<String> response) {
                if (response == null || !response.isSucceed()) {
                    view.showStatusError("");
                } else {
                    view.showLoading();
                }
            }
        });
    }

    @Override
    public void submitRating(String ratingId) {
        if (model == null) {
            return;
        }
        // Calls model.loadStatus. Success calls onRatingSubmitted, and failures go to
        // showDetailError.
        model.loadStatus(ratingId, new ResultCallback2<BaseDataV2<String>>() {
            @Override
            public void onFailure(BaseDataV2<String> response) {
                view.showDetailError("网络异常");
            }

            @Override
            public void onSuccess(BaseDataV2<String> response) {
                if (response == null || !response.isSucceed()) {
                    view.showDetailError("");
                } else {
                    view.onRatingSubmitted();
                }
            }
        });
    }

    @Override
    public void loadAnswer(String answerId) {
        if (model == null) {
            return;
        }
        // Calls model.loadDetailBySession. A succeeded response goes to showSummary.
        model.loadDetailBySession(answerId, new ResultCallback2<VideoZoneDetailData>() {

            @Override
            public void onFailure(VideoZoneDetailData response) {
                view.showAnswerError("网络异常");
            }

            @Override
            public void onSuccess(VideoZoneDetailData response) {
                if (response == null || !response.isSucceed()) {
                    view.showAnswerError(response == null ? "网络异常" : response.getMessage());
                } else {
                    view.showSummary(response);
                }
            }
        });
    }

    @Override
    public void loadSummary(String userPlayId) {
        if (model == null) {
            return;
        }
        // Calls model.loadSummary. Success calls onAnswerLoaded.
        model.loadSummary(userPlayId, new ResultCallback2<BaseDataV2<String>>() {

            @Override
            public void onFailure(BaseDataV2<String> response) {
                view.showSummaryError("网络异常");
            }

            @Override
            public void onSuccess(BaseDataV2<String> response) {
                if (response == null || !response.isSucceed()) {
                    view.showSummaryError("");
                } else {
                    view.onAnswerLoaded();
                }
            }
        });
    }

    @Override
    public void loadTips(String videoId) {
        if (model == null) {
            return;
        }
        // Calls model.loadDetail. The success path also requires getData() to be non-null before
        // the data is looked at.
        model.loadDetail(videoId, new ResultCallback2<VideoZoneDetailData>() {
            @Override
            public void onFailure(VideoZoneDetailData response) {
                view.showTipsError("网络异常");
            }

            @Override
            public void onSuccess(VideoZoneDetailData response) {
                if (response == null || !response.isSucceed() || response.getData() == null) {
                    view.showTipsError(response == null ? "网络异常" : response.getMessage());
                } else {
                    // A missing collection, a missing video list or an empty video list counts as
                    // an error with a fixed message saying the collection has no videos yet. In
                    // that case showDetail is not called.
                    if (response.getData().collectionInfo == null || response.getData().collectionInfo.subVideos == null || response.getData().collectionInfo.subVideos.size() <= 0) {
                        view.showTipsError("合集暂未加入视频");
                    } else {
                        view.showDetail(response);
                    }
                }
            }
        });
    }


    @Override
    public void reportProgress(long videoId, long collectionId) {
        if (model == null) {
            return;
        }
        VideoZoneProgressRequest request = new VideoZoneProgressRequest();
        // A collectionId of 0 leaves the request field at its default, so it is treated as no
        // collection.
        if (collectionId != 0) {
            request.collectionId = collectionId;
        }
        request.videoId = videoId;
        // The request holds a copy of this list. The callback removes the sent ranges on both
        // success and failure, so each batch of ranges is sent once and a failed batch is dropped,
        // not retried.
        final ArrayList<VideoZoneProgressRequest.LearnRangeSet> sentRanges = new ArrayList<>();
        // If the list is null it is recreated as an empty list so later addLearnRange calls can
        // append. The request then goes out with no ranges.
        if (learnRangeSets != null) {
            sentRanges.addAll(learnRangeSets);
        } else {
            learnRangeSets = new ArrayList<>();
        }
        request.learnRangeSet = sentRanges;
        // removeAll only drops elements equal to those in the snapshot. Ranges added while the
        // request is in flight stay for the next report.
        model.reportProgress(request, new ResultCallback2<BaseDataV2>() {
            @Override
            public void onFailure(BaseDataV2 response) {
                if (learnRangeSets != null) learnRangeSets.removeAll(sentRanges);
            }

            @Override
            public void onSuccess(BaseDataV2 response) {
                if (learnRangeSets != null) learnRangeSets.removeAll(sentRanges);
            }
        });


    }

    /**
     * Played ranges collected between reports. The reportProgress callback removes the ranges it sent.
     */
    ArrayList<VideoZoneProgressRequest.LearnRangeSet> learnRangeSets = new ArrayList<>();

    /**
     * Stores the bounds as given, without checking their order, and appends the range after those
     * already pending.
     */
    public void addLearnRange(long r_start, long r_end) {
        VideoZoneProgressRequest.LearnRangeSet set = new VideoZoneProgressRequest.LearnRangeSet();
        set.playRangeStart = r_start;
        set.playRangeEnd = r_end;
        learnRangeSets.add(set);
    }

    @Override
    public void onDestroy() {
        // Releases the model and clears it. Pending ranges stay in learnRangeSets, but
        // reportProgress then returns before sending them.
        if (model != null) {
            model.onDestroy();
            model = null;
        }
    }
}
