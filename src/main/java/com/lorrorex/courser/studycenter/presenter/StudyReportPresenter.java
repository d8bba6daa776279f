/*
 * Loads the subject list from a PlayBackSubjectApi model for display, and separately sends a
 * request that clears the study report marker. refresh shows the subjects when the response
 * succeeds with a non-empty list, a NoData view when it succeeds empty, and an Error view
 * otherwise. loadMore only calls loadSubjects and logs the outcome, with no view changes. detach
 * cancels the model but keeps the reference to it.
 */
package com.lorrorex.courser.studycenter.presenter;

import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.bean.studycenter.PlayBackSubjectListBean;
import com.lorrorex.courser.contract2.PlayBackSubjectContract;
import com.lorrorex.courser.studycenter.data.PlayBackSubjectApi;

public class StudyReportPresenter implements PlayBackSubjectContract.PlayBackSubjectPresenter
{
    /**
     * Log tag used for both loadMore outcomes.
     */
    private final static String TAG = "r";

    private PlayBackSubjectContract.PlayBackSubjectView  view;
    private PlayBackSubjectContract.PlayBackSubjectModel model;


    public StudyReportPresenter(PlayBackSubjectContract.PlayBackSubjectView view)
    {
        this.view = view;
        this.model = new PlayBackSubjectApi();
    }

    @Override
    public void detach()
    {
        if (model != null)
        {
            model.cancel();
        }
    }

    @Override
    public void loadMore()
    {
        //只是取消学习报告的提示点
        model.loadSubjects(new BaseDataV2Callback<BaseDataV2<String>>()
        {
            @Override
            public void onError(BaseDataV2<String> data)
            {
                // A failure is only logged; the view is not told and nothing is retried.
                MyLogger.d(TAG, "error cancel study report point");
            }

            @Override
            public void onSuccess(BaseDataV2<String> data)
            {
                MyLogger.d(TAG, "success cancel study report point");
            }
        });
    }

    @Override
    public void refresh()
    {
        model.loadSubjectList(new BaseDataV2Callback<PlayBackSubjectListBean>()
        {
            @Override
            public void onError(PlayBackSubjectListBean entity)
            {
                view.showErrorView(BaseErrorView.ErrorState.Error);
            }

            @Override
            public void onSuccess(PlayBackSubjectListBean data)
            {
                // Null and unsuccessful responses go through onError and show the same Error state
                // as a failed request, while a succeeded but empty list is shown as NoData.
                if (data != null && data.isSucceed())
                {
                    if (data.getData() != null && data.getData().size() > 0)
                    {
                        view.showSubjects(data.getData());
                    } else
                    {
                        view.showErrorView(BaseErrorView.ErrorState.NoData);
                    }
                } else
                {
                    onError(data);
                }
            }
        });
    }
}
