/*
 * Loads the subject labels for a tab, with the presenter serving as its own repository callback.
 * loadLabel shows loading and hands this object to requestLabel. onSuccess or onFailure then hides
 * loading and shows either the labels or an error. The view is held strongly; when it is null,
 * replies are dropped.
 */
package com.lorrorex.courser.presenter2;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.main.SubjectLabelData;
import com.lorrorex.courser.contract4.SubjectLabelContract;
import com.lorrorex.courser.data.remote.SubjectLabelRepository;

public class SubjectLabelPresenter implements SubjectLabelContract.SubjectLabelPresenter, ResultCallback2<SubjectLabelData> {
    private SubjectLabelContract.SubjectLabelRequester model;
    private SubjectLabelContract.SubjectLabelView view;

    public SubjectLabelPresenter(SubjectLabelContract.SubjectLabelView view) {
        this.view = view;
        this.model = new SubjectLabelRepository();
    }

    @Override
    public void onFailure(SubjectLabelData subjectLabelData) {
        if (this.view != null) {
            this.view.hideLoading();
            // A failure with a null payload still hides loading but shows no error.
            if (subjectLabelData != null) {
                this.view.showError(subjectLabelData.msg);
            }
        }
    }

    /**
     * Starts a label request for tabId: shows loading, then passes this presenter as the callback.
     */
    @Override
    public void loadLabel(String tabId) {
        if (this.view != null) {
            this.view.showLoading();
        }
        this.model.requestLabel(tabId, this);
    }

    @Override
    public void onSuccess(SubjectLabelData subjectLabelData) {
        if (this.view != null) {
            this.view.hideLoading();
            if (subjectLabelData == null) {
                this.view.showError("没数据");
                return;
            }
            // Only rpco 200 counts as success. A null reply shows a fixed no-data message, and any
            // other code shows the reply's msg.
            if (subjectLabelData.rpco == 200) {
                this.view.showLabels(subjectLabelData);
            } else {
                this.view.showError(subjectLabelData.msg);
            }
        }
    }
}
