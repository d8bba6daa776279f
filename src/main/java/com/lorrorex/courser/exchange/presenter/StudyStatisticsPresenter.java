/*
 * Loads study statistics from a StudyStatisticsRepository and shows them on a view. Every cached
 * or unsuccessful reply is sent to showLoading instead.
 */
package com.lorrorex.courser.exchange.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.StudyStatisticsData;
import com.lorrorex.courser.contract6.StudyStatisticsContract;
import com.lorrorex.courser.api.StudyStatisticsRepository;

public class StudyStatisticsPresenter implements StudyStatisticsContract.Presenter {
    StudyStatisticsContract.View2 view;
    StudyStatisticsContract.Model model;

    public StudyStatisticsPresenter(StudyStatisticsContract.View2 view) {
        this.view = view;
        model = new StudyStatisticsRepository();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void getData() {

        // Takes no parameters and issues a fresh load on each call; onDestroy cancels nothing.
        model.loadStatistics(new ResultCallback2<StudyStatisticsData>() {
            @Override
            public void onCacheSuccess(StudyStatisticsData result) {
                view.showLoading();
            }

            @Override
            public void onSuccess(StudyStatisticsData result) {

                // Display needs three conditions: a non-null result, isSucceed() true and non-null
                // data. Failing any one leaves the view in showLoading.
                if (result == null || !result.isSucceed() || result.getData() == null) {
                    view.showLoading();
                } else {
                    view.showStatistics(result);
                }
            }
        });
    }
}
