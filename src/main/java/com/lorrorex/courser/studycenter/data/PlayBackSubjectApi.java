/*
 * Sends two independent GETs, one returning a BaseDataV2 of String and one returning the playback
 * subject list. The handle of each is kept so that cancel can stop them. Each field holds only the
 * latest request of its kind.
 */
package com.lorrorex.courser.studycenter.data;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.studycenter.PlayBackSubjectListBean;
import com.lorrorex.courser.contract2.PlayBackSubjectContract.PlayBackSubjectModel;
import app.net.request.BaseRequest;

public class PlayBackSubjectApi implements PlayBackSubjectModel {

    @Override
    public void loadSubjects(final BaseDataV2Callback<BaseDataV2<String>> callback) {
        String url = String.format(ApiEndpoints.cancelStudyReportTipAltUrl);
        // This is a raw GetRequest with BaseDataV2.class, so the String payload type is not
        // checked at compile time.
        topicListCall = new GetRequest(url, BaseDataV2.class)
                .setTag(this)
                .execute(callback);
    }

    @Override
    public void loadSubjectList(final BaseDataV2Callback<PlayBackSubjectListBean> callback) {
        String url = String.format(ApiEndpoints.playBackSubjectListUrl);
        // Replaces any earlier handle without cancelling the request it pointed to.
        subjectListCall = new GetRequest<PlayBackSubjectListBean>(url, PlayBackSubjectListBean.class)
                .setTag(this)
                .execute(callback);
    }

    private BaseRequest topicListCall;
    private BaseRequest subjectListCall;
    @Override
    public void cancel() {
        // Either handle may still be null if its load method was never called.
        if (topicListCall != null) {
            topicListCall.cancel();
        }
        if (subjectListCall != null) {
            subjectListCall.cancel();
        }
    }
}
