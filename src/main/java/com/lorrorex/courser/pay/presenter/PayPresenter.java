/*
 * Runs the payment screen: it submits the payment, loads product details, fetches an order, gets a
 * balance token and loads the address. Here bindCoupon loads the product and unbindCoupon fetches
 * the order, the reverse of OrderCreatePresenter. unbindCoupon stores its token in orderId, and
 * requestPay uses that value as the token when a 717 or 718 reply reloads the product. That reload
 * therefore uses null if unbindCoupon has not run first. loadOrder stores the balance token it
 * gets and hands it straight to the view.
 */
package com.lorrorex.courser.pay.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.my.UserAddressDetail;
import com.lorrorex.courser.bean.my.UserAddressInfo;
import com.lorrorex.courser.bean.my.recharge.BalanceTokenData;
import com.lorrorex.courser.bean.pay.order.ProductData;
import com.lorrorex.courser.bean.pay.order.create.OrderCreateData;
import com.lorrorex.courser.bean.pay.order.pay.PayData;
import com.lorrorex.courser.contract7.PayContract;
import com.lorrorex.courser.model.PayModelImpl;

public class PayPresenter implements PayContract.PayPresenter {
    private PayContract.PayView view;
    private PayContract.PayModel model;
    /**
     * Written by loadOrder from a successful reply and read only there.
     */
    private String token;
    /**
     * The last token given to unbindCoupon, reused by requestPay as the token for a product
     * reload.
     */
    public String orderId;

    public PayPresenter(PayContract.PayView view) {
        this.view = view;
        model = new PayModelImpl();
    }

    @Override
    public void requestPay(String token, String clientSystem, int buyCount, long dpid, long acid,
                           ProductData selectedProductData, UserAddressInfo selectedAddress, String buyerRemark,
                           long activitySignup, String activityTrackingCode, String recommendId,
                           String recommendedPeriodTime, String couponId, long giftVoucherMoney) {
        // Every argument goes to the model unchanged. dpid and couponId are captured by the
        // callback for the 717/718 reload.
        model.submitPay(token, clientSystem, buyCount, dpid, acid, selectedProductData, selectedAddress,
                buyerRemark, activitySignup, activityTrackingCode, recommendId,
                recommendedPeriodTime, couponId, giftVoucherMoney, new ResultCallback2<PayData>() {
                    @Override
                    public void onFailure(PayData data) {
                        view.showMessage("网络不给力");
                    }

                    @Override
                    public void onSuccess(PayData response) {
                        // Only a 200 reply with a body goes to handlePayData. Every other non-null
                        // reply shows its message, whether or not it also triggers a reload.
                        if (response != null && response.rpco == 200 && response.rpbd != null) {
                            handlePayData(response);
                        } else {
                            if (response != null && (response.rpco == 717 || response.rpco == 718)) {
                                // dpid is passed as the skuId, and orderId, not the token
                                // argument, is passed as the token.
                                bindCoupon(orderId, dpid, couponId);
                            }
                            view.showMessage("" + response.msg);
                        }
                    }
                });
    }

    private void handlePayData(PayData response) {
        // The nep flag becomes the view's second argument directly: true shows with true, false
        // with false.
        if (response.rpbd.nep) {
            view.showPayData(response, true);
        } else {
            view.showPayData(response, false);
        }
    }

    /**
     * A product is shown only for rpco 200 with a body. If nex is set, the address is reloaded
     * through refresh; otherwise the address area is hidden.
     */
    @Override
    public void bindCoupon(String token, long skuId, String couponId) {
        // couponId is sent with the product request.
        model.loadProduct(token, skuId, couponId, new ResultCallback2<ProductData>() {
            @Override
            public void onFailure(ProductData data) {
                view.showError(BaseErrorView.ErrorState.Error, null);
            }

            @Override
            public void onSuccess(ProductData response) {
                if (response != null) {
                    if (response.rpco == 200 && response.rpbd != null) {
                        view.showProduct(response);
                        if (response.rpbd.nex) {
                            refresh();
                        } else {
                            view.hideAddress();
                        }
                    } else {
                        view.showError(BaseErrorView.ErrorState.Error, response.msg);
                    }
                } else {
                    view.showError(BaseErrorView.ErrorState.Error, null);
                }
            }
        });
    }

    @Override
    public void unbindCoupon(String token, final long skuId, final String couponId) {
        // Stored before the fetch, so requestPay can reuse it even if this fetch fails.
        orderId = token;
        model.fetchOrder(token, new ResultCallback2<OrderCreateData>() {
            @Override
            public void onFailure(OrderCreateData data) {
                view.showError(BaseErrorView.ErrorState.Error, null);
            }

            @Override
            public void onSuccess(OrderCreateData data) {
                if (data != null) {
                    if (data.rpco == 200) {
                        // On 200 only the order's oid is passed on, to start the countdown.
                        view.showCountdown(data.rpbd.oid);
                    } else if (data.rpco == 601) {
                        // A 601 reloads the product with the same token, skuId and couponId.
                        PayPresenter.this.bindCoupon(token, skuId, couponId);
                    } else if (data.rpco == 602) {
                        // 602, 603 and every other non-200, non-601 code behave identically,
                        // showing the server message.
                        view.showError(BaseErrorView.ErrorState.Error, data.msg);
                    } else if (data.rpco == 603) {
                        view.showError(BaseErrorView.ErrorState.Error, data.msg);
                    } else {
                        view.showError(BaseErrorView.ErrorState.Error, data.msg);
                    }
                } else {
                    view.showError(BaseErrorView.ErrorState.Error, null);
                }
            }
        });
    }

    /**
     * A 200 reply with a non-null rpbd becomes the stored token and is passed to submitPay.
     * Anything else shows the message.
     */
    @Override
    public void loadOrder(String couponId) {
        model.loadBalanceToken(couponId, new ResultCallback2<BalanceTokenData>() {
            @Override
            public void onFailure(BalanceTokenData data) {
                view.showMessage("验证错误");
            }

            @Override
            public void onSuccess(BalanceTokenData data) {

                if (data != null && data.rpco == 200) {
                    String res = data.rpbd;
                    if (res != null) {
                        token = res;
                        // The view receives the same value just stored in the field.
                        view.submitPay(token);
                        return;
                    }
                }

                view.showMessage(data != null ? "" + data.msg : "验证错误");
            }
        });
    }

    @Override
    public void refresh() {
        model.loadAddress(new ResultCallback2<UserAddressDetail>() {
            @Override
            public void onFailure(UserAddressDetail data) {
                view.showAddress(null);
            }

            @Override
            public void onSuccess(UserAddressDetail response) {
                // A null or non-200 reply makes no view call. Only a failure clears the address
                // with null.
                if (response != null && response.rpco == 200) {
                    view.showAddress(response.rpbd);
                }
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
