/*
 * Searches teachers through TeacherSearchRepository and follows a teacher, reporting each result
 * to the view; it keeps no state beyond its view and model.
 */
package com.lorrorex.courser.community.presenter;

import android.text.TextUtils;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.community.FlwSuccessBean;
import com.lorrorex.courser.bean.community.FullTextSearchBean;
import com.lorrorex.courser.community.contract.SearchTeacherContract;
import com.lorrorex.courser.community.TeacherSearchRepository;

/**
 * Presenter for teacher search results.
 */
public class TeacherSearchPresenter implements SearchTeacherContract.SearchTeacherPresenter {

    private SearchTeacherContract.SearchTeacherView view ;
    private SearchTeacherContract.SearchTeacherModel model ;

    public TeacherSearchPresenter(SearchTeacherContract.SearchTeacherView view) {
        this.view = view;
        this.model = new TeacherSearchRepository();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onSearch(String query, String courseId) {
        model.searchTeachers(query, courseId, new BaseDataCallback<FullTextSearchBean>() {
            @Override
            public void onSuccess(FullTextSearchBean data) {
                // Reads the teacher part of the search response. setLoading gets true only for
                // more than 14 hits, meaning 15 or more, and an error sets it to true regardless.
                view.showTeachers(data.rpbd.teacherSearchResponse.cot);
                view.setLoading(data.rpbd.teacherSearchResponse.cot.size() > 14);
            }

            @Override
            public void onError(FullTextSearchBean data) {
                view.setLoading(true);
            }
        });
    }

    @Override
    public void onFollow(final String teacherId) {
        model.loadFollowResult(teacherId, new BaseDataCallback<FlwSuccessBean>() {
            @Override
            public void onSuccess(FlwSuccessBean data) {
                // The follow response body is not read; success only passes teacherId back to the
                // view.
                view.showFollowResult(teacherId);
            }

            @Override
            public void onError(FlwSuccessBean data) {
                // Shows the server msg when there is one, otherwise the no_internet_available
                // string fetched through the context's getString.
                if (data != null && !TextUtils.isEmpty(data.msg)) {
                    view.showToast(data.msg, ToastManager.TOAST_TYPE.ERROR);
                } else {
                    view.showToast(view.getContext().getString(R.string.no_internet_available), ToastManager.TOAST_TYPE.ERROR);
                }
            }
        });
    }
}
