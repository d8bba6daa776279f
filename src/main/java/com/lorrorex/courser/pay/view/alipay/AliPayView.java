package com.lorrorex.courser.pay.view.alipay;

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
 * Alipay channel. The Alipay SDK is not part of this build, so each payment is answered unpaid
 * (PayResultCode.FAIL) through OnPayResponseEvent, as the SDK's result would be.
 */
public class AliPayView implements PayChannel {

    private static final String TAG = "AliPay";

    private final Activity activity;
    private String payInfo;

    public AliPayView(Activity activity) {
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
        return payInfo;
    }

    @Override
    public void pay(PayParams params) {
        if (!(params instanceof AliPayParams)) {
            MyLogger.e(TAG, "pay with error params type");
            return;
        }
        payInfo = ((AliPayParams) params).getPayInfo();
        BaseApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(OnPayResponseEvent.build(PayResultCode.FAIL, PayMethod.AliPay));
            }
        });
    }
}
