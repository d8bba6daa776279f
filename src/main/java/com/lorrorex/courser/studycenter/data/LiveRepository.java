/*
 * Fetches the live schedule, either the courses for one date or the overall live list, through two
 * independent GET requests. Neither request is tagged or stored, and this class has no cancel
 * method, so once started they run to completion. Both forward cached and network beans unfiltered
 * and skip delivery when the callback is null.
 */
package com.lorrorex.courser.studycenter.data;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.studycenter.LiveSchedule;
import com.lorrorex.courser.bean.studycenter.LiveTimeCourse;
import com.lorrorex.courser.contract2.LiveScheduleContract;

public class LiveRepository implements LiveScheduleContract.LiveScheduleModel {

    @Override
    public void loadSchedule(String date, final ResultCallback2 callback) {
        // date is inserted into liveScheduleCoursesUrl as given, with no parsing or validation
        // here.
        String url = String.format(ApiEndpoints.liveScheduleCoursesUrl, date);
        new GetRequest<>(url, LiveTimeCourse.class)
                .execute(new BaseDataCallback<LiveTimeCourse>() {
                    @Override
                    public void onCacheSuccess(LiveTimeCourse bean) {
                        if (callback != null) {
                            callback.onCacheSuccess(bean);
                        }
                    }

                    @Override
                    public void onSuccess(LiveTimeCourse bean) {
                        if (callback != null) {
                            callback.onSuccess(bean);
                        }
                    }
                });
    }

    @Override
    public void loadLiveList(final ResultCallback2 callback) {
        // The endpoint constant is used directly because this list takes no parameters.
        new GetRequest<>(ApiEndpoints.liveScheduleUrl, LiveSchedule.class)
                .execute(new BaseDataCallback<LiveSchedule>() {
                    @Override
                    public void onCacheSuccess(LiveSchedule bean) {
                        if (callback != null) {
                            callback.onCacheSuccess(bean);
                        }
                    }

                    @Override
                    public void onSuccess(LiveSchedule bean) {
                        if (callback != null) {
                            callback.onSuccess(bean);
                        }
                    }
                });
    }
}
