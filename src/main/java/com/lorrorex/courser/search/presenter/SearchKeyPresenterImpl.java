/*
 * Drives keyword search results: a new search, a pull-to-refresh and loading the next page, each
 * through the paging model, turning every response into view updates. A first page, from either
 * searchKeyword or refreshSearchKeyword, is split three ways: no hits shows recommended goods or
 * an empty view, more than three hits marks the results as enough, and one to three hits adds
 * recommendations below. Next pages are appended and only update the more-pages flag. All
 * callbacks return early once detach has been called, so the view is not touched afterwards.
 */
package com.lorrorex.courser.search.presenter;

import androidx.annotation.NonNull;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.search.NewSearchKeyDataResult;
import com.lorrorex.courser.search.contract.SearchKeyContract;
import com.lorrorex.courser.search.model.SearchKeyModelImpl;

public class SearchKeyPresenterImpl implements SearchKeyContract.SearchKeyPresenter {

    private static final int PAGE_SIZE = 20;
    /**
     * Called from model callbacks, which is why every callback checks detached before using it.
     */
    private SearchKeyContract.SearchKeyView view;
    private SearchKeyContract.SearchKeyModel model;
    private boolean detached = false;

    public SearchKeyPresenterImpl(SearchKeyContract.SearchKeyView view) {
        this.view = view;
        // The presenter owns this model and its page counter, so page state lives as long as the
        // presenter.
        model = new SearchKeyModelImpl();
    }

    @Override
    public void detach() {
        detached = true;
    }

    /**
     * Used for a fresh search; its failure path replaces the screen with an error view instead of
     * showing a toast.
     */
    @Override
    public void searchKeyword(final String keyword) {
        model.fetchFirstPage(keyword, new ResultCallback2<NewSearchKeyDataResult>() {
            @Override
            public void onFail(NewSearchKeyDataResult result) {
                if (detached) {
                    return;
                }


                // Loading is hidden first so the spinner never stays up over the error view.
                view.hideLoading();
                view.showLoadError();

            }

            @Override
            public void onSuccess(NewSearchKeyDataResult result) {

                if (detached) {
                    return;
                }

                // The model only succeeds when data is non-null, so getData() below can be read
                // without a check.
                view.hideLoading();

                // Zero hits: the result is still shown so old results are replaced, then
                // recommendations fill the page if any exist.
                if (result.getData().hits.content.size() == 0) {

                    //无结果 搜索结果
                    view.setEnoughResults(false);
                    view.showSearchResult(result);

                    // Needs at least one recommended item; otherwise the empty view is shown
                    // instead of an empty list.
                    if (result.getData().recommends != null && result.getData().recommends.size() > 0) {
                        //设置推荐列表
                        view.showRecommendGoods(result.getData().recommends);
                        //显示推荐列表
                        view.showRecommendList();
                    } else {
                        view.showEmptyView();
                    }

                } else {
                    view.showSearchResult(result);

                    // More than three hits counts as enough, e.g. 4 hits gives true and
                    // showRecommendGoods(null), while 2 hits gives false and keeps
                    // recommendations.
                    if (result.getData().hits.content.size() > 3) {
                        //设置结果是否足够
                        view.setEnoughResults(true);
                        view.showRecommendGoods(null);
                    } else {
                        view.setEnoughResults(false);
                        // Here recommendations are passed even when the list is empty, as long as
                        // it is not null.
                        if (result.getData().recommends != null) {
                            //设置推荐列表
                            view.showRecommendGoods(result.getData().recommends);
                        }
                    }


                    //设置是否有loadmore
                    view.setHasMore(result.getData().hits.currentNumber < result.getData().hits.totalPages);
                }

            }
        });
    }

    //下拉刷新
    @Override
    public void refreshSearchKeyword(final String keyword) {
        model.fetchFirstPage(keyword, new ResultCallback2<NewSearchKeyDataResult>() {
            @Override
            public void onFail(NewSearchKeyDataResult result) {
                if (detached) {
                    return;
                }

                // The loading indicator is stopped before the toast so it does not keep spinning
                // after a failed refresh.
                view.hideLoadMore();
                showError(result);
            }

            @Override
            public void onSuccess(NewSearchKeyDataResult result) {
                if (detached) {
                    return;
                }

                view.hideLoadMore();
                // No hits: show the empty result, then recommendations or the empty view, as in a
                // fresh search.
                if (result.getData().hits.content.size() == 0) {

                    //无结果 搜索结果
                    view.setEnoughResults(false);
                    view.showSearchResult(result);

                    if (result.getData().recommends != null && result.getData().recommends.size() > 0) {
                        //设置推荐列表
                        view.showRecommendGoods(result.getData().recommends);
                        //显示推荐列表
                        view.showRecommendList();
                    } else {
                        view.showEmptyView();
                    }

                } else {
                    view.showSearchResult(result);

                    // Uses the same threshold of more than three hits to decide whether
                    // recommendations are still needed.
                    if (result.getData().hits.content.size() > 3) {
                        //设置结果是否足够
                        view.setEnoughResults(true);
                        view.showRecommendGoods(null);
                    } else {
                        view.setEnoughResults(false);
                        if (result.getData().recommends != null) {
                            //设置推荐列表
                            view.showRecommendGoods(result.getData().recommends);
                        }
                    }
                    //设置是否有loadmore
                    view.setHasMore(result.getData().hits.currentNumber < result.getData().hits.totalPages);
                }
                

            }
        });
    }

    @Override
    public void loadNextPage(String keyword) {
        // Asks the model for the page after the last one it loaded for this keyword.
        model.fetchNextPage(keyword, new ResultCallback2<NewSearchKeyDataResult>() {
            @Override
            public void onFail(NewSearchKeyDataResult result) {
                if (detached) {
                    return;
                }

                // The model has already stepped its page counter back, so keeping more pages on
                // lets the user retry the same page.
                view.setHasMore(true);
                showError(result);

            }

            @Override
            public void onSuccess(NewSearchKeyDataResult result) {
                if (detached) {
                    return;
                }
                // Checked before appending so the list knows whether to offer another load, e.g.
                // page 2 of 2 turns it off.
                view.setHasMore(result.getData().hits.currentNumber < result.getData().hits.totalPages);
                view.appendSearchResult(result);
            }
        });
    }

    /**
     * A null result is reported as no internet connection; otherwise the server's own message is
     * shown.
     */
    private void showError(BaseDataV2 result) {
        if (result == null) {
            view.showToast(getStringRes(R.string.no_internet_available), ToastManager.TOAST_TYPE.ERROR);
        } else {
            view.showToast(result.getMessage(), ToastManager.TOAST_TYPE.ERROR);
        }
    }

    /**
     * 根据id获取字符串
     */
    @NonNull
    private String getStringRes(int id) {
        // Looked up through the view's context, so it works only while the view can still provide
        // one.
        return view.getContext().getResources().getString(id);
    }
}
