/*
 * The Model delivers StudyStatisticsData through ResultCallback2. The view shows that data, a
 * loading state or an error string, and the Presenter exposes only getData.
 */
package com.lorrorex.courser.contract6;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.StudyStatisticsData;

public interface StudyStatisticsContract {
    interface Model extends BaseModel {
        void loadStatistics(ResultCallback2<StudyStatisticsData> callback);
    }

    interface View2 extends BaseView2<StudyStatisticsContract.Presenter> {

        void showStatistics(StudyStatisticsData data);

        void showLoading();

        void showError(String error);
    }

    interface Presenter extends BasePresenter {
        void getData();
    }

}
