/*
 * Loads a logistics list filtered by type, status and a textual parent state. statusCode first
 * turns the text into a numeric code, and then the request goes to LogisticsListFetcher. The
 * callback shows the list only for a non-null, succeeded reply. onDestroy cancels the fetcher's
 * request.
 */
package com.lorrorex.courser.exchange.presenter;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.LogisticsListData;
import com.lorrorex.courser.api.LogisticsListFetcher;
import com.lorrorex.courser.contract6.LogisticsListContract;

public class LogisticsListPresenter implements LogisticsListContract.Presenter {
    private LogisticsListContract.View2 view;
    private final LogisticsListFetcher model;

    public LogisticsListPresenter(LogisticsListContract.View2 view) {
        this.view = view;
        this.model = new LogisticsListFetcher();
    }

    /**
     * Maps a state name to a request code. "wait_send" gives 1, "wait_receive" gives 2 and
     * "received" gives 3. "ALL", null and any other text give -1. Matching is exact and
     * case-sensitive, so "Received" also gives -1. TextUtils.equals accepts null without throwing.
     */
    private int statusCode(String status) {
        int logisticsState = -1;
        if (TextUtils.equals("ALL", status)) {
            logisticsState = -1;
        } else if (TextUtils.equals("wait_send", status)) {
            logisticsState = 1;
        } else if (TextUtils.equals("wait_receive", status)) {
            logisticsState = 2;
        } else if (TextUtils.equals("received", status)) {
            logisticsState = 3;
        }
        return logisticsState;
    }

    @Override
    public void searchLogistics(int type, int status, String parent) {
        // Only parent is converted; type and status go to the fetcher unchanged.
        model.loadLogisticsList(type, status, statusCode(parent), new ResultCallback2<LogisticsListData>() {
            @Override
            public void onSuccess(LogisticsListData data) {
                if (view != null) {
                    if (data == null || !data.isSucceed()) {
                        view.showLoading();
                    } else {
                        view.showLogisticsList(data);
                    }
                }
            }

            @Override
            public void onFailure(LogisticsListData data) {
                if (view != null) {
                    // Transport failures and unsuccessful replies both end in showLoading.
                    view.showLoading();
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        model.cancelRequest();
    }
}
