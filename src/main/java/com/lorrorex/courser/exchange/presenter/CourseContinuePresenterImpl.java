/*
 * Presents the course-renewal screen. It loads the renewable courses into the view, both for
 * refresh and load-more through the same loadContinueCourses call, and it creates a renewal order
 * from the chosen category and course numbers. Every request method checks that the model is
 * non-null before use. detach releases the model's resources but keeps the field. A successful
 * list load shows the courses together with a countdown built from the reply's systemTime.
 * clearSelection loads through loadCotCourses instead and passes its list to showCotList rather
 * than showCourses.
 */
package com.lorrorex.courser.exchange.presenter;

import android.text.TextUtils;

import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.my.CourseContinueBean;
import com.lorrorex.courser.bean.my.CourseContinueOrderBean;
import com.lorrorex.courser.contract6.CourseContinueContract;
import com.lorrorex.courser.api.CourseContinueRepository;

import java.util.ArrayList;
import java.util.List;

public class CourseContinuePresenterImpl implements CourseContinueContract.Presenter {
    private CourseContinueContract.View2 view;
    private CourseContinueContract.Model model;

    public CourseContinuePresenterImpl(CourseContinueContract.View2 view) {
        this.view = view;
        model = new CourseContinueRepository();
    }

    @Override
    public void submitContinue(long firstPcatNo, long secPcatNo, long selectCotNo, final int payType) {
        if (model != null) {
            model.createContinueOrder(firstPcatNo, secPcatNo, selectCotNo, new BaseDataV2Callback<CourseContinueOrderBean>() {
                @Override
                public void onCacheSuccess(CourseContinueOrderBean jsonData) {
                    if (view != null) {
                        view.showMessage(jsonData.getMessage());
                    }
                }

                @Override
                public void onSuccess(CourseContinueOrderBean courseContinueOrderBean) {
                    if (courseContinueOrderBean != null && courseContinueOrderBean.getData() != null) {
                        view.showOrderResult(courseContinueOrderBean.getData(), payType);
                    }
                }
            });
        }
    }

    /**
     * 刷新
     */
    @Override
    public void refresh() {
        if (model != null) {
            model.loadContinueCourses(new BaseDataV2Callback<CourseContinueBean>() {
                @Override
                public void onCacheSuccess(CourseContinueBean jsonData) {
                    view.showLoading();
                }

                @Override
                public void onSuccess(CourseContinueBean courseContinueBean) {
                    view.showEmpty();
                    // getData() is dereferenced without a check, so this callback needs a non-null
                    // reply with a non-null data block. A null or empty content list takes the
                    // showError branch and skips the countdown.
                    List<CourseContinueBean.DataBean.CotBean> cotList = courseContinueBean.getData().getContent();
                    if (cotList == null || cotList.size() == 0) {
                        view.showError();
                    } else {
                        view.showCourses(cotList);
                        view.showCountdown(courseContinueBean.getSystemTime());
                    }
                }
            });
        }
    }

    @Override
    public void loadMore() {
        // hideEmpty runs before the request is issued, so the empty state is cleared whether or
        // not the load then succeeds.
        view.hideEmpty();
        if (model != null) {
            model.loadContinueCourses(new BaseDataV2Callback<CourseContinueBean>() {
                @Override
                public void onCacheSuccess(CourseContinueBean courseContinueBean) {
                    // onFinish is called in both callbacks, so the view is told the request ended
                    // on either path before anything else is shown.
                    view.onFinish();
                    view.showLoading();
                }

                @Override
                public void onSuccess(CourseContinueBean courseContinueBean) {
                    view.onFinish();
                    List<CourseContinueBean.DataBean.CotBean> cotList = courseContinueBean.getData().getContent();
                    if (cotList == null || cotList.size() == 0) {
                        view.showError();
                    } else {
                        view.showCourses(cotList);
                        view.showCountdown(courseContinueBean.getSystemTime());
                    }
                }
            });
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void detach() {
        if (model != null) {
            model.release();
        }
    }

    @Override
    public void clearSelection() {
        if (model != null) {
            model.loadCotCourses(new BaseDataV2Callback<CourseContinueBean>() {
                @Override
                public void onCacheSuccess(CourseContinueBean jsonData) {
                    // An error message on the cached reply is toasted only when it is non-empty.
                    // The view then receives an empty list in every case, so any earlier list is
                    // cleared.
                    if (!TextUtils.isEmpty(jsonData.getErrorMessage())) {
                        view.showToastMessage(ToastManager.TOAST_TYPE.ERROR,
                                jsonData.getErrorMessage());
                    }
                    view.showCotList(new ArrayList<CourseContinueBean.DataBean.CotBean>());
                }

                @Override
                public void onSuccess(CourseContinueBean courseContinueBean) {
                    // Unlike refresh, a null or empty content list is passed straight to
                    // showCotList with no error branch, and the countdown is still updated.
                    List<CourseContinueBean.DataBean.CotBean> cotList = courseContinueBean.getData().getContent();
                    view.showCotList(cotList);
                    view.showCountdown(courseContinueBean.getSystemTime());
                }
            });
        }
    }

}
