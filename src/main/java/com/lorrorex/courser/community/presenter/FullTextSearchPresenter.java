/*
 * Presenter for a full-text search screen. Each searchKeyword call sends one searchAll request
 * through FullTextSearchApi, hides loading in both callbacks, and shows either the three section
 * result lists or an error text.
 */
package com.lorrorex.courser.community.presenter;

import android.text.TextUtils;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.courser.bean.community.FullTextSearchBean;
import com.lorrorex.courser.community.contract.FullTextSearchContract;
import com.lorrorex.courser.community.FullTextSearchApi;

/**
 * @ClassName: FullTextSearchPresenter
 * @Description: 搜索界面presenter
 */

public class FullTextSearchPresenter implements FullTextSearchContract.FullTextSearchPresenter {

    private FullTextSearchContract.FullTextSearchView view;
    private FullTextSearchContract.FullTextSearchModel model;

    public FullTextSearchPresenter(FullTextSearchContract.FullTextSearchView view) {
        this.view = view;
        model = new FullTextSearchApi();
    }

    @Override
    public void searchKeyword(String keyword, String searchContent) {
        // The view is put into its empty state before the request is sent.
        view.showEmpty();
        model.searchAll(keyword, searchContent, new BaseDataCallback<FullTextSearchBean>() {
            @Override
            public void onFailure(FullTextSearchBean result) {
                view.hideLoading();
                if (null != result
                        && !TextUtils.isEmpty(result.msg)) {
                    view.showError(result.msg);
                } else {
                    // A missing result or message still reaches showError, as an empty string.
                    view.showError("");
                }
            }

            @Override
            public void onSuccess(FullTextSearchBean result) {
                view.hideLoading();
                // Passes the cot list of the question, teacher and topic sections in that order;
                // rpbd and all three sections must be non-null.
                view.showSearchResults(result.rpbd.questionSearchResponse.cot, result.rpbd.teacherSearchResponse.cot, result.rpbd.topicSearchResponse.cot);
            }
        });
    }

    @Override
    public void detach() {
    }

}
