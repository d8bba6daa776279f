/*
 * Sends a report for an id with a numeric reason and keeps the returned request so that
 * loadReasons can cancel it. Responses reach the caller unchanged, with no isSuccess check, and a
 * null callback is ignored.
 */
package com.lorrorex.courser.community;

import app.net.request.BaseRequest;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.community.CommunityReportResult;
import com.lorrorex.courser.community.contract.ReportContract;

public class ReportRepository implements ReportContract.ReportModel{

    /**
     * Holds only the most recent report request; each new loadReport replaces it.
     */
    private BaseRequest<CommunityReportResult> reportCall;

    @Override
    public void loadReport(String id, int reason, final ResultCallback2<CommunityReportResult> callback) {
        String url = String.format(ApiEndpoints.questionReportUrl, id, reason);
        reportCall =
        new GetRequest<CommunityReportResult>(url, CommunityReportResult.class).setTag(this).execute(new BaseDataCallback<CommunityReportResult>() {
            @Override
            public void onError(CommunityReportResult result) {
                if (null != callback)
                    callback.onError(result);
            }

            @Override
            public void onSuccess(CommunityReportResult result) {
                if (null != callback)
                    callback.onSuccess(result);
            }
        });
    }

    @Override
    public void loadReasons() {
        // Cancels the last stored report request; before any loadReport has run, this does
        // nothing.
        if (null != reportCall) reportCall.cancel();
    }
}
