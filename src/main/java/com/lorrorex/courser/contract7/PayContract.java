/*
 * Declares the payment screen's roles. The model loads the order, a product preview that can
 * depend on the address and course ids, the default address and a balance token, and finally
 * submits the payment. The presenter mirrors these steps and also binds or unbinds coupons. The
 * view shows the product, the address, the pay data, a countdown and errors.
 */
package com.lorrorex.courser.contract7;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.bean.my.UserAddressDetail;
import com.lorrorex.courser.bean.my.UserAddressInfo;
import com.lorrorex.courser.bean.my.recharge.BalanceTokenData;
import com.lorrorex.courser.bean.pay.order.ProductData;
import com.lorrorex.courser.bean.pay.order.create.OrderCreateData;
import com.lorrorex.courser.bean.pay.order.pay.PayData;

public interface PayContract {

    interface PayModel extends BaseModel {
        void fetchOrder(String orderNo, ResultCallback2<OrderCreateData> callback);

        /**
         * courseIds is a comma-separated string that PayModelImpl appends to the query unchanged
         * as course_ids.
         */
        void loadProduct(String productId, long addressId, String courseIds, ResultCallback2<ProductData> callback);

        void loadAddress(ResultCallback2<UserAddressDetail> callback);

        void loadBalanceToken(String pwd, ResultCallback2<BalanceTokenData> callback);

        /**
         * PayModelImpl names the second argument couponIds and the thirteenth source: it sends the
         * former as che and splits the latter on commas into courseIdList.
         */
        void submitPay(String pwd, String checkoutToken, int fullCount, long addressId, long cash, ProductData productData, UserAddressInfo userAddressInfo, String payType, long thirdPay, String activityId, String salesId, String taskId, String couponIds, long salesType, ResultCallback2<PayData> callback);
    }

    interface PayPresenter extends BasePresenter {

        void loadOrder(String orderNo);

        void refresh();

        void bindCoupon(String orderNo, long addressId, String couponId);

        void requestPay(String pwd, String checkoutToken, int fullCount, long addressId, long cash, ProductData productData, UserAddressInfo userAddressInfo, String payType, long thirdPay, String activityId, String salesId, String taskId, String couponIds, long salesType);

        void unbindCoupon(String orderNo, long addressId, String couponId);
    }

    interface PayView extends BaseView2<PayPresenter> {
        void showProduct(ProductData productData);

        void showAddress(UserAddressInfo data);

        /** The balance token is ready: the pay is submitted with it. */
        void submitPay(String token);

        void hideLoading();

        void showError(BaseErrorView.ErrorState errorState, String msg);

        void showMessage(String msg);

        void showPayData(PayData payData, boolean needPay);

        /** No address is needed: the address area is hidden. */
        void hideAddress();

        void showCountdown(long millis);
    }

}
