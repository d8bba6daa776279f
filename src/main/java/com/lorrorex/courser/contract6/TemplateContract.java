/*
 * Groups interfaces for sending a template. The Model sends an int template type and an answer
 * string through ResultCallback2 and can cancel. The view shows toasts with a ToastManager type,
 * and the presenter reacts to a send click.
 */
package com.lorrorex.courser.contract6;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.my.SendTemplateResponse;

public interface TemplateContract {
    interface Model extends BaseModel {
        void sendTemplate(int templateType,String answer,ResultCallback2<SendTemplateResponse> listener);
        void cancel();
    }

    interface PayFinishView extends BaseView2 {
        void showToast(String errorMessage, ToastManager.TOAST_TYPE type);
    }

    interface Presenter extends BasePresenter {
        void onSendClick();
    }
}
