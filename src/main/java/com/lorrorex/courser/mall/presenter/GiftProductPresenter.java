/*
 * Presenter between a gift view and a ConsumptionGuidePresenter model, to which it hands itself as
 * the page listener. The caller must call setParams first, because the course and period ids it
 * stores are sent by loadGoods and setGoodsIds. refresh and loadNextPage pass straight to the
 * model. Gift lists and gift selection report back through a BaseDataCallback created for each
 * call. Paged goods come back through onPageLoaded and onPageError. When a response is null or has
 * an empty msg, the error paths show a fixed fallback message.
 */
package com.lorrorex.courser.mall.presenter;

import android.text.TextUtils;

import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.mall.GiftProductListResponse;
import com.lorrorex.courser.bean.mall.SelectGiftResponse;
import com.lorrorex.courser.contract5.GiftContract;
import com.lorrorex.courser.presenter3.ConsumptionGuidePresenter;
import com.lorrorex.courser.presenter3.LoadMorePresenter;

import java.util.List;

public class GiftProductPresenter implements GiftContract.GoodsPresenter, LoadMorePresenter.PageListener<List<GoodsInformation>> {

    /**
     * Both ids stay zero until setParams runs, and requests made before then send zeros.
     */
    private long courseId;
    private long periodId;

    private GiftContract.GiftView view;
    private GiftContract.GiftPresenter model ;

    public GiftProductPresenter(GiftContract.GiftView v) {
        this.view = v;
        // Passing this makes the presenter the model's PageListener, so paged results reach
        // onPageLoaded and onPageError.
        model = new ConsumptionGuidePresenter(this);
    }

    @Override
    public void release() {
        model.release();
    }

    @Override
    public void setGoodsIds(long[] goodsIds) {
        // Content is shown while the request runs and hidden again on both outcomes; on success
        // the selection reaches the view before it is hidden.
        view.showContent();
        model.loadSelectGift(goodsIds,courseId,new BaseDataCallback<SelectGiftResponse>() {
            @Override
            public void onSuccess(SelectGiftResponse data) {
                view.showSelectGift(data);
                view.hideContent();
            }

            @Override
            public void onError(SelectGiftResponse data) {
                view.hideContent();
                // This fallback is kept when data is null or its msg is empty, for example a
                // failed request with no body.
                String errMsg = "网络不给力";
                if (data != null && !TextUtils.isEmpty(data.msg)) {
                    errMsg = data.msg;
                }
                view.showFailure(errMsg);

            }
        });
    }

    @Override
    public long getGoodsId() {
        return courseId;
    }

    @Override
    public void onPageError(int action, String msg, int http) {
        // An empty msg is replaced by the fallback, and the toast and onError always fire. The
        // network error view appears only when http is 0, so a status such as 500 leaves the
        // current screen in place.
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
    public void loadGoods() {
        model.loadGiftProducts(courseId,periodId,new BaseDataCallback<GiftProductListResponse>() {
            @Override
            public void onSuccess(GiftProductListResponse data) {
                // Only the rpbd payload of the response is handed to the view.
                view.showGiftProduct(data.getRpbd());
            }

            @Override
            public void onError(GiftProductListResponse data) {
                String errMsg = "网络不给力";
                if (data != null && !TextUtils.isEmpty(data.msg)) {
                    errMsg = data.msg;
                }
                // Gift list failures go to showMessage, not showFailure or the error view, so the
                // page state is left as it was.
                view.showMessage(errMsg);
            }
        });
    }

    @Override
    public long getSubjectId() {
        return periodId;
    }

    @Override
    public void onPageLoaded(List<GoodsInformation> data, int action) {
        // 刷新
        if (action == 0) {
            // Action 0 is a refresh. A null or empty page shows the NoData view and returns
            // without calling hideLoading; otherwise the list replaces what is shown.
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
            // Action 1 is an append, and an empty next page shows the empty state as the end of
            // the list. Any other action value is ignored.
            if (data != null && data.size() > 0) {
                view.appendGoods(data);
            } else {
                // 没有更多数据
                view.showEmpty();
            }
        }
    }

    @Override
    public void setParams(long goodsId, long subjectId) {
        this.courseId = goodsId;
        this.periodId = subjectId;

        // The ids are also pushed into the model, because its refresh and loadNextPage take no
        // arguments.
        model.setParams(goodsId, subjectId);
    }

}
