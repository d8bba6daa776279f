/*
 * ViewModel that turns TeacherAnswerApi requests into single-delivery events for a teacher-answer
 * screen. Each load method starts a request through the inherited presenter field and wraps the
 * callback bean in a DataResource. It returns its event object right after starting the request,
 * and the value comes later from the callbacks. First, latest and hot results each have their own
 * event. Repeated calls reuse the same object, so observers attach to a stable target.
 */
package com.lorrorex.courser.community.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.viewmodel.BaseViewModel;
import com.lorrorex.base.viewmodel.SingleLiveEvent;
import com.lorrorex.courser.bean.base.DataResource;
import com.lorrorex.courser.bean.community.CommunityTeacherAnswerListBean;
import com.lorrorex.courser.community.TeacherAnswerApi;

public class CommunityTeacherAnswerViewModel extends BaseViewModel<TeacherAnswerApi> {
    /**
     * All three events are created once in the constructor and returned by the matching load
     * method on every call.
     */
    private SingleLiveEvent<DataResource<CommunityTeacherAnswerListBean>> firstAnswers;
    private SingleLiveEvent<DataResource<CommunityTeacherAnswerListBean>> latestAnswers;
    private SingleLiveEvent<DataResource<CommunityTeacherAnswerListBean>> hotAnswers;

    public CommunityTeacherAnswerViewModel(@NonNull Application application) {
        super(application);
        firstAnswers = new SingleLiveEvent<>();
        latestAnswers = new SingleLiveEvent<>();
        hotAnswers = new SingleLiveEvent<>();
    }

    /**
     * 第一次加载数据
     */
    public SingleLiveEvent<DataResource<CommunityTeacherAnswerListBean>> loadFirstAnswers(String questionId) {
        // Only this load overrides onStart, posting a start state that holds an empty bean, which
        // observers see before the success or failure state.
        presenter.loadTeacherAnswers(questionId, new BaseDataCallback<CommunityTeacherAnswerListBean>() {
            @Override
            public void onFailure(CommunityTeacherAnswerListBean result) {
                // The failure state carries whatever bean the callback received, which may be
                // null.
                firstAnswers.setValue(DataResource.<CommunityTeacherAnswerListBean>fail(result));
            }

            @Override
            public void onSuccess(CommunityTeacherAnswerListBean result) {
                firstAnswers.setValue(DataResource.success(result));
            }

            @Override
            public void onStart() {
                firstAnswers.setValue(DataResource.<CommunityTeacherAnswerListBean>start(new CommunityTeacherAnswerListBean()));
            }
        });
        return firstAnswers;
    }

    /**
     * 加载热门答案
     */
    public SingleLiveEvent<DataResource<CommunityTeacherAnswerListBean>> loadHotAnswers(String questionId) {
        // Hot answers come from loadMoreTeacherAnswers rather than loadTeacherAnswers, and no
        // start state is posted.
        presenter.loadMoreTeacherAnswers(questionId, new BaseDataCallback<CommunityTeacherAnswerListBean>() {
            @Override
            public void onFailure(CommunityTeacherAnswerListBean result) {
                hotAnswers.setValue(DataResource.<CommunityTeacherAnswerListBean>fail(result));
            }

            @Override
            public void onSuccess(CommunityTeacherAnswerListBean result) {
                hotAnswers.setValue(DataResource.success(result));
            }
        });
        return hotAnswers;
    }

    /**
     * 加载最新回答
     */
    public SingleLiveEvent<DataResource<CommunityTeacherAnswerListBean>> loadLatestAnswers(String questionId) {
        // Sends the same loadTeacherAnswers request as the first load, but results go to
        // latestAnswers and no start state is posted.
        presenter.loadTeacherAnswers(questionId, new BaseDataCallback<CommunityTeacherAnswerListBean>() {
            @Override
            public void onFailure(CommunityTeacherAnswerListBean result) {
                latestAnswers.setValue(DataResource.<CommunityTeacherAnswerListBean>fail(result));
            }

            @Override
            public void onSuccess(CommunityTeacherAnswerListBean result) {
                latestAnswers.setValue(DataResource.success(result));
            }
        });
        return latestAnswers;
    }
}
