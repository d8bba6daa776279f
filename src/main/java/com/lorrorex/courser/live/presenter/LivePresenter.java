package com.lorrorex.courser.live.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.discover.HomeWatchLiveTimeCourse;
import com.lorrorex.courser.bean.live.LiveData;
import com.lorrorex.courser.bean.studycenter.LiveSchedule;
import com.lorrorex.courser.live.contract.LiveActionCallback;
import com.lorrorex.courser.live.contract.LiveContract;
import com.lorrorex.courser.live.remote.LiveRemoteDataSource;
import com.lorrorex.courser.repository3.LiveRepository;

import java.util.List;

/**
 * Presenter for the live room. The view may be null; every call to it is guarded.
 */
public class LivePresenter implements LiveContract.LiveRoomPresenter {

    private LiveContract.LiveRoomView view;
    private LiveContract.LiveDataSource dataSource;
    private LiveActionCallback.ResultListener resultListener;
    private LiveActionCallback.LiveView liveView;

    /**
     * Always backed by the remote data source; there is no way to pass in another one.
     */
    public LivePresenter(LiveContract.LiveRoomView view) {
        dataSource = new LiveRemoteDataSource();
        this.view = view;
    }

    /**
     * For the course card screen of a product, which gets the room data of a lesson through
     * onLiveDataLoaded; it has no live-room view.
     */
    public LivePresenter(LiveActionCallback.LiveListener listener) {
        this((LiveContract.LiveRoomView) null);
    }

    /** For the course list of a product, which enters the live lessons of its cards through loadLive. */
    public LivePresenter(LiveActionCallback.ResultListener listener) {
        this((LiveContract.LiveRoomView) null);
        this.resultListener = listener;
    }

    /** For the product detail screen, which enters the live lesson of its product through enterLive. */
    public LivePresenter(LiveActionCallback.LiveView liveView) {
        this((LiveContract.LiveRoomView) null);
        this.liveView = liveView;
    }

    /**
     * Loads the room data of live lesson courseId in product productId as loadLive does; the answer,
     * or null, goes to onLiveAuthResult with the ids, the title and rsturd. The device id is not sent.
     */
    public void enterLive(String courseId, final long productId, final long teacherId, final String title, String did,
                          final String rsturd) {
        final long lessonId = Long.parseLong(courseId);
        new LiveRepository().fetchLiveToken(lessonId, productId, "", new ResultCallback2<LiveData>() {
            @Override
            public void onSuccess(LiveData data) {
                if (liveView != null) {
                    liveView.onLiveAuthResult(data, lessonId, productId, teacherId, title, rsturd);
                }
            }

            @Override
            public void onFailure(LiveData data) {
                onSuccess(data);
            }
        });
    }

    /**
     * Loads the room data of live lesson courseId in product productId; the answer, or null, goes to
     * onLiveResult with the ids, the teacher id and rsturd. The title is not sent.
     */
    public void loadLive(String courseId, final long productId, final long sectionId, String title, final String teacherId,
                         final String rsturd) {
        final long lessonId = Long.parseLong(courseId);
        new LiveRepository().fetchLiveToken(lessonId, productId, "", new ResultCallback2<LiveData>() {
            @Override
            public void onSuccess(LiveData data) {
                if (resultListener != null) {
                    resultListener.onLiveResult(data, productId, lessonId, sectionId, teacherId, rsturd);
                }
            }

            @Override
            public void onFailure(LiveData data) {
                onSuccess(data);
            }
        });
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
                if (schedule != null) {
                    onSuccess(schedule);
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
