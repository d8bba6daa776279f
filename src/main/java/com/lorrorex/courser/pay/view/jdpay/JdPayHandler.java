/*
 * JD Pay channel that does no payment work itself: pay checks that the params are JdPayParams and
 * hands them, with the activity, to ActivityNavigator.openJdPayCallback. Both availability checks
 * return false and getPayInfo returns null.
 */
package com.lorrorex.courser.pay.view.jdpay;

import android.app.Activity;

import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.pay.view.PayChannel;
import com.lorrorex.courser.pay.view.PayParams;

public class JdPayHandler implements PayChannel {

    private Activity activity;


    public JdPayHandler(Activity activity) {
        this.activity = activity;

    }

    @Override
    public boolean isInstalled() {
        return false;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public String getPayInfo() {
        return null;
    }

    @Override
    public void pay(PayParams params) {
        // Params of any other type are logged and dropped.
        if (!(params instanceof JdPayParams)) {
            MyLogger.e("JdPay", "pay with error params type");
            return;
        }
        JdPayParams jdPayParams = (JdPayParams) params;
        ActivityNavigator.openJdPayCallback(activity, jdPayParams);
    }

}
