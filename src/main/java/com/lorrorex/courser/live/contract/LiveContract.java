/*
 * Declares the live-lesson roles: a data source that fetches a course's watch-time data and the
 * live schedule, a presenter that starts those loads, and a view that receives the results.
 */
package com.lorrorex.courser.live.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.discover.HomeWatchLiveTimeCourse;
import com.lorrorex.courser.bean.studycenter.LiveSchedule;

public interface LiveContract {

    interface LiveDataSource extends BaseModel {
        void loadWatchLiveTime(String courseId, ResultCallback2 callback);

        void loadLiveSchedule(ResultCallback2 callback);
    }

    interface LiveRoomPresenter extends BasePresenter {
        void enterLiveRoom(String courseId, int window, int lineId, String quality, int qualityId);
        void requestSchedule();
    }

    interface LiveRoomView extends BaseView2 {
        /**
         * Besides the data, the view gets back the course id, window, line id, quality and quality
         * id that were passed to enterLiveRoom, so it can open the room without storing them.
         */
        void showWatchLiveTime(HomeWatchLiveTimeCourse data, String courseId, int window, int lineId, String quality, int qualityId);
        void showSchedule(LiveSchedule data);
        void showEmptySchedule();
        void showError(String msg);
    }
}
