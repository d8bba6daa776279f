/*
 * Loads the user's collected questions page by page from StoreQuestionApi, 15 per page, filtered
 * by a type. onDelete restarts at page 1 and onCollect asks for the next page. Both share
 * pageIndex, which each successful reply then sets from the server's current page. Page-1 results
 * go to appendQuestions, later non-empty pages to updateQuestions, and failures or unusable
 * replies to showQuestions.
 */
package com.lorrorex.courser.community.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.community.StoreQuestionList;
import com.lorrorex.courser.community.contract.StoreQuestionContract;
import com.lorrorex.courser.community.StoreQuestionApi;

/**
 * 问答--收藏
 *
 */
public class StoreQuestionPresenter implements StoreQuestionContract.StoreQuestionPresenter {
    private static final int PAGE_SIZE = 15;
    private StoreQuestionContract.StoreQuestionView view;
    private StoreQuestionContract.StoreQuestionModel model;

    /**
     * This is a 1-based page number, updated from rpbd.getCur() after each successful reply.
     */
    private int pageIndex = 1;

    public StoreQuestionPresenter(StoreQuestionContract.StoreQuestionView view) {
        this.view = view;
        this.model = new StoreQuestionApi();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onDelete(int type) {
        pageIndex = 1;
        requestStoreQuestions(type);
    }

    @Override
    public void onCollect(int type) {
        // Incremented before the request. A failed request does not roll it back.
        ++pageIndex;
        requestStoreQuestions(type);
    }

    private void requestStoreQuestions(final int type) {
        model.loadStoreQuestions(type, pageIndex, PAGE_SIZE,
                new ResultCallback2<StoreQuestionList>() {

                    @Override
                    public void onFail(StoreQuestionList err) {
                        view.showQuestions(err);
                    }

                    @Override
                    public void onSuccess(StoreQuestionList result) {
                        // Null, unsuccessful or body-less replies reach showQuestions, just as
                        // transport failures do.
                        if (!(result != null && result.isSuccess() && result.rpbd != null)) {
                            view.showQuestions(result);
                            return;
                        } else {
                            // Unlike the other list presenters, a cur of 0 is kept as 0 rather
                            // than mapped to 1. Such a reply takes the later-page branch, and the
                            // next onCollect asks for page 1.
                            pageIndex = result.rpbd.getCur();
                            if (pageIndex == 1) {
                                // 刷新
                                view.appendQuestions(result);
                            } else {
                                // 加载更多
                                if (result.rpbd.getCot() != null && result.rpbd.getCot().size() > 0) {
                                    view.updateQuestions(result);
                                } else {
                                    view.hideLoading();
                                }
                            }
                        }
                    }
                });
    }

}
