/*
 * Declares the view, presenter and Model interfaces for continuing courses. Unlike most contracts
 * in this package they extend no base interfaces, and the Model reports through BaseDataV2Callback
 * instead of ResultCallback2. The view receives course lists, a countdown in seconds, an order
 * result with its orderMark, and toast or plain messages. The presenter submits continue orders,
 * pages the list and clears the selection.
 */
package com.lorrorex.courser.contract6;

import android.content.Context;

import com.lorrorex.base.callback2.BaseDataV2Callback;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.my.CourseContinueBean;
import com.lorrorex.courser.bean.my.CourseContinueOrderBean;

import java.util.List;

public interface CourseContinueContract {
    interface View2 {

        void showLoading();

        void showError();

        void showEmpty();

        void hideEmpty();

        /**
         * The view exposes its Context, so a presenter can reach Android resources through it
         * without holding its own.
         */
        Context getContext();

        void showCourses(List<CourseContinueBean.DataBean.CotBean> dataBeans);

        void showCountdown(long countdownSecond);

        void showOrderResult(CourseContinueOrderBean.DataBean data, int orderMark);

        void showToastMessage(ToastManager.TOAST_TYPE toastType, String toastMessage);

        void showMessage(String message);

        void onFinish();

        void showCotList(List<CourseContinueBean.DataBean.CotBean> cotList);

    }

    interface Presenter {

        void submitContinue(long productId, long cardId, long chooseClassId, int orderMark);

        void loadMore();

        void refresh();

        void detach();

        void clearSelection();
    }

    interface Model {
        void loadContinueCourses(BaseDataV2Callback<CourseContinueBean> callback);

        void createContinueOrder(long productId, long chooseId, long cotId, BaseDataV2Callback<CourseContinueOrderBean> callback);

        void loadCotCourses(BaseDataV2Callback<CourseContinueBean> callback);

        void release();
    }
}
