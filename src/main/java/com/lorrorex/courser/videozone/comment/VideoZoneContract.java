/*
 * Declares the interfaces behind the video-zone playback screen: presenter actions, view outcomes
 * and model requests that report back through ResultCallback2. Most presenter calls are keyed by a
 * userPlayId string, while auth and progress use a numeric video id and tips a string one. Several
 * model results arrive as BaseDataV2 with a String payload, and progress travels to the model
 * wrapped in a VideoZoneProgressRequest. Each load has a matching error callback on the view, most
 * of them carrying a message.
 */
package com.lorrorex.courser.videozone.comment;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.courser.bean.videozone.VideoZoneAuthData;
import com.lorrorex.courser.bean.videozone.VideoZoneDetailData;
import com.lorrorex.courser.bean.videozone.VideoZoneProgressRequest;

public class VideoZoneContract {

    public interface VideoZonePresenter {

        /**
         * A numeric video id here, while loadTips takes the video id as a String.
         */
        void loadAuth(long videoId);

        void loadDetail(String userPlayId);

        void loadStatus(String userPlayId);

        void loadRating(String subjectCode);

        /**
         * scores is a single String, passed unchanged to the model's submitRating.
         */
        void submitRating(String scores);

        void loadAnswer(String userPlayId);

        void loadSummary(String userPlayId);

        void loadTips(String videoId);

        /**
         * The presenter receives the raw id and progress, while the model takes a
         * VideoZoneProgressRequest, so the presenter must build that request.
         */
        void reportProgress(long videoId, long progress);

        void onDestroy();

    }

    public interface VideoZoneView {

        void showAuth(VideoZoneAuthData videoZoneAuthData);

        /**
         * showDetail and showSummary both take VideoZoneDetailData.
         */
        void showDetail(VideoZoneDetailData videoZoneDetailData);

        void showDetailError(String msg);

        void showStatusError(String msg);

        void showRatingError(String msg);

        void showSubmitError(String msg);

        void showTipsError(String error);

        /**
         * The video's detail, which the presenter's loadAnswer loads through the model's
         * loadDetailBySession.
         */
        void showSummary(VideoZoneDetailData data);

        void showSummaryError(String msg);

        void showProgressError(String msg);

        void showAnswerError(String msg);
        void showProgressSaved();

        void showTips(String tips);

        void showLoading();

        void hideLoading();

        /**
         * Unlike the other error callbacks, this one takes no message.
         */
        void showAuthError();

        /**
         * onRatingSubmitted and onAnswerLoaded take no argument and only signal completion.
         */
        void onRatingSubmitted();

        void onAnswerLoaded();

    }

    public interface VideoZoneModel {

        void loadAuth(long videoId, ResultCallback2<VideoZoneAuthData> callback);

        void loadDetail(String userPlayId, ResultCallback2<VideoZoneDetailData> callback);

        /**
         * The status, rating, answer and summary loads all deliver BaseDataV2 with a String
         * payload.
         */
        void loadStatus(String userPlayId, ResultCallback2<BaseDataV2<String>> callback);

        void loadRating(String subjectCode, ResultCallback2<BaseDataV2<String>> callback);

        void submitRating(String scores, ResultCallback2<BaseDataV2<String>> callback);

        void loadAnswer(String userPlayId, ResultCallback2<BaseDataV2<String>> callback);

        void loadSummary(String userPlayId, ResultCallback2<BaseDataV2<String>> callback);

        /**
         * Uses the raw BaseDataV2 type, so no payload type is fixed for progress results.
         */
        void reportProgress(VideoZoneProgressRequest request, ResultCallback2<BaseDataV2> callback);

        /**
         * Keyed by a session id instead of the userPlayId used by loadDetail.
         */
        void loadDetailBySession(String sessionId, ResultCallback2<VideoZoneDetailData> callback);

        void onDestroy();

    }

}
