/*
 * Loads the first page and the following pages of the main list through the inherited presenter
 * and publishes each outcome as a DataResource on one of two SingleLiveEvent fields. Both load
 * methods return their event at once. The value is set later, when the callback fires. A failure
 * becomes fail, a non-empty content list becomes success, and an empty content list becomes empty.
 */
package com.lorrorex.courser.videozone2;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.viewmodel.BaseViewModel;
import com.lorrorex.base.viewmodel.SingleLiveEvent;
import com.lorrorex.courser.bean.base.DataResource;
import com.lorrorex.courser.bean.videozone.VideoZoneMainListData;
import com.lorrorex.courser.videozone.VideoZoneListModel;

/**
 * 首页列表操作
 */
public class VideoZoneMainListPresenter extends BaseViewModel<VideoZoneListModel> {
    public VideoZoneMainListPresenter(@NonNull Application application) {
        super(application);
    }

    /**
     * Each list has one event instance, and every call returns that same instance. An observer
     * registered once therefore sees the results of every later load.
     */
    public SingleLiveEvent<DataResource<VideoZoneMainListData>> mainListResult = new SingleLiveEvent<>();
    public SingleLiveEvent<DataResource<VideoZoneMainListData>> secondListResult = new SingleLiveEvent<>();

    public SingleLiveEvent<DataResource<VideoZoneMainListData>> loadMainList() {
        // The first-page request takes no arguments, so paging state is not kept here.
        presenter.loadFirstPage(new ResultCallback2<VideoZoneMainListData>() {
            @Override
            public void onFailure(VideoZoneMainListData response) {
                mainListResult.setValue(DataResource.fail(response));
            }

            @Override
            public void onSuccess(VideoZoneMainListData response) {
                // On success, getData() and its content list are used without a null check.
                if (response.getData().content.size() > 0) {
                    mainListResult.setValue(DataResource.success(response));
                } else {
                    mainListResult.setValue(DataResource.empty(response));
                }

            }
        });
        return mainListResult;
    }

    public SingleLiveEvent<DataResource<VideoZoneMainListData>> loadSecondList() {
        // No page number is passed, so the model decides which page comes next.
        presenter.loadNextPage(new ResultCallback2<VideoZoneMainListData>() {
            @Override
            public void onFailure(VideoZoneMainListData response) {
                secondListResult.setValue(DataResource.fail(response));
            }

            @Override
            public void onSuccess(VideoZoneMainListData response) {
                // An empty next page is reported as empty rather than success, which lets the
                // observer tell that the list has reached its end.
                if (response.getData().content.size() > 0) {
                    secondListResult.setValue(DataResource.success(response));
                } else {
                    secondListResult.setValue(DataResource.empty(response));
                }

            }
        });
        return secondListResult;
    }
}
