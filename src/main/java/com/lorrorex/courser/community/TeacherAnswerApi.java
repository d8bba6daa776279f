/*
 * Loads teacher answers for a question 15 per page, keeping the page counter and the two latest
 * requests in fields so that onRelease can cancel them. loadTeacherAnswers restarts at page 1.
 * loadMoreTeacherAnswers advances one page and steps back whenever the result arrives through
 * onCacheSuccess, including when onSuccess rejects a null or unsuccessful result. The callback
 * must be non-null.
 */
package com.lorrorex.courser.community;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.viewmodel.PresenterHolder;
import com.lorrorex.courser.bean.community.CommunityTeacherAnswerListBean;

/**
 * 老师回答
 */
public class TeacherAnswerApi extends PresenterHolder {
    private int pageIndex = 1;
    private int pageSize = 15;
    private GetRequest<CommunityTeacherAnswerListBean> firstPageRequest;
    private GetRequest<CommunityTeacherAnswerListBean> nextPageRequest;

    /**
     * Cancels and drops both stored requests; only the latest request of each kind is held, so
     * only those are cancelled.
     */
    @Override
    protected void onRelease() {
        if (firstPageRequest != null) {
            firstPageRequest.cancel();
            firstPageRequest = null;
        }
        if (nextPageRequest != null) {
            nextPageRequest.cancel();
            nextPageRequest = null;
        }
    }

    /**
     * 获取老师回答列表
     */
    public void loadTeacherAnswers(String questionId, final BaseDataCallback<CommunityTeacherAnswerListBean> callback) {
        pageIndex = 1;
        // Placeholders take the page index, the page size and then the question id.
        final String url = String.format(ApiEndpoints.teacherAnswerListUrl, pageIndex, pageSize, questionId);
        firstPageRequest = new GetRequest<>(url, CommunityTeacherAnswerListBean.class);
        firstPageRequest.setTag(this).execute(new BaseDataCallback<CommunityTeacherAnswerListBean>() {

            @Override
            public void onCacheSuccess(CommunityTeacherAnswerListBean result) {
                callback.onCacheSuccess(result);
            }

            @Override
            public void onSuccess(CommunityTeacherAnswerListBean result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    onCacheSuccess(result);
                }
            }
        });
    }

    public void loadMoreTeacherAnswers(String questionId, final BaseDataCallback<CommunityTeacherAnswerListBean> callback) {
        pageIndex = pageIndex + 1;
        final String url = String.format(ApiEndpoints.teacherAnswerListUrl, pageIndex, pageSize, questionId);
        nextPageRequest = new GetRequest<>(url, CommunityTeacherAnswerListBean.class);
        nextPageRequest.setTag(this).execute(new BaseDataCallback<CommunityTeacherAnswerListBean>() {

            @Override
            public void onCacheSuccess(CommunityTeacherAnswerListBean result) {
                callback.onCacheSuccess(result);
                // Rolling back means a failed page 2 request leaves pageIndex at 1, so the next
                // loadMoreTeacherAnswers asks for page 2 again.
                pageIndex = pageIndex - 1;
            }

            @Override
            public void onSuccess(CommunityTeacherAnswerListBean result) {
                if (result != null && result.isSuccess()) {
                    callback.onSuccess(result);
                } else {
                    onCacheSuccess(result);
                }
            }
        });
    }
}
