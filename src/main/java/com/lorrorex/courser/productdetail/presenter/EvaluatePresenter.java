/*
 * Requests one page of a product's evaluations and hands every result to the view.
 */
package com.lorrorex.courser.productdetail.presenter;

import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.courser.bean.productdetail.EvaluateData;
import com.lorrorex.courser.productdetail.contract.EvaluateContract;

/**
 * Loads the evaluations of a product page by page.
 */
public class EvaluatePresenter {

    private final EvaluateContract.EvaluateView view;

    public EvaluatePresenter(EvaluateContract.EvaluateView view) {
        this.view = view;
    }

    /** page starts at 1. */
    public void requestComments(long productId, int page) {
        // productId and page fill the productCommentUrl format; the cached copy and the network
        // answer both go to onEvaluateLoaded, so the view can be called twice for one request and
        // must cope with getting the same page again.
        new GetRequest<>(String.format(ApiEndpoints.productCommentUrl, productId, page), EvaluateData.class)
                .setTag(this)
                .execute(new BaseDataCallback<EvaluateData>() {
                    @Override
                    public void onCacheSuccess(EvaluateData data) {
                        view.onEvaluateLoaded(data);
                    }

                    @Override
                    public void onSuccess(EvaluateData data) {
                        view.onEvaluateLoaded(data);
                    }
                });
    }
}
