package com.lorrorex.courser.pay.view.alipay;

import android.app.Activity;

import com.lorrorex.courser.pay.view.PayMethod;
import com.lorrorex.courser.pay.view.SdkAbsentPayChannel;

/**
 * Alipay channel. The Alipay SDK is not part of this build, so each payment is answered unpaid
 * (PayResultCode.FAIL) through OnPayResponseEvent, as the SDK's result would be.
 */
public class AliPayView extends SdkAbsentPayChannel<AliPayParams> {

    public AliPayView(Activity activity) {
        super(activity, "AliPay", AliPayParams.class, PayMethod.AliPay);
    }

    @Override
    protected String payInfoOf(AliPayParams params) {
        return params.getPayInfo();
    }
}
