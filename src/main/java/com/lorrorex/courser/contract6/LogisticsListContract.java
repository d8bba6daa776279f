/*
 * Groups the logistics-list interfaces: the Model loads LogisticsListData by three ints through
 * ResultCallback2 and can cancel, and the view shows a loading state or the list.
 */
package com.lorrorex.courser.contract6;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.LogisticsListData;

public interface LogisticsListContract {
    interface View2 extends BaseView2 {
        void showLoading();

        void showLogisticsList(LogisticsListData logisticsListData);
    }

    interface Presenter extends BasePresenter {
        /**
         * Its int, int, String parameters differ from the Model's three ints, so a presenter
         * cannot forward them unchanged.
         */
        void searchLogistics(int success, int read, String host);
    }

    interface Model extends BaseModel {
        void loadLogisticsList(int success, int sort, int status, ResultCallback2<LogisticsListData> callback);
        void cancelRequest();
    }
}
