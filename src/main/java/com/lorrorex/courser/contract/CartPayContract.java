/*
 * Defines the three interfaces of the cart checkout screen. The view renders cart products, the
 * address, payment results, a countdown, messages, loading and error states. The presenter is what
 * the view drives. Each model call reports back through a ResultCallback2, and CartPayRepository
 * implements the model with HTTP requests.
 */
package com.lorrorex.courser.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.cartpay.CartPayRequest;
import com.lorrorex.courser.bean.cartpay.CartProductData;
import com.lorrorex.courser.bean.my.UserAddressDetail;
import com.lorrorex.courser.bean.my.UserAddressInfo;
import com.lorrorex.courser.bean.my.recharge.BalanceTokenData;
import com.lorrorex.courser.bean.pay.order.create.OrderCreateData;
import com.lorrorex.courser.bean.pay.order.pay.PayData;

public interface CartPayContract {

    // 购物车支付的 View
    interface CartPayView extends BaseView2<CartPayPresenter> {

        void showCartProducts(CartProductData result);

        /**
         * The model delivers addresses as UserAddressDetail while this takes UserAddressInfo, so
         * the caller must convert one to the other before display.
         */
        void showAddress(UserAddressInfo address);

        void showPayResult(PayData result, boolean isAuto);

        void showCountdown(long second);

        void showToast2(String msg);

        void showMessage(String msg);

        void showLoading();

        void hideLoading();

        void showError(BaseErrorView.ErrorState state, String msg);
    }


    // 购物车支付的 Presenter
    interface CartPayPresenter extends BasePresenter {

        void loadPreview();

        void refreshOrder();

        /**
         * The request passed here is what CartPayRepository.payCart serializes with Gson and
         * sends.
         */
        void submitPay(CartPayRequest request);

        void onCartChanged();
    }

    // 购物车支付的 Model
    interface CartPayModel extends BaseModel {

        // 获取购物车商品
        void loadCartProducts(ResultCallback2<CartProductData> subscriber);

        // 生成订单
        void createOrder(ResultCallback2<OrderCreateData> subscriber);

        // 购物车支付
        void payCart(CartPayRequest request, ResultCallback2<PayData> subscriber);

        // 获取余额支付令牌
        void loadBalanceToken(String pid, ResultCallback2<BalanceTokenData> subscriber);

        // 获取用户地址
        void loadUserAddress(ResultCallback2<UserAddressDetail> subscriber);

    }
}
