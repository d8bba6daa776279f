/*
 * Backs the video zone search screen: it clears and loads search history, and runs two searches
 * that each take a search word and a code. Each method hands a callback to the presenter and
 * returns the event that the callback fills. The history and clear events are private, so callers
 * can observe them only through the returned value; the two search events are also public fields.
 */
package com.lorrorex.courser.videozone2;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.viewmodel.BaseViewModel;
import com.lorrorex.base.viewmodel.SingleLiveEvent;
import com.lorrorex.courser.bean.EmptyBean;
import com.lorrorex.courser.bean.base.DataResource;
import com.lorrorex.courser.bean.videozone.VideoZoneMainListData;
import com.lorrorex.courser.bean.videozone.VideoZoneSearchHistoryData;
import com.lorrorex.courser.videozone.VideoZoneSearchApi;

public class VideoZoneSearchViewModel extends BaseViewModel<VideoZoneSearchApi> {
    /**
     * Each event is created once and reused, so repeated calls write to the same observable
     * instead of creating new ones.
     */
    private SingleLiveEvent<DataResource<VideoZoneSearchHistoryData>> historyResult = new SingleLiveEvent<>();
    private SingleLiveEvent<DataResource<EmptyBean>> clearResult = new SingleLiveEvent<>();
    public SingleLiveEvent<DataResource<VideoZoneMainListData>> searchVideoResult = new SingleLiveEvent<>();
    public SingleLiveEvent<DataResource<VideoZoneMainListData>> searchCourseResult = new SingleLiveEvent<>();

    public VideoZoneSearchViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Clearing has no empty case: the presenter's outcome maps straight to success or fail.
     */
    public SingleLiveEvent<DataResource<EmptyBean>> clearSearchHistory() {
        presenter.clearHistory(new ResultCallback2<EmptyBean>() {
            @Override
            public void onFail(EmptyBean body) {
                clearResult.setValue(DataResource.fail(body));
            }

            @Override
            public void onSuccess(EmptyBean data) {
                clearResult.setValue(DataResource.success(data));
            }
        });
        return clearResult;
    }

    /**
     * Video results with no content items are published as empty, so the screen can tell "no
     * results" apart from a failed request.
     */
    public SingleLiveEvent<DataResource<VideoZoneMainListData>> searchVideos(String searchWord, String secInfoCode) {
        presenter.searchVideos(searchWord, secInfoCode, new ResultCallback2<VideoZoneMainListData>() {
            @Override
            public void onFail(VideoZoneMainListData body) {
                searchVideoResult.setValue(DataResource.fail(body));
            }

            @Override
            public void onSuccess(VideoZoneMainListData data) {
                if (data.getData().content.size() > 0) {
                    searchVideoResult.setValue(DataResource.success(data));
                } else {//没有数据的情况
                    searchVideoResult.setValue(DataResource.empty(data));
                }
            }
        });
        return searchVideoResult;
    }

    /**
     * Course results come from the presenter's loadNextSearchPage call with the same arguments as
     * searchVideos, and are kept apart on searchCourseResult.
     */
    public SingleLiveEvent<DataResource<VideoZoneMainListData>> searchCourses(String searchWord, String secInfoCode) {
        presenter.loadNextSearchPage(searchWord, secInfoCode, new ResultCallback2<VideoZoneMainListData>() {
            @Override
            public void onFail(VideoZoneMainListData body) {
                searchCourseResult.setValue(DataResource.fail(body));
            }

            @Override
            public void onSuccess(VideoZoneMainListData data) {
                if (data.getData().content.size() > 0) {
                    searchCourseResult.setValue(DataResource.success(data));
                } else {//没有数据的情况
                    searchCourseResult.setValue(DataResource.empty(data));
                }
            }
        });
        return searchCourseResult;
    }

    public SingleLiveEvent<DataResource<VideoZoneSearchHistoryData>> loadSearchHistory() {
        presenter.loadSearchHistory(new ResultCallback2<VideoZoneSearchHistoryData>() {
            @Override
            public void onFail(VideoZoneSearchHistoryData body) {
                historyResult.setValue(DataResource.fail(body));
            }

            @Override
            public void onSuccess(VideoZoneSearchHistoryData data) {
                // Unlike the list loaders, history checks getData() for null first, so a missing
                // history list is published as empty instead of being dereferenced.
                if (data.getData() != null && data.getData().size() > 0) {
                    historyResult.setValue(DataResource.success(data));
                } else {//没有数据的情况
                    historyResult.setValue(DataResource.empty(data));
                }
            }
        });
        return historyResult;
    }
}
