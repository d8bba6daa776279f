/*
 * Groups the exchange Model, View2 and Presenter interfaces: the Model loads MyExchangeHistoryData
 * and submits a code by tag, and the view shows only the history.
 */
package com.lorrorex.courser.contract6;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.myexchange.MyExchangeData;
import com.lorrorex.courser.bean.my.myexchange.MyExchangeHistoryData;

public interface ExchangeContract {
    interface Model extends BaseModel {
        void loadExchangeHistory(ResultCallback2<MyExchangeHistoryData> listener);
        /**
         * Declares both a MyExchangeData return value and a ResultCallback2 for the same type, so
         * an implementation can hand the result back either way.
         */
        MyExchangeData exchangeCode(String tag, String code, ResultCallback2<MyExchangeData> listener);
    }

    interface View2 extends BaseView2 {

        void showHistory(MyExchangeHistoryData response);

    }

    interface Presenter extends BasePresenter {
        void loadHistory();
        void submitExchange(String tag, String code);
    }

}
