/*
 * Loads mall goods from a MallListApi, which is built with a reference back to this presenter, and
 * feeds them to the view. requestGoods fills the first page and switches to an empty state for an
 * empty list. requestMoreGoods appends a page through showGoods, and requestRecommend uses
 * loadGoods and reports through showMoreGoods. The cache callbacks of the latter two show an error
 * toast through showError.
 */
package com.lorrorex.courser.exchange.presenter;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.mall.MallListData;
import com.lorrorex.courser.contract6.MallContract;
import com.lorrorex.courser.api.MallListApi;

import java.util.List;

public class MallGoodsPresenterImpl implements MallContract.MallPresenter {
    private MallContract.MallView view;
    private MallContract.MallModel model;

    public MallGoodsPresenterImpl(MallContract.MallView view) {
        this.view = view;
        model = new MallListApi(this);
    }

    @Override
    public void requestGoods(String rurl) {
        model.loadGoodsPage(rurl, new ResultCallback2<MallListData>() {
            @Override
            public void onCacheSuccess(MallListData mallListData) {
                view.showProgress();
                view.hideProgress();
            }

            @Override
            public void onSuccess(MallListData mallListData) {
                view.showProgress();
                // mallListData.rpbd.pcat must be non-null here. Only a non-null, empty list counts
                // as empty; a null cot goes on to showGoods as null.
                List<GoodsInformation> cot = mallListData.rpbd.pcat.cot;
                if (cot != null && cot.size() == 0) {
                    view.showEmpty();
                } else {
                    view.showGoods(mallListData.rpbd.pcat.cot);
                }
            }
        });

    }

    @Override
    public void requestMoreGoods(String rurl) {
        model.loadGoodsPage(rurl, new ResultCallback2<MallListData>() {
            @Override
            public void onCacheSuccess(MallListData data) {

                view.hideEmpty();
                showError(data);
            }

            @Override
            public void onSuccess(MallListData mallListData) {

                view.hideEmpty();
                view.showGoods(mallListData.rpbd.pcat.cot);
            }
        });
    }

    @Override
    public void requestRecommend(String rurl) {
        model.loadGoods(rurl, new ResultCallback2<MallListData>() {
            @Override
            public void onCacheSuccess(MallListData data) {

                view.setRefreshing(true);
                showError(data);
            }

            @Override
            public void onSuccess(MallListData mallListData) {
                List<GoodsInformation> cot = mallListData.rpbd.pcat.cot;
                // Refreshing is passed as true only for a page of 20 or more items. For example,
                // 20 items gives true, while 19 items or a null list gives false.
                view.setRefreshing(cot != null && cot.size() >= 20);
                view.showMoreGoods(cot);
            }
        });
    }


    private void showError(MallListData goodsData) {
        // TextUtils.isEmpty treats both null and "" as missing, so either case falls back to the
        // error string resource read through the view's context.
        if (goodsData != null && !TextUtils.isEmpty(goodsData.msg)) {
            view.showToast(goodsData.msg, ToastManager.TOAST_TYPE.ERROR);
        } else {
            view.showToast(view.getContext().getResources().getString(R.string.view_shared_errorview_message_error), ToastManager.TOAST_TYPE.ERROR);
        }
    }


    @Override
    public void onDestroy() {
    }
}
