/*
 * Fetches a live-room token for a product, user and room. It hands the result to the view together
 * with the caller's own ids and name, which are captured as final values for the callback.
 */
package com.lorrorex.courser.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.live.LiveData;
import com.lorrorex.courser.live.contract2.LiveRoomContract;
import com.lorrorex.courser.repository3.LiveRepository;

public class LiveDataPresenter implements LiveRoomContract.LiveEventPresenter {

    private LiveRoomContract.LiveDataPresenter model = new LiveRepository();
    private LiveRoomContract.LiveDataView view;

    public LiveDataPresenter(LiveRoomContract.LiveDataView view) {
        this.view = view;
    }

    @Override
    public void reportWatchProgress(final long productId, final long leid, final long classroomId, final String lessonId, final String liveRoomId, final String name) {
        // Only productId, leid and liveRoomId go to the repository, while classroomId, lessonId
        // and name are just echoed back to the view. Cached and network results are handled the
        // same way.
        model.fetchLiveToken(productId, leid, liveRoomId, new ResultCallback2<LiveData>() {
            @Override
            public void onCacheSuccess(LiveData data) {
                view.showLiveData(data, productId, leid, classroomId, lessonId, name);
            }

            @Override
            public void onSuccess(LiveData data) {
                view.showLiveData(data, productId, leid, classroomId, lessonId, name);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
