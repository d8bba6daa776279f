/*
 * Presenter for the study record screen, backed by a StudyRecordSubjectApi model. refresh loads
 * the subject list and chooses among showing the subjects, a no-data state and an error state.
 * loadData only logs its outcome. release cancels pending model work.
 */
package com.lorrorex.courser.studycenter.presenter;

import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.bean.studycenter.StudyRecordSubjectBean;
import com.lorrorex.courser.contract2.StudyRecordContract;
import com.lorrorex.courser.studycenter.data.StudyRecordSubjectApi;

public class StudyReportPresenterImpl implements StudyRecordContract.StudyRecordPresenter {
    private static final String TAG = "x";
    private final StudyRecordContract.StudyRecordView view;
    private StudyRecordContract.StudyRecordModel model;
    public StudyReportPresenterImpl(StudyRecordContract.StudyRecordView v){
        this.view = v;
        model = new StudyRecordSubjectApi();
    }

    @Override
    public void loadData() {
        // Neither outcome touches the view; both results are only logged under TAG.
        model.loadSubjectTitles(new BaseDataV2Callback<BaseDataV2<String>>() {
            @Override
            public void onError(BaseDataV2<String> position) {
                MyLogger.d(TAG, "error cancel study report point");
            }

            @Override
            public void onSuccess(BaseDataV2<String> position) {
                MyLogger.d(TAG, "success cancel study report point");
            }
        });
    }

    @Override
    public void release() {
        if(model !=  null){
            // Cancels pending model requests. The model reference is kept, so later calls still
            // reach it.
            model.cancel();
        }
    }

    @Override
    public void refresh() {
        model.loadSubjects(new BaseDataV2Callback<StudyRecordSubjectBean>() {
            @Override
            public void onError(StudyRecordSubjectBean position) {
                view.showErrorView(BaseErrorView.ErrorState.Error);
            }

            @Override
            public void onSuccess(StudyRecordSubjectBean position) {
                // A null or unsuccessful response is routed to onError, which shows the Error
                // state. Success with null or empty data shows NoData instead.
                if(position != null && position.isSucceed()){
                    if(position.getData() != null && position.getData().size() > 0){
                        view.showSubjects(position.getData());
                    }else{
                        view.showErrorView(BaseErrorView.ErrorState.NoData);
                    }
                }else{
                    onError(position);
                }
            }
        });
    }

}
