/*
 * Loads the user's study statistics from the dashboard endpoint with one GET and relays them to a
 * ResultCallback2, network results to onSuccess and cache-path results to onFailure.
 */
package com.lorrorex.courser.api;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.my.StudyStatisticsData;
import com.lorrorex.courser.contract6.StudyStatisticsContract;

/**
 * 学习统计
 */
public class StudyStatisticsRepository implements StudyStatisticsContract.Model {

    @Override
    public void loadStatistics(final ResultCallback2<StudyStatisticsData> callback) {

        GetRequest<StudyStatisticsData> request = new GetRequest<>(getStudyStatisticsUrl(), StudyStatisticsData.class);
        request.setTag(this).execute(new BaseDataCallback<StudyStatisticsData>(){
            @Override
            public void onCacheSuccess(StudyStatisticsData x) {
                callback.onFailure(x);
            }

            @Override
            public void onSuccess(StudyStatisticsData x) {
                 callback.onSuccess(x);
            }
        });

    }


    public String getStudyStatisticsUrl(){
        // No arguments are given, so the dashboard template must contain no argument-taking
        // conversion or String.format throws.
        return String.format(ApiEndpoints.dashboardUrl);
    }

}
