/*
 * Pages through a knowledge-square list filtered by a type id, 15 items per page, using two
 * request slots: moreRequest for loadKnowledge and latestRequest for loadMoreKnowledge. Each load
 * cancels the previous request in its own slot before starting, and cancel stops both.
 * loadMoreKnowledge restarts at page 1, while loadKnowledge advances pageIndex and rolls it back
 * when delivery goes through onCacheSuccess. Results that are null or fail isSucceed are sent to
 * onCacheSuccess.
 */
package com.lorrorex.courser.community;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.community.KnowledgeSquareListBean;
import com.lorrorex.courser.community.contract.KnowledgeSquareContract;
import app.net.request.BaseRequest;

/**
 * 知道广场的网络请求
 */

public class KnowledgeSquareApi implements KnowledgeSquareContract.KnowledgeSquareModel {
    private int pageIndex = 1;
    private int pageSize = 15;
    private BaseRequest moreRequest;
    private BaseRequest latestRequest;

    /**
     * A slot is null until its load method has run. References are not cleared after cancelling.
     */
    @Override
    public void cancel() {
        if (moreRequest != null) {
            moreRequest.cancel();
        }
        if (latestRequest != null) {
            latestRequest.cancel();
        }
    }

    @Override
    public void loadKnowledge(long typeId, final ResultCallback2<KnowledgeSquareListBean> callback) {
        if (moreRequest != null) {
            moreRequest.cancel();
        }
        // Example: after loadMoreKnowledge sets page 1, this call requests page 2; if the result
        // lands in onCacheSuccess, the counter drops back to 1.
        pageIndex = pageIndex + 1;
        final String url = String.format(ApiEndpoints.knowledgeSquareUrl, pageIndex, pageSize, typeId);
        moreRequest = new GetRequest<>(url, KnowledgeSquareListBean.class).setTag(this)
                .execute(new BaseDataCallback<KnowledgeSquareListBean>() {

            @Override
            public void onCacheSuccess(KnowledgeSquareListBean result) {
                callback.onCacheSuccess(result);
                pageIndex--;
            }

            @Override
            public void onSuccess(KnowledgeSquareListBean result) {
                if (result != null && result.isSucceed()) {
                    callback.onSuccess(result);
                } else {
                    onCacheSuccess(result);
                }
            }
        });
    }

    @Override
    public void loadMoreKnowledge(long typeId, final ResultCallback2<KnowledgeSquareListBean> callback) {
        if (latestRequest != null) {
            latestRequest.cancel();
        }
        pageIndex = 1;
        // A type id of 0 selects the recommended-topic endpoint, which takes no placeholders, so
        // page and size are not sent. Any other id uses the paged square template.
        final String url = typeId == 0 ? ApiEndpoints.recommendTopicListUrl : String.format(ApiEndpoints.knowledgeSquareUrl, pageIndex, pageSize, typeId);
        latestRequest = new GetRequest<>(url, KnowledgeSquareListBean.class).setTag(this)
                .execute(new BaseDataCallback<KnowledgeSquareListBean>() {

            @Override
            public void onCacheSuccess(KnowledgeSquareListBean result) {
                callback.onCacheSuccess(result);
            }

            @Override
            public void onSuccess(KnowledgeSquareListBean result) {
                if (result != null && result.isSucceed()) {
                    callback.onSuccess(result);
                } else {
                    onCacheSuccess(result);
                }
            }
        });
    }
}
