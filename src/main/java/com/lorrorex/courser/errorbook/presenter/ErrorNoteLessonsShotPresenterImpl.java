/*
 * Presents a paged list of lesson shots for one lesson and handles their deletion. The constructor
 * builds a LessonsShotListModel with this presenter as its LoadMoreCallback, so refresh and
 * loadMore run in the model and their results come back through onSuccess2 and onError. Those
 * callbacks carry a type that separates the first page from later pages, which decides whether the
 * view replaces, empties or extends its list. Deletes go to the model with an inline
 * ResultCallback2 that shows the loading state first and hides it on either outcome.
 */
package com.lorrorex.courser.errorbook.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.viewmodel.LoadMorePresenter;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.errorbook.DeleteLessonsShotResponse;
import com.lorrorex.courser.bean.errorbook.ErrorNoteLessonsShot;
import com.lorrorex.courser.errorbook.contract.LessonsShotContract;
import com.lorrorex.courser.errorbook.data.LessonsShotListModel;

import java.util.List;

public class ErrorNoteLessonsShotPresenterImpl implements LessonsShotContract.LessonsShotPresenter, LoadMorePresenter.LoadMoreCallback<List<ErrorNoteLessonsShot>> {

    private LessonsShotContract.LessonsShotModel model;
    private LessonsShotContract.LessonsShotView view;
    private long lessonId;

    public ErrorNoteLessonsShotPresenterImpl(LessonsShotContract.LessonsShotView view) {
        this.view = view;
        // Passing this as the callback ties the model's paging results to onSuccess2 and onError
        // below; a different callback would leave the view never updated.
        this.model = new LessonsShotListModel(this);
    }

    @Override
    public void loadLesson(long lessonId) {
        this.lessonId = lessonId;
        // The model keeps the id for its own paging; this presenter only hands it over and does
        // not fetch anything here.
        model.setLessonsShotId(lessonId);
    }

    @Override
    public void refresh() {
        model.refresh();
    }

    @Override
    public void loadMore() {
        model.loadMore();
    }

    @Override
    public void deleteLessonShot(final long lessonShotId) {
        view.showLoading();
        model.deleteLessonsShot(lessonShotId, new ResultCallback2<DeleteLessonsShotResponse>() {

            @Override
            public void onFailure(DeleteLessonsShotResponse deleteLessonsShotResponse) {
                // A null failure response still produces a toast, with an empty message, instead
                // of a NullPointerException.
                String msg = deleteLessonsShotResponse != null ? deleteLessonsShotResponse.msg : "";
                view.hideLoading();
                view.showToast(msg, ToastManager.TOAST_TYPE.ERROR);
            }

            @Override
            public void onSuccess(DeleteLessonsShotResponse deleteLessonsShotResponse) {
                // The view is given the id captured from the call, since the success response
                // itself is not passed on.
                view.showDeleteResult(lessonShotId);
                view.hideLoading();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cleanup is left to the model's release; the view reference is not cleared here.
        model.release();
    }

    // type 0 means the first page, anything else a further page
    @Override
    public void onSuccess2(List<ErrorNoteLessonsShot> result, int type) {
        if (type == 0) {
            // A null or empty first page shows the empty state, so the view never gets an empty
            // list to display.
            if (result != null && result.size() > 0) {
                view.showLessonsShots(result);
                view.showContent();
            } else {
                view.showEmpty();
            }
        } else {
            // Later pages are appended exactly as received, with no null or size check, so an
            // empty page reaches the view too.
            view.appendLessonsShots(result);
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg, int type) {
        if (type == 0) {
            // A first-page failure replaces the whole screen with the load error and shows no
            // toast.
            view.showLoadError();
        } else {
            // A later-page failure keeps the loaded list, signals the load-more error and toasts
            // the server message.
            view.showLoadMoreError();
            view.showToast(errorMsg, ToastManager.TOAST_TYPE.ERROR);
        }
    }

}
