package com.lorrorex.courser.pay.view.qqpay;

import android.app.Activity;

import com.lorrorex.courser.pay.view.PayMethod;
import com.lorrorex.courser.pay.view.SdkAbsentPayChannel;

/**
 * QQ Wallet channel. The QQ Wallet SDK is not part of this build, so no wallet is installed and
 * each payment is answered unpaid (PayResultCode.FAIL) through OnPayResponseEvent, as the SDK
 * callback would.
 */
public class QqPayView extends SdkAbsentPayChannel<QQPayParams> {

    public QqPayView(Activity activity) {
        super(activity, "QqPay", QQPayParams.class, PayMethod.QQWallet);
    }

    @Override
    protected String payInfoOf(QQPayParams params) {
        return params.tokenId;
    }
}
