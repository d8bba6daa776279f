/*
 * Groups the logistics View2, Presenter and Model interfaces. The presenter updates a shipping
 * address or queries a state by logistics number, and the Model makes the same two requests
 * through ResultCallback2 and can cancel them.
 */
package com.lorrorex.courser.contract6;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.LogisticsStateData;
import com.lorrorex.courser.bean.my.UpdateLogisticsAddress;

public interface LogisticsContract {
    interface View2 extends BaseView2 {

        void showLoading();

        void hideLoading();

        void showAddressUpdated(UpdateLogisticsAddress data);

        void showLogisticsState(LogisticsStateData data);

    }

    interface Presenter extends BasePresenter {

        /**
         * Takes the same five values, in the same order, as Model.modifyLogisticsAddress, minus
         * the listener.
         */
        void updateLogisticsAddress(String province, String city, String street, String detail, long AddressId);

        void queryLogisticsState(String logisticsNum);
    }

    interface Model extends BaseModel {

        void modifyLogisticsAddress(String province, String city, String street, String detail, long addressId,ResultCallback2<UpdateLogisticsAddress> listener);

        void fetchLogisticsState(String logisticsNum, ResultCallback2<LogisticsStateData> listener);

        /**
         * Has no argument to choose which of the two requests it applies to.
         */
        void cancelRequest();
    }
}
