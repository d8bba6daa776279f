/*
 * Runs the cart checkout screen. It passes each view request to a CartPayRepository that it
 * creates itself, then routes every callback to view methods according to the response code rpco.
 * Loading the cart leads on to loading the address when the cart asks for one. A payment answered
 * with 717 or 718, or an order creation answered with 601, reloads the cart, so refreshOrder is
 * the shared recovery path. Results arrive through ResultCallback2, and both onError and onSuccess
 * receive the parsed bean.
 */
package com.lorrorex.courser.order.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.cartpay.CartPayRequest;
import com.lorrorex.courser.bean.cartpay.CartProductData;
import com.lorrorex.courser.bean.my.UserAddressDetail;
import com.lorrorex.courser.bean.pay.order.create.OrderCreateData;
import com.lorrorex.courser.bean.pay.order.pay.OrderPayResponse;
import com.lorrorex.courser.bean.pay.order.pay.PayData;
import com.lorrorex.courser.contract.CartPayContract;
import com.lorrorex.courser.repository.CartPayRepository;

public class CartPayPresenter implements CartPayContract.CartPayPresenter {

    private CartPayContract.CartPayView view;
    private CartPayContract.CartPayModel model;
    private String text;

    public CartPayPresenter(CartPayContract.CartPayView view){
        this.view = view;
        model = new CartPayRepository();
    }

    @Override
    public void refreshOrder() {
        // The cart is shown only when rpco is 200 and rpbd is present. A network error, a null
        // response and any other code all end in showError, and the server msg is passed only when
        // the code is not 200.
        model.loadCartProducts(new ResultCallback2<CartProductData>() {
            @Override
            public void onError(CartProductData data) {
                view.showError(BaseErrorView.ErrorState.Error,null);
            }

            @Override
            public void onSuccess(CartProductData data) {
                // 成功
                if (data != null) {
                    if (data.rpco == 200 && data.rpbd != null) {
                        // 成功获取数据
                        view.showCartProducts(data);
                        // When nex is set, the address is requested next and hideLoading is not
                        // called here; loadPreview itself only calls showAddress.
                        if (data.rpbd.nex){
                            // 需要地址
                            loadPreview();
                        }else {
                            view.hideLoading();
                        }
                    } else {
                        // 出现异常
                        view.showError(BaseErrorView.ErrorState.Error, data.msg);
                    }
                } else {
                    // 错误
                    view.showError(BaseErrorView.ErrorState.Error,null);
                }
            }
        });
    }

    @Override
    public void submitPay(final CartPayRequest orderPayRequest) {
        // Only rpco 200 with a non-null rpbd reaches showPayResult and returns early. Every other
        // response, including 200 with a missing rpbd, falls through to the code checks and the
        // toast below.
        model.payCart(orderPayRequest, new ResultCallback2<PayData>() {
            @Override
            public void onError(PayData data) {
                view.showToast2("网络不给力");
            }

            @Override
            public void onSuccess(PayData data) {
                // 成功
                if (data != null && data.rpco == 200) {
                    // 去支付
                    OrderPayResponse orderPayResponse = data.rpbd;
                    if (orderPayResponse != null){
                        // The nep flag is passed unchanged as showPayResult's second argument.
                        if (orderPayResponse.nep){
                            view.showPayResult(data, true);
                        }else {
                            view.showPayResult(data, false);
                        }
                        return;
                    }
                }

                // Codes 717 and 718 reload the cart before the toast appears, so the screen shows
                // the server's current cart.
                if (data!=null&&(data.rpco == 717 || data.rpco == 718)){
                    refreshOrder();
                }

                // Concatenating an empty string turns a null msg into the text "null" instead of
                // passing null to the toast.
                view.showToast2(data.msg + "");
                // Codes 701, 801, 606 and 607 show the loading indicator after the toast; other
                // codes leave it as it is.
                if (data != null && (data.rpco == 701 || data.rpco == 801 ||
                    data.rpco == 606 || data.rpco == 607)){
                    view.showLoading();
                }
            }
        });
    }

    @Override
    public void loadPreview() {
        // A code other than 200 leaves the address view untouched, while a network error clears it
        // with showAddress(null).
        model.loadUserAddress(new ResultCallback2<UserAddressDetail>() {
            @Override
            public void onError(UserAddressDetail data) {
                view.showAddress(null);
            }

            @Override
            public void onSuccess(UserAddressDetail data) {
                // 成功
                if (data != null && data.rpco == 200) {
                    view.showAddress(data.rpbd);
                }
            }
        });
    }

    @Override
    public void onCartChanged() {
        // A 200 starts the countdown with the created order id, and 601 reloads the cart instead
        // of showing an error. 602, 603 and any other code show the server msg, and a null
        // response shows a generic error.
        model.createOrder(new ResultCallback2<OrderCreateData>() {
            @Override
            public void onError(OrderCreateData data) {
                view.showError(BaseErrorView.ErrorState.Error,null);
            }

            @Override
            public void onSuccess(OrderCreateData data) {
                // 成功
                if (data != null) {
                    if (data.rpco == 200){
                        view.showCountdown(data.rpbd.oid);
                    }else if(data.rpco == 601){
                        refreshOrder();
                    }else if(data.rpco == 602){
                        view.showError(BaseErrorView.ErrorState.Error, data.msg);
                    }else if(data.rpco == 603){
                        view.showError(BaseErrorView.ErrorState.Error, data.msg);
                    }else {
                        view.showError(BaseErrorView.ErrorState.Error, data.msg);
                    }
                }else {
                    view.showError(BaseErrorView.ErrorState.Error,null);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
    }
}
