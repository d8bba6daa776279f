package com.lorrorex.courser.pay.view.qqpay;

import android.app.Activity;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.eventbus.pay.OnPayResponseEvent;
import com.lorrorex.courser.pay.view.PayChannel;
import com.lorrorex.courser.pay.view.PayMethod;
import com.lorrorex.courser.pay.view.PayParams;
import com.lorrorex.courser.pay.view.PayResultCode;

import org.greenrobot.eventbus.EventBus;

/**
 * QQ Wallet channel. The QQ Wallet SDK is not part of this build, so no wallet is installed and
 * each payment is answered unpaid (PayResultCode.FAIL) through OnPayResponseEvent, as the SDK
 * callback would.
 */
public class QqPayView implements PayChannel {

    private static final String TAG = "QqPay";

    private final Activity activity;
    private QQPayParams lastParams;

    public QqPayView(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isInstalled() {
        return false;
    }

    @Override
    public String getPayInfo() {
        return lastParams == null ? null : lastParams.tokenId;
    }

    @Override
    public void pay(PayParams params) {
        if (!(params instanceof QQPayParams)) {
            MyLogger.e(TAG, "pay with error params type");
            return;
        }
        lastParams = (QQPayParams) params;
        BaseApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(OnPayResponseEvent.build(PayResultCode.FAIL, PayMethod.QQWallet));
            }
        });
    }
}
