/*
 * Chains two requests for a teacher's page: first the profile, then, only if it came back with
 * content, the first page of that teacher's answers. The view is filled only after both, so
 * profile and answers appear together. Every view update first checks the view for null, and
 * destroy clears it, so callbacks arriving after destroy do nothing. Answer paging is delegated to
 * the answer helper and following to the search helper; only the profile request is kept and
 * cancelled.
 */
package com.lorrorex.courser.community.presenter;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.community.CommunityTeacherAnswerListBean;
import com.lorrorex.courser.bean.community.CommunityTeacherDetailBean;
import com.lorrorex.courser.bean.community.FlwSuccessBean;
import com.lorrorex.courser.community.TeacherAnswerApi;
import com.lorrorex.courser.community.TeacherSearchRepository;
import com.lorrorex.courser.community.contract.CommunityTeacherDetailContract;

import java.util.List;

/**
 * Loads a community teacher's profile from the teacher home page endpoint, then the teacher's
 * answers page by page through {@link TeacherAnswerApi}; following goes through the same request
 * as the teacher search.
 */
public class CommunityTeacherDetailPresenter implements CommunityTeacherDetailContract.Presenter {
    /**
     * Page size of the answer list; a shorter page is the last one.
     */
    private static final int PAGE_SIZE = 15;

    private CommunityTeacherDetailContract.TeacherDetailView view;
    private final TeacherAnswerApi answerApi = new TeacherAnswerApi();
    private final TeacherSearchRepository followRepository = new TeacherSearchRepository();
    /**
     * Kept only so destroy can cancel a profile request still in flight.
     */
    private GetRequest<CommunityTeacherDetailBean> detailRequest;

    public CommunityTeacherDetailPresenter(CommunityTeacherDetailContract.TeacherDetailView view) {
        this.view = view;
    }

    @Override
    public void loadTeacherDetail(String userId, String teacherId) {
        view.showLoadingView();
        requestDetail(userId, teacherId);
    }

    @Override
    public void refreshTeacherDetail(String userId, String teacherId) {
        requestDetail(userId, teacherId);
    }

    /**
     * Shared by the first load and the refresh, which differ only in whether the loading view was
     * shown beforehand.
     */
    private void requestDetail(final String userId, String teacherId) {
        long id;
        // A teacher id that is not a decimal long, including null or empty, shows the error view
        // without sending any request.
        try {
            id = Long.parseLong(teacherId);
        } catch (NumberFormatException e) {
            showDetailError();
            return;
        }
        detailRequest = new GetRequest<>(String.format(ApiEndpoints.teacherHomepageUrl, id), CommunityTeacherDetailBean.class);
        detailRequest.setTag(this).execute(new BaseDataCallback<CommunityTeacherDetailBean>() {
            @Override
            public void onError(CommunityTeacherDetailBean data) {
                showDetailError();
            }

            @Override
            public void onSuccess(CommunityTeacherDetailBean data) {
                if (view == null) {
                    return;
                }
                // A missing body or one not marked successful is an error; a successful body
                // without rpbd is shown as no data instead.
                if (data == null || !data.isSuccess()) {
                    showDetailError();
                } else if (data.rpbd == null) {
                    view.stopRefreshing();
                    view.showNoDataView();
                } else {
                    // The error and empty paths stop the refresh indicator here, while this path
                    // leaves it to showDetail once the answers are back.
                    requestFirstAnswers(userId, data.rpbd);
                }
            }
        });
    }

    private void requestFirstAnswers(String userId, final CommunityTeacherDetailBean.RpbdBean teacher) {
        answerApi.loadTeacherAnswers(userId, new BaseDataCallback<CommunityTeacherAnswerListBean>() {
            @Override
            public void onSuccess(CommunityTeacherAnswerListBean result) {
                showDetail(teacher, result.getData());
            }

            /** TeacherAnswerApi reports a failed page here; the profile is shown without answers. */
            @Override
            public void onCacheSuccess(CommunityTeacherAnswerListBean result) {
                showDetail(teacher, result != null ? result.getData() : new java.util.ArrayList<>());
            }
        });
    }

    private void showDetail(CommunityTeacherDetailBean.RpbdBean teacher, List<CommunityTeacherAnswerListBean.RpbdBean.CotBean> answers) {
        if (view == null) {
            return;
        }
        view.stopRefreshing();
        view.hideErrorView();
        view.showTeacherDetail(teacher, answers);
        // A full page means more may follow: 15 answers turn loading more on, and 14 or fewer turn
        // it off.
        view.setLoadMoreState(answers.size() >= PAGE_SIZE);
    }

    private void showDetailError() {
        if (view == null) {
            return;
        }
        view.stopRefreshing();
        view.showErrorView();
    }

    @Override
    public void loadMoreAnswers(String userId) {
        answerApi.loadMoreTeacherAnswers(userId, new BaseDataCallback<CommunityTeacherAnswerListBean>() {
            @Override
            public void onSuccess(CommunityTeacherAnswerListBean result) {
                if (view == null) {
                    return;
                }
                List<CommunityTeacherAnswerListBean.RpbdBean.CotBean> answers = result.getData();
                // An empty page appends nothing but still turns loading more off, since 0 is below
                // the page size.
                if (answers.size() > 0) {
                    view.appendAnswers(answers);
                }
                view.setLoadMoreState(answers.size() >= PAGE_SIZE);
            }

            /** A failed page ends loading; the next pull asks for the same page again. */
            @Override
            public void onCacheSuccess(CommunityTeacherAnswerListBean result) {
                if (view != null) {
                    view.setLoadMoreState(true);
                }
            }
        });
    }

    @Override
    public void followTeacher(String teacherId) {
        // Only a successful follow changes the view; an error leaves it as it was.
        followRepository.loadFollowResult(teacherId, new BaseDataCallback<FlwSuccessBean>() {
            @Override
            public void onSuccess(FlwSuccessBean result) {
                if (view != null) {
                    view.showFollowedState();
                }
            }

            @Override
            public void onError(FlwSuccessBean result) {
            }
        });
    }

    @Override
    public void destroy() {
        // Cancels the profile request and drops the view; answer and follow callbacks still
        // pending then stop at their view checks.
        if (detailRequest != null) {
            detailRequest.cancel();
            detailRequest = null;
        }
        view = null;
    }
}
