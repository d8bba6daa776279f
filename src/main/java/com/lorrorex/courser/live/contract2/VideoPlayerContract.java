/*
 * Declares the video player roles: an empty view interface that only inherits BaseView2, and a
 * listener for timer, lesson-start and position events. The third is a data layer that fetches
 * tokens, submits a watch record and loads progress, each reporting through a BaseDataV2Callback.
 */
package com.lorrorex.courser.live.contract2;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.courser.bean.player.VideoProgressData;
import com.lorrorex.courser.bean.player.VideoTokensData;

public interface VideoPlayerContract {
    interface VideoPlayerView extends BaseView2 {
    }

    interface VideoPlayerListener extends BasePresenter {
        void turnOffTimer();

        void onLessionStart(long courseId, long lessionId, String name, long providerId, long duration);

        void onPositionChange(long courseId, long lessionId, long providerId, String version);
    }

    interface VideoPlayerPresenter extends BaseModel {
        void fetchVideoTokens(BaseDataV2Callback<VideoTokensData> tokenCallback);

        void submitVideoRecord(long lessonId, long userId, long vodId, String baseUrl, BaseDataV2Callback<BaseDataV2> callback);

        /**
         * durationSeconds and duration are separate parameters alongside currentPosition, so
         * callers must supply each one explicitly.
         */
        void loadVideoProgress(long lessonId, long roomId, String callProfile, long durationSeconds, String sourceType, long currentPosition, long duration, BaseDataV2Callback<VideoProgressData> callback);
    }
}
