/*
 * Runs a JD Pay authorization and reports its outcome. onCreate reads a JdPayParams parcel from
 * the JDPARAMS extra and passes it to startPay, which calls JDPayAuthor.author with this activity.
 * The SDK answers through onActivityResult with result code 1024. There the jdpay_Result JSON is
 * mapped to a PayResultCode and posted on the EventBus as an OnPayResponseEvent for
 * PayMethod.JdPay, and the activity finishes.
 */
package com.lorrorex.courser.pay.view.jdpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.jdpaysdk.author.JDPayAuthor;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.R;
import com.lorrorex.courser.eventbus.pay.OnPayResponseEvent;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.pay.view.PayMethod;
import com.lorrorex.courser.pay.view.PayResultCode;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class JdPayCallbackActivity extends Activity {

    /**
     * Created lazily in startPay and reused for later calls on this activity.
     */
    JDPayAuthor authorizer;
    private JdPayParams payParams;

    public void startPay(JdPayParams payParams1) {
        // A null payload is logged and no authorization is started.
        if ((payParams1 == null)) {
            MyLogger.e("JdPay", "pay with error params null");
            return;
        }

        if (authorizer == null) {
            authorizer = new JDPayAuthor();
        }


        MyLogger.d("jdpay", "payParams.orderId:" + payParams1.orderId
                + "==payParams.merchant:" + payParams1.merchant
                + "=payParams.appId:" + payParams1.appId + "=payParams.signData:" + payParams1.signData);
        // The app id passed to the SDK is one of two constants, chosen by
        // AppConfig.isPushEnabled(); the last argument is an empty string.
        authorizer.author(JdPayCallbackActivity.this, payParams1.orderId, payParams1.merchant,
                AppConfig.isPushEnabled() ? "YOUR_JDPAY_APP_ID_A" : "YOUR_JDPAY_APP_ID_B",
                payParams1.signData, "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1024 is handled here; other codes are ignored.
        if (1024 == resultCode) {
            // Stays UNKNOWN when the extra is empty, the JSON cannot be parsed, or payStatus is
            // any value other than the three matched below; for example payStatus JDP_PAY_SUCCESS
            // gives SUCCESS.
            PayResultCode result = PayResultCode.UNKNOWN;
            String resultStr = data.getStringExtra("jdpay_Result");
            if (TextUtils.isEmpty(resultStr)) {
                result = PayResultCode.UNKNOWN;
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(resultStr);
                    String payStatus = jsonObject.optString("payStatus");
                    if ("JDP_PAY_SUCCESS".equals(payStatus)) {
                        result = PayResultCode.SUCCESS;
                    } else if ("JDP_PAY_FAIL".equals(payStatus)) {
                        result = PayResultCode.FAIL;
                    } else if ("JDP_PAY_CANCEL".equals(payStatus)) {
                        result = PayResultCode.CANCEL;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            final PayResultCode finalResult = result;
            // Posting through the main handler delivers the event on the main thread after this
            // callback returns, while finish() below runs first.
            BaseApplication.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(OnPayResponseEvent.build(finalResult, PayMethod.JdPay));
                }
            });
            MyLogger.d("======JdPayResult", "JdPayResult:" + resultStr);
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jdpay_callback);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);

        Bundle myBundle = getIntent().getExtras();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


        payParams = myBundle.getParcelable("JDPARAMS");
        startPay(payParams);

    }

}
