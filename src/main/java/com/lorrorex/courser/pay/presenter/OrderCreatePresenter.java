/*
 * Drives order confirmation: it fetches an order for a token, reloads product details, submits a
 * new order, gets a balance token and loads the user's address. The calls chain. A 601 in
 * bindCoupon calls unbindCoupon, which calls refresh when the product's nex is set. A 713 or 714
 * in createOrder also calls unbindCoupon, using the stored orderToken. orderToken is written only
 * by bindCoupon, so createOrder reloads with the last token bindCoupon saw, or null if it never
 * ran. loadOrder writes orderId. Each reply is checked for null and rpco before its body is read.
 */
package com.lorrorex.courser.pay.presenter;

import com.google.gson.Gson;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.my.UserAddressDetail;
import com.lorrorex.courser.bean.my.UserAddressInfo;
import com.lorrorex.courser.bean.my.recharge.BalanceTokenData;
import com.lorrorex.courser.bean.pay.order.ProductData;
import com.lorrorex.courser.bean.pay.order.create.OrderCreateData;
import com.lorrorex.courser.contract7.OrderCreateContract;
import com.lorrorex.courser.model.OrderCreateModelImpl;

import java.util.List;

/**
 * description: 确认订单与支付
 */

public class OrderCreatePresenter implements OrderCreateContract.OrderCreatePresenter {
    /**
     * Set only by bindCoupon and read by createOrder when a 713 or 714 reply triggers a product
     * reload.
     */
    public String orderToken;
    /**
     * Holds rpbd from the latest successful loadOrder reply and stays unchanged when a reply
     * fails.
     */
    public String orderId;
    OrderCreateContract.OrderCreateView view;
    OrderCreateContract.OrderCreateModel model;

    public OrderCreatePresenter(OrderCreateContract.OrderCreateView view) {
        this.view = view;
        this.model = new OrderCreateModelImpl();
    }

    /**
     * Remembers the token, then fetches the order. 200 with a body shows the pay tip; 601 reloads
     * the product with productId as the sku; 603 makes no view call; 602 and every other code
     * (and 200 without a body) show the server message.
     */
    @Override
    public void bindCoupon(final String token, final long productId) {
        // Stored before the request, so it stays set even when the fetch fails.
        orderToken = token;
        model.fetchOrder(token, new ResultCallback2<OrderCreateData>() {
            @Override
            public void onFailure(OrderCreateData data) {
                view.showError(BaseErrorView.ErrorState.Error, null);
            }

            @Override
            public void onSuccess(OrderCreateData data) {
                if (data != null) {
                    if (data.rpco == 200 && data.rpbd != null) {
                        // An fep of exactly 0 passes false; any other value, negative ones
                        // included, passes true.
                        if (data.rpbd.fep == 0) {
                            view.showPayTip(new Gson().toJson(data), false);
                        } else {
                            view.showPayTip(new Gson().toJson(data), true);
                        }
                    } else if (data.rpco == 601) {
                        unbindCoupon(token, productId);
                    }  else if (data.rpco == 602) {
                        view.showError(BaseErrorView.ErrorState.Error, data.msg);
                    } else if (data.rpco == 603) {

                    } else {
                        view.showError(BaseErrorView.ErrorState.Error, data.msg);
                    }
                } else {
                    view.showError(BaseErrorView.ErrorState.Error, null);
                }
            }
        });
    }


    @Override
    public void unbindCoupon(String token, long skuId) {
        // On a 200 reply with a body, shows the product and then either reloads the address or
        // hides loading. Other codes show the server message, and a null reply or failure shows an
        // error with no text.
        model.loadProduct(token, skuId, new ResultCallback2<ProductData>() {
            @Override
            public void onFailure(ProductData data) {
                view.showError(BaseErrorView.ErrorState.Error, null);
            }

            @Override
            public void onSuccess(ProductData response) {
                if (response != null) {
                    if (response.rpco == 200 && response.rpbd != null) {
                        view.showProduct(response);
                        // When nex is set, hideLoading is not called here, and refresh's address
                        // callback does not call it either.
                        if (response.rpbd.nex) {
                            refresh();
                        } else {
                            view.hideLoading();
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
    public void createOrder(String token, int number, final long productId, long dpid, long acid, ProductData selectedProduct, UserAddressInfo selectedAddress, String remark, String discount, List<String> blindCourses) {

        // The productId is captured by the callback so a 713 or 714 reply can reload the same
        // product.
        model.submitOrder(token, number, productId, dpid, acid, selectedProduct, selectedAddress, remark, discount, blindCourses, new ResultCallback2<OrderCreateData>() {
            @Override
            public void onFailure(OrderCreateData data) {
                view.showMessage("网络不给力");
            }

            @Override
            public void onSuccess(OrderCreateData result) {
                // Only a 200 reply reaches the pay tip, and then only with a body. A 200 reply
                // without a body shows its message instead.
                if (result != null && result.rpco == 200) {//成功了
                    if (result.rpbd != null) {
                        if (result.rpbd.fep == 0) {
                            view.showPayTip(new Gson().toJson(result), false);
                        } else {
                            view.showPayTip(new Gson().toJson(result), true);
                        }
                    } else {
                        view.showMessage("" + result.msg);
                    }
                } else {
                    // A 713 or 714 reply reloads the product with the stored orderToken, and the
                    // message below is still shown after the reload starts.
                    if ((result != null && result.rpco == 713) || (result != null && result.rpco == 714)) {
                        unbindCoupon(orderToken, productId);
                    }
                    view.showMessage("" + result.msg);
                }
            }
        });

    }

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
                        orderId = res;
                        // The new token goes to showLoading, and the return skips the message
                        // below.
                        view.showLoading(res);
                        return;
                    }
                }

                // A null reply shows the fixed text. Otherwise the message is shown, and string
                // concatenation turns a null msg into the text "null".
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
                // A null or non-200 reply makes no view call, so the address area keeps whatever
                // it showed. Only a failure clears it with null.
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
