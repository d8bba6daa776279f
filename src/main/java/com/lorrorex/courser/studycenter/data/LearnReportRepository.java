/*
 * Posts a paged, subject-filtered request for the learning report list and hands the caller's
 * BaseDataV2Callback straight to the request, so no success filtering happens here. Requests are
 * tagged with this instance, which lets cancel() drop them all through HttpClient.
 */
package com.lorrorex.courser.studycenter.data;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.courser.bean.studycenter.LearnReportListBean;
import com.lorrorex.courser.contract2.LearnReportContract;

import org.json.JSONException;
import org.json.JSONObject;

import lib.http.client.HttpClient;

public class LearnReportRepository implements LearnReportContract.LearnReportModel {
    @Override
    public void cancel() {
        HttpClient.getInstance().cancelTag(this);
    }

    @Override
    public void loadReport(long pageIndex, long pageSize, String subjectCode, BaseDataV2Callback<LearnReportListBean> callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("subjectCode", subjectCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new PostJsonRequest<LearnReportListBean>(ApiEndpoints.studyReportListUrl, LearnReportListBean.class)
                .setTag(this)
                .setJsonParams(jsonObject)
                .execute(callback);
    }
}
