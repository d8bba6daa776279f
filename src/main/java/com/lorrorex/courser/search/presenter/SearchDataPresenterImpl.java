/*
 * Loads the three parts of the search start page, hot tags, personal search tags and recommended
 * search data, through the model and hands each result to the view. Every load is independent and
 * callback driven; results that arrive after detach are dropped, so the view is not touched once
 * it has gone. Failures from any load end in the same error toast logic.
 */
package com.lorrorex.courser.search.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.bean.BaseData;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.search.SearchData;
import com.lorrorex.courser.search.contract.SearchDataContract;
import com.lorrorex.courser.search.model.SearchDataModelImpl;

/**
 * search  presenter
 */

public class SearchDataPresenterImpl implements SearchDataContract.SearchDataPresenter {

    /**
     * Set by detach; checked at the top of every callback before the view is used.
     */
    private boolean detached = false;
    private SearchDataContract.SearchDataView view;
    private SearchDataContract.SearchDataModel model;

    /**
     * The presenter creates and owns its model, so one presenter means one model.
     */
    public SearchDataPresenterImpl(SearchDataContract.SearchDataView view) {
        this.view = view;
        model = new SearchDataModelImpl();
    }

    /**
     * Prefers the server's message; with a null result or a null message it falls back to the
     * app's generic error string, which needs the view's context.
     */
    private void showError(BaseData result) {
        if (result != null && result.msg != null)
            view.showToast(result.msg, ToastManager.TOAST_TYPE.ERROR);
        else
            view.showToast(view.getContext().getString(R.string.view_shared_errorview_message_error), ToastManager.TOAST_TYPE.ERROR);
    }

    /**
     * 加载热词数据
     */
    @Override
    public void loadHotTags() {
        // Unpacks only the hot tag list from the response before passing it to the view.
        model.fetchHotTags(new ResultCallback2<SearchData>() {
            @Override
            public void onFail(SearchData result) {
                if (detached)
                    return;

                showError(result);
            }

            @Override
            public void onSuccess(SearchData result) {
                if (detached)
                    return;

                // The model already sends null results to onFail, so this check only guards the
                // unpacking.
                if (result != null)
                    view.showHotTags(result.getHotDataList());
            }
        });
    }

    /**
     * 加载个性化搜索词
     */
    @Override
    public void loadSearchTags() {
        // Unpacks the search data list as the personal tags shown in the view.
        model.fetchSearchTags(new ResultCallback2<SearchData>() {
            @Override
            public void onFail(SearchData result) {
                if (detached)
                    return;

                showError(result);
            }

            @Override
            public void onSuccess(SearchData result) {
                if (detached)
                    return;

                if (result != null)
                    view.showSearchTags(result.getSearchDataList());
            }
        });
    }

    /**
     * 加载搜索数据
     */
    @Override
    public void loadSearchData() {
        // Passes the whole response to the view, since it carries more than one list.
        model.fetchSearchData(new ResultCallback2<SearchData>() {
            @Override
            public void onFail(SearchData result) {
                if (detached)
                    return;

                showError(result);
            }

            @Override
            public void onSuccess(SearchData result) {
                if (detached)
                    return;

                if (result != null)
                    view.showSearchData(result);
            }
        });
    }

    @Override
    public void detach() {
        // Cannot be undone; after this call every pending and later callback returns without
        // acting.
        detached = true;
    }
}
