/*
 * Fetches sub-course goods from NewSubCourseRepository page by page and pushes each page of hits
 * to a MallHitsView. showPageLoading always asks for page 1 with size 20 and "all". showPageError
 * asks for the page after the last one received. Both requests pass this presenter as the
 * callback, so results land in onSuccess or onError. pageInfo, replaced on each successful
 * response, is the only state linking one request to the next.
 */
package com.lorrorex.courser.mall.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.main.NewSubCourseGoods;
import com.lorrorex.courser.data.remote.NewSubCourseRepository;
import com.lorrorex.courser.contract5.MallContract;

public class SubCourseGoodsPresenter implements MallContract.MallPageView, ResultCallback2<NewSubCourseGoods> {
    private NewSubCourseRepository repository;
    /**
     * Paging state from the latest successful response; it is null before any success and when a
     * response carries no hits.
     */
    private NewSubCourseGoods.DataBean.HitsBean pageInfo;

    private MallContract.MallHitsView view;

    public SubCourseGoodsPresenter(MallContract.MallHitsView v) {
        this.view = v;
        repository = new NewSubCourseRepository();
    }

    @Override
    public void onError(NewSubCourseGoods data) {
        // Both callbacks return at once when the view is null, so no view method is reached.
        if (view == null) {
            return;
        }
        view.hideHitsLoading();
        if (data != null) {
            view.showHitsError(BaseErrorView.ErrorState.NetworkNotAvailable, data.toString());
        } else {
            view.showHitsError(BaseErrorView.ErrorState.NetworkNotAvailable, "");
        }
    }

    @Override
    public void onSuccess(NewSubCourseGoods data) {
        if (view == null) {
            return;
        }
        view.hideHitsLoading();

        if (data == null) {
            view.showHitsError(BaseErrorView.ErrorState.NoData, "");
            return;
        }

        if (data.isSucceed()) {
            NewSubCourseGoods.DataBean rpbd = data.getData();
            if (rpbd != null) {
                pageInfo = rpbd.hits;
                view.addHit(pageInfo);
                // The empty state appears only when hits and its content are present and
                // totalElements is 0. addHit has already received the hits, even a null pageInfo.
                if (pageInfo != null && pageInfo.content != null && pageInfo.totalElements == 0) {
                    view.showHitsEmpty();
                }
            }

        } else {
            // 显示错误信息
            view.showHitsError(BaseErrorView.ErrorState.Error, data.getErrorMessage());
        }
    }

    @Override
    public void showPageLoading(int action) {
        if (view != null) {
            view.showHitsLoading();
        }
        // The loading indicator shows before the request, and onSuccess or onError hides it.
        repository.requestGoods(action, "all", 1, 20, this);
    }

    @Override
    public void showPageError(int action) {
        // Uses pageInfo from an earlier success; without it, page 1 is requested. Example: currentNumber 2, pageSize 20 and
        // totalElements 45 give 40 < 45, so page 3 is requested. At page 3, 60 >= 45, so the hits
        // are cleared.
        if (pageInfo == null) {
            repository.requestGoods(action, "all", 1, 20, this);
        } else if (pageInfo.currentNumber * pageInfo.pageSize < pageInfo.totalElements) {
            repository.requestGoods(action, "all", pageInfo.currentNumber + 1, 20, this);
        } else {
            // 没有更多数据
            view.clearHits();
        }
    }
}
