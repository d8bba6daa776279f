/*
 * Pages through the screenshots of one lesson and deletes single shots. Paging comes from
 * LoadMorePresenter, which this class sets up through getResponseClass and getBaseUrl. getBaseUrl
 * reads lessonsShotId, so setLessonsShotId has to be called before loading. Deletion is a separate
 * request, cancelled by a later delete or by release.
 */
package com.lorrorex.courser.errorbook.data;

import app.net.request.BaseRequest;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.bean.LoadMoreCotBeanResponse;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.ObjectRequest;
import com.lorrorex.base.viewmodel.LoadMorePresenter;
import com.lorrorex.courser.bean.errorbook.DeleteLessonsShotResponse;
import com.lorrorex.courser.bean.errorbook.ErrorNoteLessonsShot;
import com.lorrorex.courser.bean.errorbook.ErrorNoteLessonsShotResponse;
import com.lorrorex.courser.errorbook.contract.LessonsShotContract;

import java.util.List;

public class LessonsShotListModel extends LoadMorePresenter<ErrorNoteLessonsShot> implements LessonsShotContract.LessonsShotModel {

    /**
     * Stays 0 until setLessonsShotId is called, and 0 then goes into the page URL.
     */
    private long lessonsShotId;

    private BaseRequest pendingDeleteCall;

    public LessonsShotListModel(LoadMorePresenter.LoadMoreCallback<List<ErrorNoteLessonsShot>> callback) {
        super(callback);
    }

    @Override
    public Class<? extends LoadMoreCotBeanResponse> getResponseClass() {
        return ErrorNoteLessonsShotResponse.class;
    }

    @Override
    public String getBaseUrl() {
        // The URL is built again on each call, so a new id applies to the next page requests.
        return String.format(ApiEndpoints.wrongTopicLessonsUrl,
                lessonsShotId);
    }

    @Override
    public void setLessonsShotId(long lessonsShotId) {
        this.lessonsShotId = lessonsShotId;
    }

    @Override
    public void deleteLessonsShot(long shotId, final ResultCallback2<DeleteLessonsShotResponse> callback) {

        if (pendingDeleteCall != null) {
            pendingDeleteCall.cancel();
        }

        pendingDeleteCall = new ObjectRequest(String.format(ApiEndpoints.wrongTopicLessonUrl,
                shotId), DeleteLessonsShotResponse.class).setTag(this).execute(new BaseDataCallback<DeleteLessonsShotResponse>() {

            @Override
            public void onFailure(DeleteLessonsShotResponse statusBean) {
                // callback may be null. Both paths check it, so a delete can run without a
                // listener.
                if (callback != null) {
                    callback.onFailure(statusBean);
                }
            }

            @Override
            public void onSuccess(DeleteLessonsShotResponse responseWrapper) {

                if (callback != null) {
                    // A null body, or isSuccess() false, is reported as failure.
                    if (responseWrapper != null && responseWrapper.isSuccess()) {
                        callback.onSuccess(responseWrapper);
                    } else {
                        callback.onFailure(responseWrapper);
                    }
                }
            }
        });
    }

    @Override
    public void release() {
        // Releases the inherited paging state first, then cancels any pending delete. The field is
        // not cleared.
        super.release();

        if (pendingDeleteCall != null) {
            pendingDeleteCall.cancel();
        }
    }
}
