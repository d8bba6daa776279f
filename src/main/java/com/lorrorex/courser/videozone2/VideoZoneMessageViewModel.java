/*
 * Loads the video zone's message list and notice list through the presenter. Each outcome is
 * published on its own public SingleLiveEvent as fail, as empty when there are zero content items,
 * or as success, and the load method also returns that event.
 */
package com.lorrorex.courser.videozone2;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.viewmodel.BaseViewModel;
import com.lorrorex.base.viewmodel.SingleLiveEvent;
import com.lorrorex.courser.bean.base.DataResource;
import com.lorrorex.courser.bean.videozone.VideoZoneMessageListData;
import com.lorrorex.courser.videozone.VideoZoneMessageApi;

public class VideoZoneMessageViewModel extends BaseViewModel<VideoZoneMessageApi> {
    public SingleLiveEvent<DataResource<VideoZoneMessageListData>> messageListResult = new SingleLiveEvent<>();
    public SingleLiveEvent<DataResource<VideoZoneMessageListData>> noticeListResult = new SingleLiveEvent<>();


    public VideoZoneMessageViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A failure is published as fail with the body the presenter gave; only a successful response
     * with at least one content item counts as success.
     */
    public SingleLiveEvent<DataResource<VideoZoneMessageListData>> loadMessages() {
        presenter.loadMessages(new ResultCallback2<VideoZoneMessageListData>() {
            @Override
            public void onFail(VideoZoneMessageListData body) {
                messageListResult.setValue(DataResource.fail(body));
            }

            @Override
            public void onSuccess(VideoZoneMessageListData data) {
                // Emptiness is judged on getData().content, so a response whose page has no items
                // is published as empty.
                if (data.getData().content.size() > 0) {
                    messageListResult.setValue(DataResource.success(data));
                } else {//没有数据的情况
                    messageListResult.setValue(DataResource.empty(data));
                }
            }
        });
        return messageListResult;
    }

    /**
     * Notices come from the presenter's loadNextMessages call and go only to noticeListResult, so
     * the two lists can be observed separately.
     */
    public SingleLiveEvent<DataResource<VideoZoneMessageListData>> loadNotices() {
        presenter.loadNextMessages(new ResultCallback2<VideoZoneMessageListData>() {
            @Override
            public void onFail(VideoZoneMessageListData body) {
                noticeListResult.setValue(DataResource.fail(body));
            }

            @Override
            public void onSuccess(VideoZoneMessageListData data) {
                if (data.getData().content.size() > 0) {
                    noticeListResult.setValue(DataResource.success(data));
                } else {//没有数据的情况
                    noticeListResult.setValue(DataResource.empty(data));
                }
            }
        });
        return noticeListResult;
    }
}
