/*
 * Loads error notes and their per-category counts for the error-note list fragment through an
 * ErrorNoteListModel. Each request runs through a ResultCallback2, and a result reaches the
 * fragment only when its body reports success and carries data. Failed list loads are only logged
 * and failed count loads are ignored, so the fragment never receives an error state from here.
 * Only the view and model references are kept, and onDestroy does nothing.
 */
package com.lorrorex.courser.errorbook.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.bean.errorbook.ErrorNoteCount;
import com.lorrorex.courser.bean.errorbook.ErrorNoteListBean;
import com.lorrorex.courser.errorbook.contract.ErrorNoteListContract;
import com.lorrorex.courser.errorbook.data.ErrorNoteListModel;
import com.lorrorex.courser.errorbook.view.ErrorNoteListFragment;

public class ErrorNoteListPresenterImpl implements ErrorNoteListContract.ErrorNoteListPresenter {

    /**
     * Typed as the concrete fragment rather than a contract view, so the presenter calls
     * ErrorNoteListFragment methods directly.
     */
    ErrorNoteListFragment view;
    ErrorNoteListModel model;

    public static final String TAG = "i";
    public ErrorNoteListPresenterImpl(ErrorNoteListFragment view) {
        this.view = view;
        model = new ErrorNoteListModel();
    }
        @Override
        public void loadErrorNotes(long gradeId, int subjectId, int parse, long startTimeMills, String tag, int pageSize) {
            model.loadErrorNoteList(gradeId, subjectId, parse, startTimeMills, tag, pageSize, new ResultCallback2<ErrorNoteListBean>() {
                @Override
                public void onFailure(ErrorNoteListBean errorNoteListBean) {
                    // Only a debug log line is written; the fragment is not told the load failed.
                    MyLogger.d(TAG,"error");
                }

                @Override
                public void onSuccess(ErrorNoteListBean errorNoteListBean) {
                    // A callback reaching onSuccess whose body reports failure or has null data is
                    // dropped, so the fragment keeps whatever it showed before.
                    if (errorNoteListBean.isSucceed() && errorNoteListBean.getData() != null) {
                        view.showErrorNoteList(errorNoteListBean);
                    }
                }
            });
        }

        @Override
        public void loadCount(String tag) {
            model.loadErrorNoteCount(tag, new ResultCallback2<ErrorNoteCount>() {

                @Override
                public void onSuccess(ErrorNoteCount errorNoteCount) {
                    if (errorNoteCount.isSucceed() && errorNoteCount.getData() != null) {
                        // The three totals are passed in the order total0, total1, total2; what
                        // each stands for is up to the fragment's showCount.
                        view.showCount(errorNoteCount.getData().getTotal0(),errorNoteCount.getData().getTotal1(),errorNoteCount.getData().getTotal2());
                    }
            }

            @Override
            public void onFailure(ErrorNoteCount errorNoteCount) {

            }
        });

    }

    @Override
    public void onDestroy() {

    }
}
