/*
 * Drives the selected Q&A list plus two actions on a question text. onPageChange resets the shared
 * pageIndex to 1 and onFilter advances it. Either call sends pageIndex with 15 items per page and
 * a type to SelectQuestionApi, and the callback then sets pageIndex from the server's current
 * page. onSelect sends a report and onSearch sends a want-ask request, both through
 * SelectQuestionModel. Their replies are routed to showSuccess, showFailure, showHint or
 * showNotice depending on outcome.
 */
package com.lorrorex.courser.community.presenter;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.community.CommunityReportResult;
import com.lorrorex.courser.bean.community.SelectQuestionResult;
import com.lorrorex.courser.bean.community.WantAskResult;
import com.lorrorex.courser.community.contract.SelectQuestionContract;
import com.lorrorex.courser.community.contract.SelectQuestionResultContract;
import com.lorrorex.courser.community.SelectQuestionApi;
import com.lorrorex.courser.community.SelectQuestionModel;

/**
 * 精选问答
 *
 */
public class SelectQuestionPresenter implements SelectQuestionResultContract.SelectQuestionResultPresenter {
    private static final int PAGE_SIZE = 15;
    private SelectQuestionResultContract.SelectQuestionResultView view;
    private SelectQuestionResultContract.SelectQuestionResultModel model;
    private SelectQuestionContract.SelectQuestionListModel reportModel;

    /**
     * This is a 1-based page number. It is overwritten from rpbd.cur after each successful list
     * reply.
     */
    private int pageIndex = 1;

    public SelectQuestionPresenter(SelectQuestionResultContract.SelectQuestionResultView view) {
        this.view = view;
        this.model = new SelectQuestionApi();
        this.reportModel = new SelectQuestionModel();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onFilter(int type) {
        // Incremented before the request, for example from 1 to 2. A failed request does not roll
        // it back.
        ++pageIndex;
        requestQuestions(type);
    }

    @Override
    public void onPageChange(int type) {
        pageIndex = 1;
        requestQuestions(type);
    }

    private void requestQuestions(int type) {
        model.loadSelectQuestions(pageIndex, PAGE_SIZE, type,
                new ResultCallback2<SelectQuestionResult>() {

                    @Override
                    public void onFail(SelectQuestionResult result) {
                        view.showResult(result);
                    }

                    @Override
                    public void onSuccess(SelectQuestionResult result) {
                        // A null, unsuccessful or body-less reply goes to showResult, the same
                        // call used on transport failure.
                        if (!(result != null && result.isSuccess() && result.rpbd != null)) {
                            view.showResult(result);
                            return;
                        } else {
                            // A cur of 0 counts as page 1. Page 1 goes to showDetail. Later pages
                            // go to showSecondResult when they have items, and otherwise only
                            // hideLoading runs.
                            pageIndex = result.rpbd.cur == 0 ? 1 : result.rpbd.cur;
                            if (pageIndex == 1) {
                                // 刷新
                                view.showDetail(result);
                            } else {
                                // 加载更多
                                if (result.rpbd.cot != null && result.rpbd.cot.size() > 0) {
                                    view.showSecondResult(result);
                                } else {
                                    view.hideLoading();
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onSelect(final String text) {

        reportModel.loadReport( text,new ResultCallback2<CommunityReportResult>() {

            @Override
            public void onFail(CommunityReportResult result) {
                // A failure passes the server message, or an empty string when there is none, to
                // showSuccess.
                if (result != null && result.msg != null){
                    view.showSuccess(result.msg);
                }else {
                    view.showSuccess("");
                }
            }

            @Override
            public void onSuccess(CommunityReportResult report) {
                // Only a successful reply whose rpbd flag is true calls showFailure with the
                // original text. Every other outcome ends in showSuccess with a message or an
                // empty string.
                if (report != null && report.isSuccess() && report.rpbd){
                    view.showFailure(text);
                }else {
                    // For example, rpco 500 with a message gives showSuccess(msg). A null report,
                    // or rpco 200 with a false rpbd, gives showSuccess("").
                    if (report != null && report.rpco != 200){
                        if (!TextUtils.isEmpty(report.msg)){
                            view.showSuccess(report.msg);
                        }else {
                            view.showSuccess("");
                        }
                    }else {
                        view.showSuccess("");
                    }
                }
            }
        });

    }

    @Override
    public void onSearch(final String text) {
        reportModel.loadWantAsk(text,2,new ResultCallback2<WantAskResult>() {

            @Override
            public void onFail(WantAskResult result) {
                if (result != null && result.msg != null){
                    view.showHint(result.msg);
                }else {
                    view.showHint("");
                }
            }

            @Override
            public void onSuccess(WantAskResult result) {
                // A reply that isSuccess accepts shows a notice with the original text. Anything
                // else shows the server message or an empty string through showHint.
                if (result != null && result.isSuccess()){
                    if (result.isSuccess()){
                        view.showNotice(text);
                    }
                }else {
                    if (result != null && result.msg != null){
                        view.showHint(result.msg);
                    }else {
                        view.showHint("");
                    }
                }
            }
        });
    }
}
