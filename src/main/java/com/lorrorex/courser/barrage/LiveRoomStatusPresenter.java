/*
 * Fetches live status through a LiveStatusRepository and hands one part of it to the view.
 * onLiveStatusStopped fetches the status of one room and passes its rpbd field to showLiveState,
 * while onLiveStatusChanged fetches a multi-class status for a component, lesson and room and
 * shows its push stream status through showLiveError. Both ignore cached results, so only network
 * successes reach the view. release forwards to the repository but leaves the field set.
 */
package com.lorrorex.courser.barrage;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.screen.CommonLiveStatusBean;
import com.lorrorex.courser.bean.screen.MultiLiveClassStatus;
import com.lorrorex.courser.live.api.LiveStatusContract;
import com.lorrorex.courser.live.repository.LiveStatusRepository;

public class LiveRoomStatusPresenter implements LiveStatusContract.LiveStatusModel {
    private LiveStatusContract.LiveStatusView view;
    private LiveStatusContract.LiveStatusPresenter repository;


    public LiveRoomStatusPresenter(LiveStatusContract.LiveStatusView view) {
        this.view = view;
        repository = new LiveStatusRepository();
    }


    @Override
    public void onLiveStatusStopped(String liveRoomId) {
        // Only the network result is used, and only its rpbd value reaches the view.
        repository.fetchLiveStatus(liveRoomId, new ResultCallback2<CommonLiveStatusBean>() {
            @Override
            public void onCacheSuccess(CommonLiveStatusBean liveState) {
                // ignored
            }

            @Override
            public void onSuccess(CommonLiveStatusBean liveState) {
                if (view != null) {
                    view.showLiveState(liveState.rpbd);
                }
            }
        });
    }

    @Override
    public void release() {
        if (repository != null) {
            repository.release();
        }
    }

    @Override
    public void onLiveStatusChanged(String componentId, String lessonId, String roomId) {
        if (repository == null) {
            return;
        }
        repository.fetchMultiLiveStatus(componentId, lessonId, roomId, new ResultCallback2<MultiLiveClassStatus>() {
            @Override
            public void onCacheSuccess(MultiLiveClassStatus liveStatus) {
                // ignored
            }

            @Override
            public void onSuccess(MultiLiveClassStatus liveStatus) {
                if (view != null) {
                    // Nothing is shown unless the response, its data and its push stream status
                    // are all non-null.
                    if (liveStatus != null && liveStatus.getData() != null
                            && liveStatus.getData().getPushStreamStatus() != null) {
                        view.showLiveError(liveStatus.getData().getPushStreamStatus());
                    }
                }
            }
        });
    }
}
