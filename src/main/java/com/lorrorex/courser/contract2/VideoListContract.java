/*
 * Lists local videos: refresh on the presenter, loadVideos on the model returning a list of
 * VideoV2 through the single-method Callback, and showVideos on the view. Callback declares no
 * error method, so the contract gives a failed load no separate path.
 */
package com.lorrorex.courser.contract2;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.courser.callback.Callback;
import com.lorrorex.courser.database.greendao.bean.VideoV2;

import java.util.List;

/**
 * 本地视频列表
 */
public interface VideoListContract {
    interface VideoListView extends BaseView2 {
        /**
         * 展示本地视频
         *
         * @param data
         */
        void showVideos(List<VideoV2> data);
    }

    interface VideoListModel extends BaseModel {
        /**
         * 加载本地视频
         *
         * @param callback
         */
        void loadVideos(Callback<List<VideoV2>> callback);
    }

    interface VideoListPresenter extends BasePresenter {
        /**
         * 刷新数据
         */
        void refresh();
    }
}
