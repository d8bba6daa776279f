/*
 * Declares the view, presenter and model roles of the purchase screen. The presenter takes the
 * product key and ids, balance-token requests, order submission and cancellation. The model
 * fetches product, default address, balance token and order data and reports each result through a
 * ResultCallback2. The view shows loading, errors, address, product, a countdown and the payment
 * outcome.
 */
package com.lorrorex.courser.seckill.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.my.UserAddressDetail;
import com.lorrorex.courser.bean.my.UserAddressInfo;
import com.lorrorex.courser.bean.my.recharge.BalanceTokenData;
import com.lorrorex.courser.bean.pay.order.create.OrderCreateData;
import com.lorrorex.courser.bean.pay.order.pay.PayData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;

public interface SecKillContract {

    interface SecKillView extends BaseView2<SecKillPresenter> {

        void showToast3(String message);

        void showMessage(String message);

        void showLoading();

        /** Loading is over without an address fetch: the address area shows what is set. */
        void hideLoading();

        void showError(BaseErrorView.ErrorState errorState, String errorMsg);

        void showAddress(UserAddressInfo address);

        void showProduct(SecKillProductData product);

        void showPayResult(PayData payData, boolean success);

        void showCountdown(long key);
    }

    interface SecKillPresenter extends BasePresenter {

        void onLoadProduct(String secKillKey, long productId);

        void onLoadBalance(String batchId, long itemId);

        /**
         * The parameter order differs from SecKillModel.submitSecKillOrder, so an implementation
         * must map each argument by name, not by position.
         */
        void onSubmitOrder(String batchId, String checkCode, int quantity, long subjectId, long itemId,
                           boolean needDelivery, SecKillProductData product,
                           UserAddressInfo address, String remaindMessage, long productId, String password,
                           String pipeline);

        void onFetchBalanceToken(String requestBody);

        void onRequestCancel();

    }

    interface SecKillModel extends BaseModel {

        void fetchSecKillProduct(String secKillKey, long productId, final ResultCallback2<SecKillProductData> callback);

        void fetchBalanceToken(String batchId,  final ResultCallback2<BalanceTokenData> callback);

        void createOrder( String batchId, final ResultCallback2<OrderCreateData> callback);

        /**
         * In SecKillModelImpl, guidCode, secKillCheckCode, code and securePassword become the body
         * keys bat, che, pch and school_id, and checkCode goes into the address object. Swapping
         * these same-typed String arguments still compiles but sends the wrong fields.
         */
        void submitSecKillOrder(String guidCode, String secKillCheckCode, long productId, long subjectId
                , SecKillProductData product, UserAddressInfo address
                , String code, String checkCode, boolean needDelivery, String securePassword
                ,final ResultCallback2<PayData> callback);

        void fetchDefaultAddress(final ResultCallback2<UserAddressDetail> callback);

    }
}
