/*
 * Declares the view, presenter and model roles for the sign state. The view's showSignState takes
 * a string, while both model methods deliver a SignStateBean through ResultCallback2.
 */
package com.lorrorex.courser.sign.contract;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.sign.SignStateBean;

public interface SignContract {

    interface SignView2 extends BaseView2 {
        void showSignState(String json);
    }

    interface SignPresenter extends BasePresenter{
        // 请求用户签到状态
        void loadSignState();
        void reset();
    }

    interface SignModel extends BaseModel {
        void loadSignState(ResultCallback2<SignStateBean> callback);
        void querySignState(ResultCallback2<SignStateBean> callback);
    }

}
