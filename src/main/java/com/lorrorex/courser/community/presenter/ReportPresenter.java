/*
 * Single-request presenter: onReport submits questionId and position to ReportRepository and, on a
 * confirmed result, hands both back to the view.
 */
package com.lorrorex.courser.community.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.community.CommunityReportResult;
import com.lorrorex.courser.community.contract.ReportContract;
import com.lorrorex.courser.community.ReportRepository;

/**
 * Presenter that submits reports through {@link ReportContract.ReportModel}
 * and passes the result to {@link ReportContract.ReportView}.
 */
public class ReportPresenter implements ReportContract.ReportPresenter {

    private ReportContract.ReportView view;
    private ReportContract.ReportModel model;

    public ReportPresenter(ReportContract.ReportView view) {
        this.view = view;
        model = new ReportRepository();
    }


    @Override
    public void onDestroy() {
        if (model != null) {
            model.loadReasons();
        }
    }

    @Override
    public void onReport(final String questionId, final int position) {
        model.loadReport(questionId, position,
                new ResultCallback2<CommunityReportResult>() {
                    @Override
                    public void onSuccess(CommunityReportResult data) {
                        // The view hears of success only when data is non-null, isSuccess() holds
                        // and rpbd is true; any other successful response ends without a view
                        // call. Errors pass the whole response to showReport.
                        if (data != null && data.isSuccess() && data.rpbd) {
                            view.showReportResult(questionId, position);
                        }
                    }

                    @Override
                    public void onError(CommunityReportResult data) {
                        view.showReport(data);
                    }
                });
    }
}
