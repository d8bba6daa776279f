package com.lorrorex.courser.pay.view;

import android.app.Activity;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.eventbus.pay.OnPayResponseEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * A channel whose SDK is not part of this build: it is neither supported nor installed, and each
 * payment with the channel's own params is answered unpaid (PayResultCode.FAIL) through
 * OnPayResponseEvent, as the SDK's result would be.
 */
public abstract class SdkAbsentPayChannel<P extends PayParams> implements PayChannel {

    private final String tag;
    private final Class<P> paramsType;
    private final PayMethod payMethod;
    private final Activity activity;
    private String payInfo;

    protected SdkAbsentPayChannel(Activity activity, String tag, Class<P> paramsType, PayMethod payMethod) {
        this.activity = activity;
        this.tag = tag;
        this.paramsType = paramsType;
        this.payMethod = payMethod;
    }

    /** What the params would hand to the SDK. */
    protected abstract String payInfoOf(P params);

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
        if (!paramsType.isInstance(params)) {
            MyLogger.e(tag, "pay with error params type");
            return;
        }
        payInfo = payInfoOf(paramsType.cast(params));
        BaseApplication.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(OnPayResponseEvent.build(PayResultCode.FAIL, payMethod));
            }
        });
    }
}
