/*
 * Backs a product detail screen. It fetches details either by product id and login status or by a
 * track number, requests the collect state, and pushes results to a view held by a weak reference.
 * setDetailBean stores a bean that clearCollect later reads through shareGoods to report the goods
 * spul to the view. Until setDetailBean is called with a non-null bean, clearCollect does nothing.
 * destroy drops the view reference for good and disposes the collect request.
 */
package com.lorrorex.courser.campus.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.bean.product.ProductCollectGoodData;
import com.lorrorex.courser.bean.product.ProductDetailDataBean;
import com.lorrorex.courser.contract9.ProductCollectContract;
import com.lorrorex.courser.mvp.impl.ProductDetailRepository;
import com.lorrorex.courser.common.util.LocationHelper;

import java.lang.ref.WeakReference;

/**
 * 商品详情相关Presenter
 * 收藏
 */
public class ProductDetailPresenter implements ProductCollectContract.ProductCollectAction {

    /**
     * Log tag passed to MyLogger.d when a collect request fails.
     */
    private static final String TAG = "j";

    /**
     * 数据请求层
     */
    private ProductCollectContract.ProductCollectPresenter model;

    /**
     * 展示层
     */
    private WeakReference<ProductCollectContract.ProductCollectView> viewRef;

    /**
     * 商品详情数据模型
     */
    private ProductDetailDataBean detailBean;

    public ProductDetailPresenter(ProductCollectContract.ProductCollectView view) {
        this.viewRef = new WeakReference<>(view);
        model = new ProductDetailRepository();
    }

    /**
     * viewRef is assigned only in the constructor, so once it is nulled here isViewAttached stays
     * false for the rest of this presenter's life.
     */
    private void clearView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    /**
     * 判断view引用是否已经被回收
     */
    private boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }


    @Override
    public void destroy() {
        clearView();
        if (model != null) {
            model.disposeCollectRequest();
        }
    }

    /**
     * 设置收藏按钮（行为）
     *
     * @param productId 商品id
     * @param type      商品类型
     */
    @Override
    public void collectProduct(final long productId, final String type) {
        // A null success reply is dropped, and so is a reply that arrives after the view is gone.
        model.requestCollectState(productId, type, new ResultCallback2<ProductCollectGoodData>() {
            @Override
            public void onSuccess(ProductCollectGoodData data) {
                if (data != null && isViewAttached()) {
                    viewRef.get().showCollectResult(data);
                }
            }

            @Override
            public void onFailure(ProductCollectGoodData productCollectGoodData) {
                // Failure only logs the reply's msg and does not tell the view.
                MyLogger.d(TAG, productCollectGoodData.msg);

            }
        });

    }

    @Override
    public void clearCollect() {
        // shareGoods ignores its argument, so passing null has no effect on the result.
        shareGoods(null);
    }

    @Override
    public void checkCollect(long productId, long loginStatus) {

        // Success and failure both hand the bean to showProductDetail, so the view has to judge
        // the bean's state itself.
        model.requestProductDetail(productId, loginStatus, new BaseDataCallback<ProductDetailDataBean>() {
            @Override
            public void onSuccess(ProductDetailDataBean detailBean) {

                if (isViewAttached()) {
                    viewRef.get().showProductDetail(detailBean);
                }
            }

            @Override
            public void onFailure(ProductDetailDataBean detailBean) {
                if (isViewAttached()) {
                    viewRef.get().showProductDetail(detailBean);
                }

            }
        });


    }

    @Override
    public void syncCollectData(String productInfoTrackNo, long productId, String type) {
        if (model != null) {
            model.requestProductInfo(productInfoTrackNo, productId, type, new ResultCallback2<ProductDetailDataBean>() {
                @Override
                public void onSuccess(ProductDetailDataBean data) {
                    // A success reply is shown only if isSucceed is true, while a failure reply is
                    // always shown. A delivered but unsuccessful reply on this path is therefore
                    // dropped.
                    if (data.isSucceed() && isViewAttached()) {
                        viewRef.get().showProductDetail(data);
                    }
                }

                @Override
                public void onFailure(ProductDetailDataBean bean) {
                    if (isViewAttached()) {
                        viewRef.get().showProductDetail(bean);
                    }
                }
            });
        }

    }

    /**
     * Stores the bean that shareGoods reads later. Passing null makes clearCollect do nothing.
     */
    public void setDetailBean(ProductDetailDataBean detailBean) {
        this.detailBean = detailBean;
    }

    private void shareGoods(LocationHelper.LocationInfo info) {
        if (detailBean != null && isViewAttached()) {
            // Requires detailBean.getData() and its goodsInfo to be non-null. spul is passed to
            // showCollectError.
            viewRef.get().showCollectError(detailBean.getData().goodsInfo.spul);
        }
    }

}
