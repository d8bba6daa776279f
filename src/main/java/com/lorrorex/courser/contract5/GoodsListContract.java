/*
 * Declares the goods-list screen's contracts: a view that shows, appends or hides goods and shows
 * empty, error and toast states, and two paged presenters that load goods for an optional set of
 * goods ids and a subject id.
 */
package com.lorrorex.courser.contract5;

import androidx.annotation.Nullable;

import com.lorrorex.base.BaseView2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.main.GoodsInformation;

import java.util.List;

public interface GoodsListContract {

    interface GoodsListView extends BaseView2 {

        void showErrorView(BaseErrorView.ErrorState state);

        void showGoods(List<GoodsInformation> data);

        void hideLoading();

        void showEmpty();

        void showContent();

        void hideContent();

        void onError(String message);

        void appendGoods(List<GoodsInformation> data);

        void showToast(String message, ToastManager.TOAST_TYPE toastError2);
    }

    interface GoodsIdsPresenter extends BasePagedPresenter {
        long[] getGoodsIds();

        long getCount();

        void loadGoods(@Nullable long[] goodsIds, long subjectId);
    }

    interface GoodsListPresenter extends ListPresenter {
        /**
         * In GoodsIdsPresenterImpl this only stores the ids and the subject, and no request is
         * made until refresh or loadNextPage is called.
         */
        void loadGoods(@Nullable long[] goodsIds, long subjectId);
    }
}
