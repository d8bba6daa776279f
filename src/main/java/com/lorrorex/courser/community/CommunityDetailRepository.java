/*
 * Fetches a question's detail and its paged answer list, and sends collect, follow and report
 * requests, each as a GET built by formatting an ApiEndpoints URL template. Every method wraps the
 * caller's callback so that a null response, or one whose isSuccess() is false, reaches the
 * caller's onError, which can therefore receive null. pageNumber is shared by loadAnswers, which
 * resets it to the first page, and loadMoreAnswers, which asks for the page after the last one.
 * Because the counter starts at 1, loadMoreAnswers asks for page 2 even if loadAnswers has not
 * run. Every request here is tagged with this repository instance.
 */
package com.lorrorex.courser.community;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.community.AnswerListBean;
import com.lorrorex.courser.bean.community.CollectionResultBean;
import com.lorrorex.courser.bean.community.CommunityReportResult;
import com.lorrorex.courser.bean.community.QuestionDetailBean;
import com.lorrorex.courser.community.contract.QuestionDetailContract;

public class CommunityDetailRepository implements QuestionDetailContract.QuestionDetailModel {

    /**
     * Last answer page requested; only loadAnswers and loadMoreAnswers read or write it.
     */
    private int pageNumber =  1;
    private int pageSize = 15;

    /**
     * 加载问题答案
     *
     * @param id
     */
    @Override
    public void loadAnswers(String id, final BaseDataCallback<AnswerListBean> callback) {
        // Resets paging so that the next loadMoreAnswers asks for page 2; the URL below passes a
        // literal 1, which matches this value.
        pageNumber =  1;
        String url = String.format(ApiEndpoints.answerListUrl, id, 1, pageSize);
        new GetRequest<AnswerListBean>(url, AnswerListBean.class).setTag(this).execute(new BaseDataCallback<AnswerListBean>() {
            @Override
            public void onError(AnswerListBean o) {
                callback.onError(o);
            }

            @Override
            public void onSuccess(AnswerListBean result) {
                // A null body and a server-side failure are both routed to onError, so the
                // caller's onError may be given null.
                if (result == null || !result.isSuccess()) {
                    onError(result);
                } else {
                    callback.onSuccess(result);
                }
            }
        });
    }

    /**
     * 收藏或取消收藏
     *
     * @param id
     * @param wantToAsk
     */
    @Override
    public void collectQuestion(String id, boolean wantToAsk, final BaseDataCallback<CollectionResultBean> callback) {
        // A true argument puts 1 into the URL and a false argument puts 2.
        int mode = wantToAsk ? 1 : 2;
        String url = String.format(ApiEndpoints.wantAskUrl, id, mode);
        new GetRequest<CollectionResultBean>(url, CollectionResultBean.class).setTag(this).execute(new BaseDataCallback<CollectionResultBean>() {
            @Override
            public void onError(CollectionResultBean collectionResultBean) {
                callback.onError(collectionResultBean);
            }

            @Override
            public void onSuccess(CollectionResultBean result) {
                if (result == null || !result.isSuccess()) {
                    onError(result);
                } else {
                    callback.onSuccess(result);
                }
            }
        });
    }

    /**
     * 加载问题详情
     *
     * @param id
     */
    @Override
    public void loadQuestionDetail(String id, final BaseDataCallback<QuestionDetailBean> callback) {
        String url = String.format(ApiEndpoints.questionDetailUrl, id);
        new GetRequest<QuestionDetailBean>(url, QuestionDetailBean.class).setTag(this).execute(new BaseDataCallback<QuestionDetailBean>() {
            @Override
            public void onError(QuestionDetailBean questionDetailBean) {
                callback.onError(questionDetailBean);
            }

            @Override
            public void onSuccess(QuestionDetailBean result) {
                if (result == null || !result.isSuccess()) {
                    onError(result);
                } else {
                    callback.onSuccess(result);
                }
            }
        });
    }

    /**
     * 关注或取消关注
     *
     * @param id
     * @param collect
     */
    @Override
    public void followQuestion(String id, boolean collect, final BaseDataCallback<CollectionResultBean> callback) {
        // Uses the same 1/2 mapping as collectQuestion, but as strings and with a different URL
        // template.
        String status = collect ? "1" : "2";
        String url = String.format(ApiEndpoints.collectQuestionUrl, id, status);
        new GetRequest<CollectionResultBean>(url, CollectionResultBean.class).setTag(this).execute(new BaseDataCallback<CollectionResultBean>() {
            @Override
            public void onError(CollectionResultBean collectionResultBean) {
                callback.onError(collectionResultBean);
            }

            @Override
            public void onSuccess(CollectionResultBean result) {
                if (result == null || !result.isSuccess()) {
                    onError(result);
                } else {
                    callback.onSuccess(result);
                }
            }
        });
    }

    /**
     * 加载更多问答
     *
     * @param id
     */
    @Override
    public void loadMoreAnswers(String id, final BaseDataCallback<AnswerListBean> callback) {
        // Advances the page before the URL is built; for example, page 1 after loadAnswers becomes
        // page 2 here.
        pageNumber++;
        String url = String.format(ApiEndpoints.answerListUrl, id, pageNumber, pageSize);
        new GetRequest<AnswerListBean>(url, AnswerListBean.class).setTag(this).execute(new BaseDataCallback<AnswerListBean>() {
            @Override
            public void onError(AnswerListBean answerListBean) {
                // Rolls the page back on failure so the next call retries the same page: 1 goes to
                // 2, the request fails, the counter returns to 1, and the next call asks for 2
                // again. This runs before the caller is told, and also for failures routed here
                // from onSuccess.
                pageNumber--;
                callback.onError(answerListBean);
            }

            @Override
            public void onSuccess(AnswerListBean result) {
                if (result == null || !result.isSuccess()) {
                    onError(result);
                } else {
                    callback.onSuccess(result);
                }
            }
        });
    }

    /**
     * 举报回答
     *
     * @param id     回答ID
     * @param reason 举报原因
     */
    @Override
    public void reportAnswer(String id, int reason, final BaseDataCallback<CommunityReportResult> callback) {
        String url = String.format(ApiEndpoints.questionReportUrl, id, reason);
        new GetRequest<CommunityReportResult>(url, CommunityReportResult.class).setTag(this).execute(new BaseDataCallback<CommunityReportResult>() {
            @Override
            public void onError(CommunityReportResult collectionResultBean) {
                callback.onError(collectionResultBean);
            }

            @Override
            public void onSuccess(CommunityReportResult result) {
                // Besides the null and isSuccess checks, a report counts as successful only when
                // the boolean rpbd is true.
                if (result == null || !result.isSuccess() || !result.rpbd) {
                    onError(result);
                } else {
                    callback.onSuccess(result);
                }
            }
        });
    }
}
