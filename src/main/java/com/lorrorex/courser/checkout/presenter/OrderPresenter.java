/*
 * Drives the seckill order confirmation screen: each method sends one request to the seckill model
 * and routes the reply to the view by its rpco response code. onLoadBalance stores productId in a
 * field, and onSubmitOrder reads that field to reload the product on codes 717 or 718, so
 * onLoadBalance should run first. A loaded product whose rpbd.nex is set chains into
 * onRequestCancel, which fetches the default address. onFetchBalanceToken caches the returned
 * token in balanceToken.
 */
package com.lorrorex.courser.checkout.presenter;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.my.UserAddressDetail;
import com.lorrorex.courser.bean.my.UserAddressInfo;
import com.lorrorex.courser.bean.my.recharge.BalanceTokenData;
import com.lorrorex.courser.bean.pay.order.create.OrderCreateData;
import com.lorrorex.courser.bean.pay.order.pay.OrderPayResponse;
import com.lorrorex.courser.bean.pay.order.pay.PayData;
import com.lorrorex.courser.bean.seckill.SecKillProductData;
import com.lorrorex.courser.seckill.contract.SecKillContract;
import com.lorrorex.courser.seckill.repository.SecKillModelImpl;

/**
 * 支付确认订单
 */
public class OrderPresenter implements SecKillContract.SecKillPresenter {

    private SecKillContract.SecKillView view;
    private SecKillContract.SecKillModel model;
    /**
     * Set only when a balance token request succeeds with code 200 and a non-null body.
     */
    private String balanceToken;
    /**
     * Written by onLoadBalance and read later in the submit callback when the product must be
     * reloaded.
     */
    public String productId;

    public OrderPresenter(SecKillContract.SecKillView view) {
        this.view = view;
        this.model = new SecKillModelImpl();
    }

    @Override
    public void onSubmitOrder(String userToken, String seId, int channel, long eventId, long seckillPrice,
                              boolean useBanlance, SecKillProductData data, final UserAddressInfo currentAddress,
                              final String uuid, final long quantity, final String verifyCode,
                              final String noEnoughMoney) {
        model.submitSecKillOrder(userToken, seId, eventId, seckillPrice, data, currentAddress, uuid, verifyCode, useBanlance, noEnoughMoney, new ResultCallback2<PayData>() {
            @Override
            public void onSuccess(final PayData data) {
                // Counts as a paid result only with code 200 and a non-null body; the nep flag
                // becomes the boolean passed to showPayResult.
                if (data != null && data.rpco == 200) {
                    OrderPayResponse rpbd = data.rpbd;
                    if (rpbd != null) {
                        if (rpbd.nep) {
                            view.showPayResult(data, true);
                        } else {
                            view.showPayResult(data, false);
                        }
                        return;
                    }
                }
                // Codes 717 and 718 reload the product with the stored productId, and execution
                // still falls through to show the server message. A code-200 reply with a null
                // body also ends up showing that message.
                if (data != null && (data.rpco == 717 ||
                        data.rpco == 718)) {
                    onLoadProduct(productId, eventId);
                }

                // String concatenation turns a null msg into the text "null", while a null reply
                // shows the fixed network message.
                view.showMessage(data != null ? "" + data.msg : "网络不给力");
            }

            @Override
            public void onFailure(PayData v) {
                view.showMessage("网络不给力");
            }
        });
    }

    @Override
    public void onLoadProduct(final String classId, final long eventId) {
        model.fetchSecKillProduct(classId, eventId, new ResultCallback2<SecKillProductData>() {
            @Override
            public void onSuccess(final SecKillProductData data) {

                // The product is shown only when all three checks pass; a non-200 code shows its
                // msg as the error.
                if (data != null &&
                        data.rpco == 200 &&
                        data.rpbd != null) {
                    view.showProduct(data);

                    // When nex is set the default address is fetched next, and loading is not
                    // hidden on this path.
                    if (data.rpbd.nex) {
                        onRequestCancel();
                    } else {
                        view.hideLoading();
                    }
                } else {
                    if (data != null) {
                        view.showError(BaseErrorView.ErrorState.Error, data.msg);
                    } else {
                        view.showError(BaseErrorView.ErrorState.Error, null);
                    }
                }
            }

            @Override
            public void onFailure(SecKillProductData v) {
                view.showError(BaseErrorView.ErrorState.Error, null);
            }
        });
    }

    @Override
    public void onLoadBalance(final String productId, final long eventId) {
        // Stored before the request so that a later submit can reload this product.
        this.productId = productId;
        model.createOrder(productId, new ResultCallback2<OrderCreateData>() {
            @Override
            public void onSuccess(final OrderCreateData data) {
                if (data != null) {
                    // Only 200 with a body starts the countdown with the order id oid, and 601
                    // reloads the product. 602, 603 and any other code all show the same error
                    // with the server message.
                    switch (data.rpco) {
                        case 200:
                            if (data.rpbd != null) {
                                view.showCountdown(data.rpbd.oid);
                            } else {
                                view.showError(BaseErrorView.ErrorState.Error, data.msg);
                            }
                            break;
                        case 601:
                            onLoadProduct(productId, eventId);
                            break;
                        case 602:
                            view.showError(BaseErrorView.ErrorState.Error, data.msg);
                            break;
                        case 603:
                            view.showError(BaseErrorView.ErrorState.Error, data.msg);
                            break;
                        default:
                            view.showError(BaseErrorView.ErrorState.Error, data.msg);
                            break;
                    }
                } else {
                    view.showError(BaseErrorView.ErrorState.Error, null);
                }
            }

            @Override
            public void onFailure(OrderCreateData v) {
                view.showError(BaseErrorView.ErrorState.Error, null);
            }
        });
    }

    @Override
    public void onFetchBalanceToken(String balance) {
        model.fetchBalanceToken(balance, new ResultCallback2<BalanceTokenData>() {
            @Override
            public void onSuccess(BalanceTokenData data) {
                if (data != null && data.rpco == 200) {
                    String rpbd = data.rpbd;
                    if (rpbd != null) {
                        // The token is kept for later use and also handed to the view through
                        // showToast3.
                        balanceToken = rpbd;
                        view.showToast3(balanceToken);
                        return;
                    }
                }
                // Reached on a non-200 code or a null body; a null reply shows the fixed
                // verification error.
                view.showMessage(data != null ? "" + data.msg : "验证错误");
            }

            @Override
            public void onFailure(BalanceTokenData e) {
                view.showMessage("验证错误");
            }
        });
    }

    @Override
    public void onRequestCancel() {

        model.fetchDefaultAddress(new ResultCallback2<UserAddressDetail>() {
            @Override
            public void onSuccess(UserAddressDetail data) {
                // A successful reply with a non-200 code updates nothing, while a failed request
                // shows a null address.
                if (data != null && data.rpco == 200) {
                    view.showAddress(data.rpbd);
                }
            }

            @Override
            public void onFailure(UserAddressDetail userAddressDetail) {
                view.showAddress(null);
            }
        });
    }

    @Override
    public void onDestroy() {

    }
}
