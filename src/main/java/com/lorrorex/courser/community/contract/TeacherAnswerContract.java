/*
 * Declares the roles for a teacher's answer list with refresh and load-more. The model loads a
 * first page and more pages by a single String through a BaseDataCallback, and the view has
 * separate show and append methods for the CotBean answers.
 */
package com.lorrorex.courser.community.contract;

import android.content.Context;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.community.CommunityTeacherAnswerListBean;

import java.util.List;

public interface TeacherAnswerContract {
    public interface TeacherAnswerModel extends BaseModel {
        /**
         * The first load and the next load take the same single String, so the implementation
         * keeps the paging position.
         */
        void loadTeacherAnswers(String str, BaseDataCallback<CommunityTeacherAnswerListBean> baseDataCallback);

        void loadMoreTeacherAnswers(String str, BaseDataCallback<CommunityTeacherAnswerListBean> baseDataCallback);
    }

    public interface TeacherAnswerPresenter extends BasePresenter {
        /**
         * onCollect, onLike and onReport each take a single String.
         */
        void onCollect(String str);

        void onLike(String str);

        void onReport(String str);
    }

    public interface TeacherAnswerView extends BaseView2 {
        /**
         * appendAnswers and showAnswers take the same CotBean list type nested in
         * CommunityTeacherAnswerListBean.RpbdBean.
         */
        void appendAnswers(List<CommunityTeacherAnswerListBean.RpbdBean.CotBean> list);

        Context getContext();

        void hideLoading();

        void hideNoMore();

        void hideRefresh();

        void setLoading(boolean loading);

        void showAnswers(List<CommunityTeacherAnswerListBean.RpbdBean.CotBean> list);

        void showEmpty();

        void showLoading();

        /**
         * showNoMore and hideNoMore control an end-of-list state that is separate from showEmpty.
         */
        void showNoMore();

        void showToast(String message, ToastManager.TOAST_TYPE type);
    }
}
