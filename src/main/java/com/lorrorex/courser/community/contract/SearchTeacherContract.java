/*
 * Declares the roles for a teacher search screen with a follow action. The model searches teachers
 * and requests a follow result by teacher code, and each result comes back through a
 * BaseDataCallback.
 */
package com.lorrorex.courser.community.contract;

import android.content.Context;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.courser.bean.community.FlwSuccessBean;
import com.lorrorex.courser.bean.community.FullTextSearchBean;
import com.lorrorex.courser.coffee.contract.BaseListView;

import java.util.List;

public interface SearchTeacherContract {
    public interface SearchTeacherModel extends BaseModel {
        /**
         * Returns a FlwSuccessBean, a different result type from the CollectionResultBean used by
         * the other follow methods.
         */
        void loadFollowResult(String teacherCode, BaseDataCallback<FlwSuccessBean> baseDataCallback);

        void searchTeachers(String keywords, String timeOrder, BaseDataCallback<FullTextSearchBean> baseDataCallback);
    }

    public interface SearchTeacherPresenter extends BasePresenter {
        void onFollow(String teacherId);

        void onSearch(String query, String courseId);
    }

    public interface SearchTeacherView extends BaseListView {
        @Override
        Context getContext();

        void setLoading(boolean loading);

        void showFollowResult(String teacherId);

        /**
         * Takes the TeacherBean list nested in
         * FullTextSearchBean.RpbdBean.TeacherSearchResponseBean.
         */
        void showTeachers(List<FullTextSearchBean.RpbdBean.TeacherSearchResponseBean.TeacherBean> teachers);
    }
}
