/*
 * Fetches live-lesson data over HTTP GET and passes it to a callback supplied by the caller: the
 * watch-time record of one course, and the classroom calendar. A cached answer and a fresh answer
 * are both forwarded unchanged, each under the same method name. When the callback is null, the
 * result is dropped.
 */
package com.lorrorex.courser.live.remote;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.discover.HomeWatchLiveTimeCourse;
import com.lorrorex.courser.bean.studycenter.LiveSchedule;
import com.lorrorex.courser.live.contract.LiveContract;

public class LiveRemoteDataSource implements LiveContract.LiveDataSource {

    @Override
    public void loadWatchLiveTime(String courseId, final ResultCallback2 callback) {
        // The course id is put into the classroomClassUrl template by String.format, so the
        // template decides where the id goes in the path.
        new GetRequest<HomeWatchLiveTimeCourse>(String.format(ApiEndpoints.classroomClassUrl, courseId), HomeWatchLiveTimeCourse.class)
                .execute(new BaseDataCallback<HomeWatchLiveTimeCourse>() {
                    @Override
                    public void onCacheSuccess(HomeWatchLiveTimeCourse response) {
                        if (callback != null) {
                            // The callback is raw, so the response reaches it untyped;
                            // LivePresenter's enterLiveRoom reads it as HomeWatchLiveTimeCourse.
                            callback.onCacheSuccess(response);
                        }
                    }

                    @Override
                    public void onSuccess(HomeWatchLiveTimeCourse body) {
                        if (callback != null) {
                            callback.onSuccess(body);
                        }
                    }
                });
    }

    @Override
    public void loadLiveSchedule(final ResultCallback2 callback) {
        // The calendar URL takes no parameters. LivePresenter treats the LiveSchedule answer as
        // usable only when its rpco is 200 and its day list is non-empty.
        new GetRequest<LiveSchedule>(ApiEndpoints.classroomCalendarUrl, LiveSchedule.class)
                .execute(new BaseDataCallback<LiveSchedule>() {
                    @Override
                    public void onCacheSuccess(LiveSchedule response) {
                        if (callback != null) {
                            callback.onCacheSuccess(response);
                        }
                    }

                    @Override
                    public void onSuccess(LiveSchedule body) {
                        if (callback != null) {
                            callback.onSuccess(body);
                        }
                    }
                });
    }
}
