/*
 * Turns the comment-page fetch into a single-shot live event: it asks the presenter for a page and
 * posts each result, wrapped as a DataResource, to one event object that it returns.
 */
package com.lorrorex.courser.teacher;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.viewmodel.BaseViewModel;
import com.lorrorex.base.viewmodel.SingleLiveEvent;
import com.lorrorex.courser.bean.base.DataResource;
import com.lorrorex.courser.bean.product.EvaluateData;

public class EvaluateViewModel extends BaseViewModel<EvaluateDataSource> {
    /**
     * Created once and returned by every fetchEvaluate call, so observers of one page also receive
     * later pages.
     */
    private SingleLiveEvent<DataResource<EvaluateData>> evaluateLiveData = new SingleLiveEvent<>();

    public EvaluateViewModel(@NonNull Application application) {
        super(application);
    }

    public SingleLiveEvent<DataResource<EvaluateData>> fetchEvaluate(long teacherId, int page) {
        presenter.fetchEvaluate(teacherId, page, new ResultCallback2<EvaluateData>() {
            @Override
            public void onCacheSuccess(EvaluateData data) {
                // Cached data is posted through DataResource.fail, so observers see it marked as a
                // failure while it still carries the data.
                evaluateLiveData.setValue(DataResource.fail(data));
            }

            @Override
            public void onSuccess(EvaluateData data) {
                evaluateLiveData.setValue(DataResource.success(data));
            }

        });
        return evaluateLiveData;
    }
}
