/*
 * Declares the gift screen's contracts. The view covers loading, error, empty and content states,
 * goods lists that are either replaced or appended, the gift product block, select-gift results
 * and messages. A paged goods presenter takes its goods and subject ids through setters. A gift
 * presenter pages goods and also runs one-off select-gift and gift-list requests whose results
 * come back through the callbacks it is given.
 */
package com.lorrorex.courser.contract5;

import com.lorrorex.base.BaseView2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.mall.GiftProductListResponse;
import com.lorrorex.courser.bean.mall.SelectGiftResponse;

import java.util.List;

public interface GiftContract {

    interface GiftView extends BaseView2 {

        void showErrorView(BaseErrorView.ErrorState state);

        void showGoods(List<GoodsInformation> data);

        void showGiftProduct(GiftProductListResponse.RpbdBean data);

        void showLoading();

        void hideLoading();

        void showMessage(String message);

        void showEmpty();

        void showSelectGift(SelectGiftResponse response);

        void showFailure(String message);

        void showContent();

        void hideContent();

        void onError(String message);

        void appendGoods(List<GoodsInformation> data);

        void showToast(String message, ToastManager.TOAST_TYPE toastError2);

        void showNotice(String rpke);
    }

    interface GoodsPresenter extends BasePagedPresenter {
        void setGoodsIds( long[] goodsIds);

        long getGoodsId();

        void loadGoods();

        long getSubjectId();

        void setParams(long goodsId, long subjectId);
    }

    interface GiftPresenter extends ListPresenter {
        /**
         * In ConsumptionGuidePresenter, a null or empty id array switches to the request keyed
         * only by selectId, and null or unsuccessful answers reach the callback's onCacheSuccess
         * rather than onSuccess.
         */
        void loadSelectGift(long[] goodId, long selectId, BaseDataCallback<SelectGiftResponse> callback);

        /**
         * ConsumptionGuidePresenter builds its paged goods URL from these two values, so call this
         * before refresh or loadNextPage.
         */
        void setParams(long goodsId, long subjectId);

        /**
         * In ConsumptionGuidePresenter this cancels the paging requests and also any pending
         * gift-list and select-gift requests.
         */
        @Override
        void release();

        void loadGiftProducts(long goodsId, long subjectId, BaseDataCallback<GiftProductListResponse> callback);
    }
}
