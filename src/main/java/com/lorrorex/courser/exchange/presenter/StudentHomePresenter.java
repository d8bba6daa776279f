/*
 * Loads a student's home page for a user key through a StudentHomeApi model using a
 * BaseDataV2Callback. Its success path falls back to the cache handler when no data arrives, so
 * both paths share one error display. onDestroy cancels the load and nulls the model.
 */
package com.lorrorex.courser.exchange.presenter;

import android.text.TextUtils;

import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.courser.bean.my.StudentHomeResult;
import com.lorrorex.courser.contract6.StudentHomeContract;
import com.lorrorex.courser.api.StudentHomeApi;

public class StudentHomePresenter implements StudentHomeContract.StudentHomePresenter {
    private StudentHomeContract.StudentHomeView view;
    private StudentHomeContract.StudentHomeModel model;

    public StudentHomePresenter(StudentHomeContract.StudentHomeView view) {
        this.view = view;
        model = new StudentHomeApi();
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            // The load is cancelled before the reference is dropped. requestStudentHome must not
            // be called afterwards, because model is null while view is not.
            model.cancelLoad();
            model = null;
        }
    }

    @Override
    public void requestStudentHome(String userKey) {
        // Without a view, no request is made at all.
        if (view != null) {
            model.loadStudentHome(new BaseDataV2Callback<StudentHomeResult>() {
                @Override
                public void onCacheSuccess(StudentHomeResult result) {
                    if (view != null) {
                        // A non-empty error message from the result is shown. Otherwise an empty
                        // string is shown, so every cached reply produces an error call on the
                        // view.
                        if (result != null && !TextUtils.isEmpty(result.getErrorMessage())) {
                            view.showError(result.getErrorMessage());
                        } else {
                            view.showError("");
                        }
                    }
                }

                @Override
                public void onSuccess(StudentHomeResult result) {
                    // getData() is called on result directly, so the model must not deliver null
                    // here. A reply without data is routed to onCacheSuccess to display its error
                    // message.
                    if (result.getData() != null) {
                        view.showStudentHome(result.getData());
                    } else {
                        onCacheSuccess(result);
                    }
                }
            }, userKey);
        }

    }
}
