/*
 * Declares the contract for loading RctData: a BaseView2 that shows it, a BasePresenter side with
 * a loading hook, and a BaseModel side that fetches it through ResultCallback2.
 */
package com.lorrorex.courser.chat.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.my.RctData;

public interface RctContract {

    interface RctListView extends BaseView2 {
        void showRctData(RctData data);
    }

    interface RctView extends BasePresenter {
        void showRctLoading();
    }

    interface RctPresenter extends BaseModel {
        void loadRctData(ResultCallback2 callback);
    }
}
