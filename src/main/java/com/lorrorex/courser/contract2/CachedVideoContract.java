/*
 * Shows videos cached for a lesson. requestVideos on the presenter and loadCachedVideos on the
 * model both take a lessonId, and the model answers through the local Callback with a list of
 * VideoV2 records. The view gets that list in showVideos. Callback declares only onResult, so the
 * contract gives a failed load no separate path.
 */
package com.lorrorex.courser.contract2;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.courser.callback.Callback;
import com.lorrorex.courser.database.greendao.bean.VideoV2;

import java.util.List;

/**
 * 缓存的视频
 */
public interface CachedVideoContract {

    interface CachedVideoView extends BaseView2 {
        /**
         * 展示缓存的视频
         *
         * @param videos
         */
        void showVideos(List<VideoV2> videos);
    }

    interface CachedVideoModel extends BaseModel {
        /**
         * 加载本地已缓存的视频
         *
         * @param lessonId
         * @param callback
         */
        void loadCachedVideos(long lessonId, Callback<List<VideoV2>> callback);
    }

    interface CachedVideoPresenter extends BasePresenter {
        /**
         * 加载指定lessonId的视频
         *
         * @param lessonId
         */
        void requestVideos(long lessonId);
    }
}
