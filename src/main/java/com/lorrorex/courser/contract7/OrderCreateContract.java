/*
 * Declares the order-creation flow. The model reads an existing order, a product preview, the
 * default address and a balance token, then submits the new order. The presenter drives these
 * calls from the screen, and the view shows the product, the address, pay tips, loading, errors
 * and messages. Results come back through ResultCallback2, and the model implementation passes its
 * onCacheSuccess and onSuccess results through unchanged.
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

import java.util.List;

public interface OrderCreateContract {

    interface OrderCreateModel extends BaseModel {
        void fetchOrder(String orderNo, ResultCallback2<OrderCreateData> callback);

        /**
         * Takes the password string, which OrderCreateModelImpl sends together with a timestamp.
         */
        void loadBalanceToken(String pwd, ResultCallback2<BalanceTokenData> callback);

        /**
         * An addressId of zero or below leaves the address out of the product query.
         */
        void loadProduct(String productId, long addressId, ResultCallback2<ProductData> callback);

        void loadAddress(ResultCallback2<UserAddressDetail> callback);

        /**
         * The implementation sends cash as tpa and balance as cub, and it reads productData fields
         * only when both productData and its rpbd are non-null.
         */
        void submitOrder(String pwd, int fullCount, long addressId, long cash, long balance, ProductData productData, UserAddressInfo userAddressInfo, String note, String schoolId, List<String> courseIdList, ResultCallback2<OrderCreateData> callback);
    }

    interface OrderCreatePresenter extends BasePresenter {

        void loadOrder(String orderNo);

        void refresh();

        void bindCoupon(String orderNo, long addressId);

        void createOrder(String pwd, int confirmState, long addressId, long cash, long balance, ProductData productData, UserAddressInfo userAddressInfo, String note, String schoolId, List<String> courseIdList);

        void unbindCoupon(String orderNo, long addressId);
    }

    interface OrderCreateView extends BaseView2<OrderCreatePresenter> {
        void showProduct(ProductData productData);

        void showAddress(UserAddressInfo data);

        void showPayTip(String msg, boolean rpdf);

        void showLoading(String msg);

        void hideLoading();

        void showError(BaseErrorView.ErrorState errorState, String msg);

        void showMessage(String msg);
    }

}
