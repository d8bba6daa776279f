/*
 * Groups the order-tracking interfaces. The presenter requests tracking by number, and the Model
 * loads OrderTrackingBean for that number through ResultCallback2 and can cancel. The view can
 * show the whole bean or only its DataBean.
 */
package com.lorrorex.courser.contract6;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.orderdetail.OrderTrackingBean;

public interface OrderTrackingContract {
    interface Model extends BaseModel {

        void loadOrderTracking(String number, ResultCallback2<OrderTrackingBean> listener);

        void cancel();
    }

    interface View2 extends BaseView2<Presenter> {
        void showTracking(OrderTrackingBean bean);

        void showTrackingDetail(OrderTrackingBean.DataBean dataBean);
    }

    interface Presenter extends BasePresenter {
        void requestTracking(String trackingNumber);
    }
}
