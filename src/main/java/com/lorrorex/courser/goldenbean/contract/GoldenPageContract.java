/*
 * Declares the golden-bean page: PagePresenter fetches the whole page into a PageCallback and a
 * single ball item into an ItemCallback, and PageView renders loading, empty, detail, bottle and
 * toast states and supplies a Context. PageListView lets a list refresh itself and open a tapped
 * BallItem.
 */
package com.lorrorex.courser.goldenbean.contract;

import android.content.Context;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bottle.Bottle;
import com.lorrorex.courser.bottle.BottleDetail;
import com.lorrorex.courser.goldenbean.view.widget.BallItem;

public interface GoldenPageContract {
    interface PageListView extends BasePresenter {
        void refreshView();
        void openItem(BallItem item);
    }

    interface ItemCallback {
        void showError(String msg);

        void showItem(Bottle item);
    }

    interface PageCallback {
        /**
         * Receives the error text when the page load fails; PagePresenterImpl passes an empty
         * string when no message is known.
         */
        void showError4(String msg);

        void onSuccess(BottleDetail pageData);
    }

    interface PageView extends BaseView2 {
        void showLoading();

        void hideLoading();

        void showEmpty();

        void showDetail(BottleDetail detail);

        Context getContext();

        void showBottle(Bottle item);

        void showToast(String text, ToastManager.TOAST_TYPE type);
    }

    interface PagePresenter extends BaseModel {
        void loadPage(PageCallback callback);

        void loadItem(BallItem item, ItemCallback callback);
    }


}
