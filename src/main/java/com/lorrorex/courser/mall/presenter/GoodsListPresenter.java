/*
 * Presenter for a goods list chosen by an id array and a period. loadGoods stores both values and
 * starts the model, a GoodsIdsPresenterImpl that receives this presenter as its page listener.
 * refresh and loadNextPage only delegate. Pages arrive tagged as action 0 for a replacing load or
 * 1 for an append. Failures arrive with an HTTP code, where 0 selects the network error view.
 */
package com.lorrorex.courser.mall.presenter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.contract5.GoodsListContract;
import com.lorrorex.courser.presenter3.GoodsIdsPresenterImpl;
import com.lorrorex.courser.presenter3.LoadMorePresenter;

import java.util.List;

/**
 * Paged goods list for a set of goods ids and a period. The model reports each page back through
 * onPageLoaded.
 */
public class GoodsListPresenter implements GoodsListContract.GoodsIdsPresenter, LoadMorePresenter.PageListener<List<GoodsInformation>> {

    private GoodsListContract.GoodsListView view;
    private long[] goodsIds;
    private GoodsListContract.GoodsListPresenter model;
    private long periodId;

    public GoodsListPresenter(GoodsListContract.GoodsListView v) {
        this.view = v;
        model = new GoodsIdsPresenterImpl(this);
    }

    @Override
    public long getCount() {
        // Returns the period id stored by loadGoods, which is zero before the first call.
        return periodId;
    }

    @Override
    public void release() {
        model.release();
    }

    @Override
    public void onPageError(int action, String msg, int http) {
        // An empty message gets the fallback text, and the toast and onError always follow. Only
        // http 0 swaps in the network error view.
        if (TextUtils.isEmpty(msg)) {
            msg = "网络不给力";
        }
        view.showToast(msg, ToastManager.TOAST_TYPE.ERROR);
        view.onError(msg);
        if (http == 0) {
            view.showErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
        }
    }

    @Override
    public void loadNextPage() {
        model.loadNextPage();
    }

    @Override
    public void refresh() {
        model.refresh();
    }

    @Override
    public void onPageLoaded(List<GoodsInformation> data, int action) {
        // 刷新
        if (action == 0) {
            // On refresh (action 0), null or empty data shows the NoData view and skips
            // hideLoading; a non-empty list replaces the current one.
            if (data == null || data.size() <= 0) {
                // 空页面
                view.showErrorView(BaseErrorView.ErrorState.NoData);
                return;
            }

            // 显示列表
            view.showGoods(data);
            view.hideLoading();
        }
        // 加载下一页
        else if (action == 1) {
            // On next page (action 1), an empty result marks the end of the list. Other action
            // values are ignored.
            if (data != null && data.size() > 0) {
                view.appendGoods(data);
            } else {
                // 没有更多数据
                view.showEmpty();
            }
        }
    }

    @Override
    public long[] getGoodsIds() {
        return goodsIds;
    }

    @Override
    public void loadGoods(@Nullable long[] goodsIds, long periodId) {
        this.goodsIds = goodsIds;
        this.periodId = periodId;
        model.loadGoods(goodsIds, periodId);
    }
}
