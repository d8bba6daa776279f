/*
 * Presenter for the saved video list: refresh asks VideoRepository for the VideoV2 records and
 * passes the list straight to the view. No state is kept and onDestroy does nothing, so a result
 * arriving after destruction still reaches the view.
 */
package com.lorrorex.courser.studycenter.presenter;

import com.lorrorex.courser.database.greendao.bean.VideoV2;
import com.lorrorex.courser.callback.Callback;
import com.lorrorex.courser.contract2.VideoListContract;
import com.lorrorex.courser.studycenter.data.VideoRepository;

import java.util.List;

/**
 * 视频页面（MVP版）
 */
public class VideoListPresenter implements VideoListContract.VideoListPresenter {
    private VideoListContract.VideoListView view;
    private VideoListContract.VideoListModel model;

    public VideoListPresenter(VideoListContract.VideoListView view) {
        this.view = view;
        this.model = new VideoRepository();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void refresh() {
        model.loadVideos(new Callback<List<VideoV2>>() {
            @Override
            public void onResult(List<VideoV2> data) {
                view.showVideos(data);
            }
        });
    }
}
