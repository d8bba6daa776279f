/*
 * Drives two paged answer lists and a report action for one view. The accepted-answer list and the
 * type-filtered answer list each send the shared pageIndex and a page size of 15 to
 * CommunityAnswerApi. Each successful reply then overwrites pageIndex with the server's current
 * page, so the next request continues from what the server reported. A reply for page 1 goes to
 * one view method, a later page with items goes to another, and an empty later page only hides
 * loading. Because both lists share one pageIndex, calls on one list move the counter for the
 * other.
 */
package com.lorrorex.courser.community.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.community.AcceptAnswerList;
import com.lorrorex.courser.bean.community.AnswerList;
import com.lorrorex.courser.bean.community.CommunityReportResult;
import com.lorrorex.courser.community.contract.AnswerListContract;
import com.lorrorex.courser.community.CommunityAnswerApi;

/**
 * 回答 回答采纳
 *
 */
public class AcceptAnswerPresenter implements AnswerListContract.AnswerListPresenter {
    /**
     * Every list request in this class asks for 15 items.
     */
    private static final int PAGE_SIZE = 15;
    private AnswerListContract.AnswerListView view;
    private AnswerListContract.AnswerListModel model;

    /**
     * This is a 1-based page number shared by both lists. It is changed by the calls below and
     * also replaced by the server's cur value after each successful reply.
     */
    private int pageIndex = 1;

    public AcceptAnswerPresenter(AnswerListContract.AnswerListView view) {
        this.view = view;
        this.model = new CommunityAnswerApi();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onRefresh() {
        // Resetting before the request makes the reply take the page-1 branch, unless the server
        // reports a different cur.
        pageIndex = 1;
        requestAcceptAnswers();
    }

    @Override
    public void onLoadMore() {
        // The counter is incremented before the request, so from page 1 the request asks for page
        // 2. A failed request does not roll it back.
        ++pageIndex;
        requestAcceptAnswers();
    }

    private void requestAcceptAnswers() {
        model.loadAcceptedAnswers(pageIndex, PAGE_SIZE,
                new ResultCallback2<AcceptAnswerList>() {
                    @Override
                    public void onFail(AcceptAnswerList result) {
                        view.appendAccepted(result);
                    }

                    @Override
                    public void onSuccess(AcceptAnswerList result) {
                        // A null result, a result that isSuccess rejects, or a missing rpbd goes
                        // to appendAccepted unchanged. That is the same call used for transport
                        // failures, so appendAccepted receives null and failed results too.
                        if (!(result != null && result.isSuccess() && result.rpbd != null)) {
                            view.appendAccepted(result);
                            return;
                        } else {
                            // A cur of 0 is treated as page 1. For example, cur 0 gives pageIndex
                            // 1 and showAcceptedAnswers, while cur 3 gives 3, and the next
                            // onLoadMore asks for page 4.
                            pageIndex = result.rpbd.cur == 0 ? 1 : result.rpbd.cur;
                            if (pageIndex == 1) {
                                // 刷新
                                view.showAcceptedAnswers(result);
                            } else {
                                // 加载更多
                                if (result.rpbd.cot != null && result.rpbd.cot.size() > 0) {
                                    view.showAccepted(result);
                                } else {
                                    view.hideLoading();
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onSort(int type) {
        // Works like onRefresh, but for the answer list filtered by type.
        pageIndex = 1;
        requestAnswers(type);
    }

    @Override
    public void onFilterChange(int type) {
        // Works like onLoadMore for the filtered list. It advances the same counter the accepted
        // list uses.
        ++pageIndex;
        requestAnswers(type);
    }

    private void requestAnswers(int type) {
        model.loadAnswers(pageIndex, PAGE_SIZE, type,
                new ResultCallback2<AnswerList>() {

                    @Override
                    public void onFail(AnswerList result) {
                        view.showAnswers(result);
                    }

                    @Override
                    public void onSuccess(AnswerList result) {
                        if (!(result != null && result.isSuccess() && result.rpbd != null)) {
                            view.showAnswers(result);
                            return;
                        } else {
                            // The same cur-0-means-1 rule applies here. Page 1 goes to
                            // appendAnswers, and later pages with items go to showAnswerPage.
                            pageIndex = result.rpbd.cur == 0 ? 1 : result.rpbd.cur;
                            if (pageIndex == 1) {
                                // 刷新
                                view.appendAnswers(result);
                            } else {
                                // 加载更多
                                if (result.rpbd.cot != null && result.rpbd.cot.size() > 0) {
                                    view.showAnswerPage(result);
                                } else {
                                    view.hideLoading();
                                }
                            }
                        }
                    }
                });
    }


    @Override
    public void onReport(final String text) {
        // Report callbacks leave pageIndex alone. A failure shows the server message only when it
        // is non-null. A success hands the view the original text through showError and ignores
        // the reply.
        model.loadAnswerReport(text, new ResultCallback2<CommunityReportResult>() {
            @Override
            public void onFail(CommunityReportResult result) {
                if (result != null && result.msg != null){
                    view.showReport(result.msg);
                }
            }

            @Override
            public void onSuccess(CommunityReportResult report) {
                view.showError(text);
            }
        });
    }
}
