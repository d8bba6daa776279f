/*
 * Loads the subject list through KnowledgeSubjectModel and, on success, puts an extra first entry
 * in front of it before the view shows it. Failures and unusable responses both end in showError,
 * carrying the server message when the response has one. showLoading starts the request and
 * destroy cancels it.
 */
package com.lorrorex.courser.presenter.knowledge;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.knowledge.KnowledgeSubjectListData;
import com.lorrorex.courser.knowledge.contract.KnowledgeSubjectContract;
import com.lorrorex.courser.knowledge.model.KnowledgeSubjectModel;

public class KnowledgeSubjectListPresenter implements KnowledgeSubjectContract.Presenter {
    KnowledgeSubjectContract.View2 subjectView;
    KnowledgeSubjectContract.Model subjectModel;

    public KnowledgeSubjectListPresenter(KnowledgeSubjectContract.View2 subjectView) {
        this.subjectView = subjectView;
        subjectModel = new KnowledgeSubjectModel();
    }

    /**
     * 请求刷新学科
     */
    @Override
    public void showLoading() {
        subjectModel.loadSubjects(new ResultCallback2<KnowledgeSubjectListData>() {
            @Override
            public void onError(KnowledgeSubjectListData data) {
                if (data != null && !TextUtils.isEmpty(data.getMessage())) {
                    subjectView.showError(data.getMessage());
                } else {
                    subjectView.showError("");
                }
            }

            @Override
            public void onSuccess(KnowledgeSubjectListData data) {
                if (data == null || !data.isSucceed() || data.getData() == null) {
                    // A non-null response passes its message as it is, which may be null or empty.
                    // onError instead substitutes an empty string.
                    subjectView.showError(data != null ? data.getMessage() : "");
                    return;
                }
                // The inserted entry has an empty grade and subject and a display name meaning
                // "all". It goes at index 0, so it is listed first, and the response list itself
                // is changed in place.
                KnowledgeSubjectListData.SubjectBean subject = new KnowledgeSubjectListData.SubjectBean();
                subject.grade = "";
                subject.subject = "";
                subject.subjectAndStageName = "全部";
                data.getData().add(0, subject);
                subjectView.showSubjects(data);
            }
        });
    }

    @Override
    public void destroy() {
        if (subjectModel != null) {
            subjectModel.cancel();
        }
    }
}
