// Stands in for the Rich one-key-login SDK's entry point (com.rich.oauth.core.RichAuth), a host SDK not served on Maven Central; its carrier auth server always refuses.
package com.rich.oauth.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.rich.oauth.callback.PreLoginCallback;
import com.rich.oauth.callback.TokenCallback;

/**
 * One-key login through the carrier's gateway. init succeeds locally; the carrier's auth server
 * can't be reached, so pre-login and login always fail (with {@link #ERROR_NOT_INITIALIZED}
 * before init, {@link #ERROR_AUTH_REFUSED} after) and the auth page never opens. Callbacks are
 * posted to the main looper.
 */
public class RichAuth {
    /** Failure code before init. */
    public static final String ERROR_NOT_INITIALIZED = "100001";
    /** Failure code of the auth server's refusal. */
    public static final String ERROR_AUTH_REFUSED = "200010";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static RichAuth instance;

    private Context context;
    private String appId;

    private RichAuth() {
    }

    public static synchronized RichAuth getInstance() {
        if (instance == null) {
            instance = new RichAuth();
        }
        return instance;
    }

    public void init(Context context, String appId) {
        this.context = context == null ? null : context.getApplicationContext();
        this.appId = appId;
    }

    public void preLogin(Activity activity, final PreLoginCallback callback) {
        if (callback == null) {
            return;
        }
        final String code = errorCode();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onPreLoginFailure(code);
            }
        });
    }

    public void login(Activity activity, final TokenCallback callback, UIConfigBuild config) {
        if (callback == null) {
            return;
        }
        final String code = errorCode();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onTokenFailureResult(code);
            }
        });
    }

    /** Closes the auth page; it never opens here, so there is nothing to close. */
    public void closeOauthPage() {
    }

    /**
     * Carrier of the SIM, from its operator code: "1" China Mobile, "2" China Unicom, "3" China
     * Telecom, "0" none or other.
     */
    public String getOperatorType(Context context) {
        TelephonyManager manager = context == null ? null
                : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getSimOperator();
        if (TextUtils.isEmpty(operator)) {
            return "0";
        }
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return "1";
            case "46001":
            case "46006":
            case "46009":
                return "2";
            case "46003":
            case "46005":
            case "46011":
                return "3";
            default:
                return "0";
        }
    }

    private String errorCode() {
        return TextUtils.isEmpty(appId) ? ERROR_NOT_INITIALIZED : ERROR_AUTH_REFUSED;
    }
}
