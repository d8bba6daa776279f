/*
 * Loads a page of study-center goods filtered by type, term and subject through
 * GoodsFilterRepository and shows the returned data bean. The view is final and never cleared;
 * onDestroy only cancels the repository.
 */
package com.lorrorex.courser.studycenter.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.studycenter.StudyCenterGoodsFilterBean;
import com.lorrorex.courser.contract2.GoodsFilterContract;
import com.lorrorex.courser.studycenter.data.GoodsFilterRepository;

/**
 * 学习中心课程筛选（MVP版）
 */
public class StudyGoodsFilterPresenter implements GoodsFilterContract.GoodsFilterPresenter {
    private final GoodsFilterContract.GoodsFilterView view;
    private GoodsFilterContract.GoodsFilterModel model;

    public StudyGoodsFilterPresenter(GoodsFilterContract.GoodsFilterView view) {
        this.view = view;
        this.model = new GoodsFilterRepository();
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model.cancel();
        }
    }

    @Override
    public void queryGoods(final String goodsType, final String lterm, final String subjectTid, final int pageNumber, final int pageSize) {
        // Arguments pass straight to the repository; paging values are not checked here.
        model.loadGoods(goodsType, lterm, subjectTid, pageNumber, pageSize, new ResultCallback2<StudyCenterGoodsFilterBean>() {
            @Override
            public void onSuccess(StudyCenterGoodsFilterBean data) {
                // Data is shown only when the reply succeeded and carries a data bean; a null or
                // unsuccessful reply, like an outright failure, returns the view to its loading
                // state.
                if (data != null && data.isSucceed() && data.getData() != null) {
                    StudyCenterGoodsFilterBean.DataBean dataBean = data.getData();
                    view.showFilter(dataBean);
                } else {
                    view.showLoading();
                }
            }

            @Override
            public void onFailure(StudyCenterGoodsFilterBean result) {
                view.showLoading();
            }
        });
    }
}
