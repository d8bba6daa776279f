// Stands in for the JD Pay SDK (com.jdpaysdk.author.JDPayAuthor), a host SDK not served on Maven Central; it answers unpaid.
package com.jdpaysdk.author;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;

/**
 * Starts a JD Pay payment. The pay service can't be reached, so the result handed back to the
 * activity's onActivityResult (result code {@link #RESULT_CODE}, JSON in the "jdpay_Result"
 * extra) says the order is not paid: payStatus {@link #STATUS_FAIL}. Only a test's own call to
 * {@link #setNextPayStatus} makes the next payment answer otherwise.
 */
public class JDPayAuthor {
    public static final int RESULT_CODE = 1024;
    public static final int REQUEST_CODE = 1024;
    public static final String RESULT_EXTRA = "jdpay_Result";
    public static final String STATUS_FAIL = "JDP_PAY_FAIL";

    private static final String TAG = "JDPayAuthor";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static String nextPayStatus;

    /**
     * Makes the next payment answer payStatus (e.g. "JDP_PAY_SUCCESS", "JDP_PAY_CANCEL"); for
     * tests only. Payments after that one answer unpaid again.
     */
    public static void setNextPayStatus(String payStatus) {
        nextPayStatus = payStatus;
    }

    /**
     * Pays orderId of merchant; the answer reaches activity's onActivityResult on the main looper.
     */
    public void author(final Activity activity, String orderId, String merchant, String appId, String signData,
                       String extraInfo) {
        String status = nextPayStatus != null ? nextPayStatus : STATUS_FAIL;
        nextPayStatus = null;
        JSONObject result = new JSONObject();
        try {
            result.put("payStatus", status);
            result.put("orderId", orderId);
        } catch (JSONException e) {
            Log.e(TAG, "author: result", e);
        }
        final Intent data = new Intent().putExtra(RESULT_EXTRA, result.toString());
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                            int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, REQUEST_CODE, RESULT_CODE, data);
                } catch (ReflectiveOperationException e) {
                    Log.e(TAG, "author: could not deliver the result", e);
                }
            }
        });
    }
}
