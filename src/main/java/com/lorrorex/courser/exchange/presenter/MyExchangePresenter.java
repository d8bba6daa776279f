/*
 * Redeems an exchange code for a phone number and loads the redemption history, both through
 * ExchangeRepository. A redemption's outcome is reported with centred toasts rather than through
 * the view. A successful redemption then calls loadHistory, whose reply goes to view.showHistory.
 * The constructor takes the activity as the view, together with a separately stored context.
 */
package com.lorrorex.courser.exchange.presenter;

import android.content.Context;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.my.myexchange.MyExchangeData;
import com.lorrorex.courser.bean.my.myexchange.MyExchangeHistoryData;
import com.lorrorex.courser.api.ExchangeRepository;
import com.lorrorex.courser.contract6.ExchangeContract;
import com.lorrorex.courser.my.view.MyExChangeActivity;

public class MyExchangePresenter implements ExchangeContract.Presenter {

    ExchangeContract.View2 view;//V曾接口
    Context context;
    ExchangeContract.Model model;//模型层对象

    //构造函数
    public MyExchangePresenter(MyExChangeActivity activity,Context context) {
        this.view = activity;
        this.context=context;
        this.model = new ExchangeRepository();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void submitExchange(String exchangeCode, String phone) {
        model.exchangeCode(exchangeCode, phone, new ResultCallback2<MyExchangeData>() {
            @Override
            public void onSuccess(MyExchangeData data) {
                // An error toast appears when there is no reply or rpco is not 200. It uses the
                // server's msg when that is non-empty, and a fixed text otherwise.
                if (data == null || data.rpco != 200) {

                    if (data == null || StringUtils.isEmpty(data.msg)) {
                        ToastManager.getInstance().showToastCenter("未知错误", ToastManager.TOAST_TYPE.ERROR);
                    } else {
                        ToastManager.getInstance().showToastCenter(data.msg, ToastManager.TOAST_TYPE.ERROR);
                    }
                } else {
                    // Even with rpco 200, the redemption counts as done only when getRpbd()
                    // returns true; false shows the same fixed error toast as a missing reply.
                    if (data.getRpbd()) {
                        ToastManager.getInstance().showToastCenter("兑换成功，可以去学习中心学习课程啦", ToastManager.TOAST_TYPE.DONE);
                        // Reloading the history after a success makes the list include the new
                        // redemption.
                        loadHistory();
                    } else {
                        ToastManager.getInstance().showToastCenter("未知错误", ToastManager.TOAST_TYPE.ERROR);
                    }
                }
            }

            // A transport failure produces no toast and no view call.
            @Override
            public void onFailure(MyExchangeData data) {

            }
        });
    }

    @Override
    public void loadHistory() {
        model.loadExchangeHistory(new ResultCallback2<MyExchangeHistoryData>() {
            @Override
            public void onSuccess(MyExchangeHistoryData data) {
                // The reply goes to the view as received, with no check of null or rpco.
                view.showHistory(data);
            }

            @Override
            public void onFailure(MyExchangeHistoryData data) {

            }
        });
    }
}
