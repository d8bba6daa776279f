/*
 * Declares the pay-finish screen without the shared base types: the model loads finish data for a
 * product id and answers through PayFinishCallback, where onFinish carries the data and onFail any
 * object, and the view shows loading, the result or an error.
 */
package com.lorrorex.courser.contract7;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.pay.PayFinishData;

public interface PayFinishContract {

    interface PayFinishModel {
        void loadPayFinish(long productId, PayFinishCallback callback);
    }

    interface PayFinishPresenter {
        void requestPayFinish(long productId);
    }

    interface PayFinishCallback {

        void onFinish(PayFinishData payFinishData);

        void onFail(Object data);
    }


    interface PayFinishView {
        void showLoading();

        void hideLoading();

        void showPayFinish(PayFinishData payFinishData);

        void showError(BaseErrorView.ErrorState errorState, Object error);
    }

}
