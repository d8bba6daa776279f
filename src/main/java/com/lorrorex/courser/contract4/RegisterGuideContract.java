/*
 * Declares the register guide contract for picking grades and subjects. The requester fetches
 * grades and a live float banner, caches and saves subjects and records the chosen grade. The
 * presenter converts, filters and selects grades, tracks the subject choice and submits it. The
 * view shows the grades, the grade dialog and the float banner.
 */
package com.lorrorex.courser.contract4;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.EmptyBean;
import com.lorrorex.courser.bean.main.GradeSelectInfo;
import com.lorrorex.courser.bean.main.LiveFloatBean;
import com.lorrorex.courser.bean.user.RegisterGuideNewGrades;
import com.lorrorex.courser.database.greendao.bean.Subject;

import java.util.List;

/**
 * 注册引导（年级、学科选择）页面的 MVP 契约。
 */
public interface RegisterGuideContract {

    interface RegisterGuideView extends BaseView2 {
        void showGrades(RegisterGuideNewGrades grades, boolean isSubmit);

        void showLiveFloat(LiveFloatBean.DataBean bean);

        /** 隐藏加载状态。 */
        void hideLoading();

        void showGradeDialog(RegisterGuideNewGrades grades);
    }

    interface RegisterGuidePresenter extends BasePresenter {
        /**
         * Builds display text from the chosen grades and a time value.
         */
        String buildGradeText(List<GradeSelectInfo> selectedGrades, long time);

        List<Subject> getSelectedSubjects();

        void storeSubjects(List<Subject> subjects);

        void resetSelection();

        void setSubmitEnabled(boolean enabled);

        List<GradeSelectInfo> filterGrades(List<GradeSelectInfo> grades, int categoryId);

        void selectGradeItem(int selectedRow);

        List<GradeSelectInfo> getGrades();

        List<Subject> getSubjects();

        List<Subject> getDefaultSubjects();

        /**
         * Converts the server grade list into GradeSelectInfo items that the presenter works with.
         */
        List<GradeSelectInfo> convertGrades(List<RegisterGuideNewGrades.RegisterGuideGradeList> titleList);

        void submitSelection();

        /** Releases the requester when the view goes away. */
        void onDestroy();
    }

    interface RegisterGuideRequester extends BaseModel {
        void requestLiveFloat(ResultCallback2<LiveFloatBean> callback);

        void requestGrades(ResultCallback2<RegisterGuideNewGrades> callback);

        /**
         * This getter and getSubjectsCache both return a Subject list directly, unlike the
         * callback-based requests.
         */
        List<Subject> getSubjects();

        void requestEmptyResult(ResultCallback2<EmptyBean> callback);

        /**
         * Stores subjects directly, and no callback reports the outcome.
         */
        void saveSubjects(List<Subject> subjects);

        void selectGrade(int gradeId);

        List<Subject> getSubjectsCache();

        void release();
    }
}
