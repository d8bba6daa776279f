package com.lorrorex.courser.live.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.discover.HomeWatchLiveTimeCourse;
import com.lorrorex.courser.bean.studycenter.LiveSchedule;
import com.lorrorex.courser.live.contract.LiveContract;
import com.lorrorex.courser.live.remote.LiveRemoteDataSource;

import java.util.List;

/**
 * Presenter for the live room. The view may be null; every call to it is guarded.
 */
public class LivePresenter implements LiveContract.LiveRoomPresenter {

    private LiveContract.LiveRoomView view;
    private LiveContract.LiveDataSource dataSource;

    /**
     * Always backed by the remote data source; there is no way to pass in another one.
     */
    public LivePresenter(LiveContract.LiveRoomView view) {
        dataSource = new LiveRemoteDataSource();
        this.view = view;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void enterLiveRoom(final String courseId, final int window, final int lineId, final String quality, final int qualityId) {
        // The entry arguments are captured here and returned to the view with the data, so the
        // view need not keep them.
        dataSource.loadWatchLiveTime(courseId, new ResultCallback2<HomeWatchLiveTimeCourse>() {
            // Cached and fresh data are shown the same way, so the view may be filled twice for
            // one request.
            @Override
            public void onCacheSuccess(HomeWatchLiveTimeCourse data) {
                if (view != null) {
                    view.showWatchLiveTime(data, courseId, window, lineId, quality, qualityId);
                }
            }

            @Override
            public void onSuccess(HomeWatchLiveTimeCourse data) {
                if (view != null) {
                    view.showWatchLiveTime(data, courseId, window, lineId, quality, qualityId);
                }
            }
        });
    }

    @Override
    public void requestSchedule() {
        dataSource.loadLiveSchedule(new ResultCallback2<LiveSchedule>() {
            @Override
            public void onCacheSuccess(LiveSchedule schedule) {
                if (view != null) {
                    view.showError(schedule.msg);
                }
            }

            @Override
            public void onSuccess(LiveSchedule schedule) {
                // Only response code 200 counts as success. A null response or any other code goes
                // to showError.
                if (schedule != null && schedule.rpco == 200) {
                    List<LiveSchedule.Rpbd> scheduleDays = schedule.rpbd;
                    // A successful response whose day list is null or empty shows the empty state,
                    // not an error.
                    if (scheduleDays != null && scheduleDays.size() > 0) {
                        if (view != null) {
                            view.showSchedule(schedule);
                        }
                    } else {
                        if (view != null) {
                            view.showEmptySchedule();
                        }
                    }
                } else {
                    // The message passed is null when the response itself was null.
                    if (view != null) {
                        view.showError(schedule != null ? schedule.msg : null);
                    }
                }
            }
        });
    }
}
