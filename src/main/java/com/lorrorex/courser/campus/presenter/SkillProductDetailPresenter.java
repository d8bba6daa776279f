/*
 * Backs a skill product detail screen. It requests skill details and the collect state from
 * SkillProductRepository and shows them on a strongly held view that is never cleared.
 * setDetailBean stores a bean that cancelSkillCollect reads through shareGoods to report the goods
 * spul. Until then, cancelSkillCollect does nothing. destroy only disposes the repository's
 * requests.
 */
package com.lorrorex.courser.campus.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.bean.product.ProductCollectGoodData;
import com.lorrorex.courser.bean.product.SkillProductDetailBean;
import com.lorrorex.courser.contract9.SkillProductContract;
import com.lorrorex.courser.mvp.impl.SkillProductRepository;
import com.lorrorex.courser.common.util.LocationHelper;

/**
 * 技巧课相关商品详情Presenter
 * 收藏
 */
public class SkillProductDetailPresenter implements SkillProductContract.SkillProductAction {

    /**
     * Log tag passed to MyLogger.d when a collect request fails.
     */
    private static final String TAG = "o";

    /**
     * 数据请求层
     */
    private SkillProductContract.SkillProductPresenter model;

    /**
     * 展示层
     */
    private SkillProductContract.SkillProductView view;

    /**
     * 技巧课商品详情数据模型
     */
    private SkillProductDetailBean detailBean;

    public SkillProductDetailPresenter(SkillProductContract.SkillProductView view) {
        this.view = view;
        model = new SkillProductRepository();
    }


    @Override
    public void destroy() {
        if (model != null) {
            model.disposeSkillRequest();
        }
    }

    /**
     * 设置收藏按钮（行为）
     *
     * @param spul 商品id
     */
    @Override
    public void collectSkill(long spul, final String uuid) {
        // spul and uuid are forwarded unchanged. A null success reply is dropped.
        model.requestSkillCollectState(spul, uuid, new ResultCallback2<ProductCollectGoodData>() {
            @Override
            public void onSuccess(ProductCollectGoodData productCollectGoodData) {
                if (productCollectGoodData != null) {
                    view.showSkillCollectResult(productCollectGoodData);
                }
            }

            @Override
            public void onFailure(ProductCollectGoodData productCollectGoodData) {
                // Failure only logs the reply's msg, and the view is not told.
                MyLogger.d(TAG, productCollectGoodData.msg);
            }
        });
    }

    @Override
    public void cancelSkillCollect() {
        // shareGoods ignores its argument and acts only when a detail bean has been set.
        shareGoods(null);
    }

    @Override
    public void checkSkillCollect(long skillProductId, long uuid) {
        model.requestSkillDetail(skillProductId, uuid, new BaseDataCallback<SkillProductDetailBean>() {
            @Override
            public void onSuccess(SkillProductDetailBean detailBean) {
                // On success, only rpco 200 is shown. A success reply with rpco 500 shows nothing,
                // while onFailure shows its bean whatever the code.
                if (view != null && detailBean.rpco == 200) {
                    view.showSkillDetail(detailBean);
                }
            }

            @Override
            public void onFailure(SkillProductDetailBean detailBean) {
                if (view != null) {
                    view.showSkillDetail(detailBean);
                }

            }
        });
    }

    /**
     * Stores the bean that shareGoods reads. Passing null makes cancelSkillCollect do nothing.
     */
    public void setDetailBean(SkillProductDetailBean detailBean) {
        this.detailBean = detailBean;
    }

    private void shareGoods(LocationHelper.LocationInfo info) {
        if (detailBean != null) {
            // Requires detailBean.rpbd and its goodsInfo to be non-null. spul is passed to
            // showSkillError.
            view.showSkillError(detailBean.rpbd.goodsInfo.spul);
        }
    }

}
