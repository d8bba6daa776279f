/*
 * Runs a keyword search and three follow-up requests on question results, each mapped to view
 * calls in its callback. onSearch goes through QuestionSearchRepository and shows the question
 * hits. onClear, onFilter and onSort go through the SelectQuestionModel held as searchService. A
 * response that passes each method's success test passes the id to the view. Otherwise the server
 * message is shown when present, or an empty string. No state is kept between calls.
 */
package com.lorrorex.courser.community.presenter;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.courser.bean.community.CommunityReportResult;
import com.lorrorex.courser.bean.community.FullTextSearchBean;
import com.lorrorex.courser.bean.community.WantAskResult;
import com.lorrorex.courser.community.contract.SearchContract;
import com.lorrorex.courser.community.contract.SelectQuestionContract;
import com.lorrorex.courser.community.QuestionSearchRepository;
import com.lorrorex.courser.community.SelectQuestionModel;

/**
 * Presenter for question search results.
 * Searches through {@link SearchContract.SearchModel} and runs actions on the results
 * through {@link SelectQuestionContract.SelectQuestionListModel}.
 */
public class SearchPresenter implements SearchContract.SearchPresenter {

    private SearchContract.SearchView view;
    private SearchContract.SearchModel model;
    private SelectQuestionContract.SelectQuestionListModel searchService;

    public SearchPresenter(SearchContract.SearchView view) {
        this.view = view;
        model = new QuestionSearchRepository();
        searchService = new SelectQuestionModel();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onSearch(String query, String courseId) {
        model.searchKeywords(query, courseId, new BaseDataCallback<FullTextSearchBean>() {
            @Override
            public void onSuccess(FullTextSearchBean data) {
                // Shows the question hits, then calls setLoading with true only when more than 14
                // came back: 15 hits turn it on, 14 leave it off. An error always calls
                // setLoading(true).
                view.showTeachers(data.rpbd.questionSearchResponse.cot);
                view.setLoading(data.rpbd.questionSearchResponse.cot.size() > 14);
            }

            @Override
            public void onError(FullTextSearchBean data) {
                view.setLoading(true);
            }
        });
    }

    @Override
    public void onClear(final String questionId) {
        searchService.loadReport(questionId,
                new ResultCallback2<CommunityReportResult>() {
                    @Override
                    public void onSuccess(CommunityReportResult data) {
                        // Three outcomes. An rpco of 200 with rpbd true shows the id. Any other
                        // rpco shows msg, or an empty string when msg is empty. A null response,
                        // or 200 with rpbd false, reaches the last branch and gets an empty hint.
                        if (data != null && data.rpco == 200 && data.rpbd) {
                            view.showNotice(questionId);
                        } else if (data != null && data.rpco != 200) {
                            if (!TextUtils.isEmpty(data.msg)) {
                                view.showHint(data.msg);
                            } else {
                                view.showHint("");
                            }
                        } else {
                            view.showHint("");
                        }
                    }

                    @Override
                    public void onError(CommunityReportResult data) {
                        // A failed request shows the no-result view with an empty string instead
                        // of a hint.
                        view.showNoResult("");
                    }
                });
    }

    @Override
    public void onFilter(String questionId, int position) {
        searchService.submitReport(questionId, position, new ResultCallback2<CommunityReportResult>() {
            @Override
            public void onSuccess(CommunityReportResult data) {
                // The same three-way split as onClear, except that success hides the no-result
                // view and both failure branches show it.
                if (data != null && data.rpco == 200 && data.rpbd) {
                    view.hideNoResult();
                } else if (data != null && data.rpco != 200) {
                    if (!TextUtils.isEmpty(data.msg)) {
                        view.showNoResult(data.msg);
                    } else {
                        view.showNoResult("");
                    }
                } else {
                    view.showNoResult("");
                }
            }

            @Override
            public void onError(CommunityReportResult data) {
                view.showNoResult("");
            }
        });
    }

    @Override
    public void onSort(final String questionId, int selectStatus) {
        searchService.loadWantAsk(questionId, selectStatus,
                new ResultCallback2<WantAskResult>() {
                    @Override
                    public void onSuccess(WantAskResult data) {
                        // Success needs both an rpco of 200 and isSuccess(). Any other response
                        // shows its msg when non-null, so an empty msg string is passed through as
                        // it is, unlike the isEmpty checks in onClear and onFilter.
                        if (data != null && data.rpco == 200 && data.isSuccess()) {
                            view.showTip(questionId);
                        } else if (data != null && data.msg != null) {
                            view.showWarning(data.msg);
                        } else {
                            view.showWarning("");
                        }
                    }

                    @Override
                    public void onError(WantAskResult data) {
                        // Errors get the same message fallback as unsuccessful responses.
                        if (data != null && data.msg != null) {
                            view.showWarning(data.msg);
                        } else {
                            view.showWarning("");
                        }
                    }
                });
    }
}
