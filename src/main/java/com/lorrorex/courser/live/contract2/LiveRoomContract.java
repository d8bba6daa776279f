/*
 * Declares a data layer that fetches a live token through a raw ResultCallback2, and a view that
 * shows LiveData with room, course and lesson ids, a title and a share image. A third interface,
 * an event presenter, reports watch progress.
 */
package com.lorrorex.courser.live.contract2;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.live.LiveData;

public interface LiveRoomContract {
    interface LiveDataPresenter extends BaseModel {
        void fetchLiveToken(long lessonId, long teacherLeId, String property, ResultCallback2 getLiveInfoCallback);
    }

    interface LiveDataView extends BaseView2 {
        void showLiveData(LiveData liveData, long liveRoomId, long liveCourserId, long lessonId, String title, String shareImg);
    }

    interface LiveEventPresenter extends BasePresenter {
        void reportWatchProgress(long lessonId, long teacherLeId, long courseSource, String userValue, String courseCode, String loginTime);
    }
}
