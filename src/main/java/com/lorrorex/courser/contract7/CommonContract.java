/*
 * Groups the model, presenter and view roles of one screen: the model sends a single string and
 * answers through a ResultCallback2, while the view only switches a loading state on and off.
 */
package com.lorrorex.courser.contract7;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.CommonBean;

public interface CommonContract {

    interface CommonModel extends BaseModel {
        void loadCommon(String orderId,ResultCallback2<CommonBean> callback);

    }

    interface CommonPresenter extends BasePresenter {

        void submitCommon(String pwd);
    }

    interface CommonView extends BaseView2<CommonPresenter> {
        void showLoading();

        void hideLoading();

    }

}
