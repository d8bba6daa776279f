package com.lorrorex.courser.community.contract;

import android.content.Context;

import com.lorrorex.base.BasePresenter;
import com.lorrorex.courser.bean.community.CommunityTeacherAnswerListBean;
import com.lorrorex.courser.bean.community.CommunityTeacherDetailBean;

import java.util.List;

/**
 * Contract for a community teacher's page: the teacher's profile with the answers the teacher
 * gave, paged.
 */
public interface CommunityTeacherDetailContract {

    interface TeacherDetailView {
        Context getActivityContext();

        void showTeacherDetail(CommunityTeacherDetailBean.RpbdBean teacherDetail, List<CommunityTeacherAnswerListBean.RpbdBean.CotBean> answers);

        void appendAnswers(List<CommunityTeacherAnswerListBean.RpbdBean.CotBean> answers);

        /**
         * true while more answer pages may follow.
         */
        void setLoadMoreState(boolean hasMore);

        void showFollowedState();

        void stopRefreshing();

        void showLoadingView();

        void showErrorView();

        void showNoDataView();

        void hideErrorView();
    }

    interface Presenter extends BasePresenter {
        /**
         * Loads the teacher and the first page of answers, showing the loading state first.
         */
        void loadTeacherDetail(String userId, String teacherId);

        /**
         * The same load for pull-to-refresh, without the loading state.
         */
        void refreshTeacherDetail(String userId, String teacherId);

        void loadMoreAnswers(String userId);

        void followTeacher(String teacherId);
    }
}
