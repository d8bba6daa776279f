/*
 * Runs two separate GETs, one for the study-report subject list and one for a BaseDataV2 of
 * String. Each reply goes unmodified to the caller's callback, and each request is kept so that
 * cancel can stop both.
 */
package com.lorrorex.courser.studycenter.data;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.studycenter.StudyRecordSubjectBean;
import com.lorrorex.courser.contract2.StudyRecordContract.StudyRecordModel;
import app.net.request.BaseRequest;

public class StudyRecordSubjectApi implements StudyRecordModel {

    /**
     * One handle per request kind. A repeated load replaces the handle without cancelling the
     * earlier request.
     */
    private BaseRequest tagsCall;
    private BaseRequest subjectsCall;

    @Override
    public void loadSubjects(final BaseDataV2Callback<StudyRecordSubjectBean> callback) {

        String url = String.format(ApiEndpoints.studyReportSubjectListUrl);
        subjectsCall = new GetRequest<StudyRecordSubjectBean>(url, StudyRecordSubjectBean.class)
                .setTag(this)
                .execute(callback);

    }

    @Override
    public void loadSubjectTitles(final BaseDataV2Callback<BaseDataV2<String>> callback) {

        String url = String.format(ApiEndpoints.cancelStudyReportTipUrl);
        // This is a raw GetRequest with BaseDataV2.class, so the String payload type is not
        // checked at compile time.
        tagsCall = new GetRequest(url, BaseDataV2.class)
                .setTag(this)
                .execute(callback);
    }

    @Override
    public void cancel() {
        // The null checks cover a load method that was never called.
        if (tagsCall != null) {
            tagsCall.cancel();
        }
        if (subjectsCall != null) {
            subjectsCall.cancel();
        }
    }
}
