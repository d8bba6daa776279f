/*
 * Receives JPush broadcasts and branches on the intent action. It logs the extras of each
 * broadcast, and for most actions it only logs. Two actions report the device's registration ID to
 * the server on a background thread: a new registration ID, and a change to a connected state.
 * Opening a notification either routes the "url" field of the extras through SchemeRouter or falls
 * back to opening the home screen. Any exception thrown while handling a broadcast is caught and
 * printed.
 */
package com.lorrorex.courser.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.bean.EntryItem;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.bean.my.UploadMiPushData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.session.SessionState;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // bundleToString is built before any branch runs and only feeds the log; a null bundle
            // logs as an empty string.
            MyLogger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", intent extras == > " + bundleToString(bundle));

            // Each branch compares the constant against getAction(), so a null action falls
            // through to the final logging branch without throwing.
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                if (bundle != null) {
                    String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                    MyLogger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
                    //上传极光的regid
                    uploadRegistrationId(regId);
                }
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                if (bundle != null) {
                    MyLogger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                }
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                MyLogger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                if (bundle != null) {
                    int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                    MyLogger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                }
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                MyLogger.d(TAG, "[MyReceiver] 用户点击打开了通知");
                handleNotificationOpened(context, bundle);
            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                if (bundle != null) {
                    MyLogger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
                }
            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                MyLogger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
                //网络状态处理
                if (connected && !SessionState.getInstance().isShareEnabled()) {
                    // The flag is set before the upload starts. While it stays true, later
                    // connected broadcasts skip this block, so one connection change leads to one
                    // upload.
                    SessionState.getInstance().setShareEnabled(true);
                    // A connection-change intent carries no registration ID, so it is read from
                    // JPushInterface.
                    String regId = JPushInterface.getRegistrationID(context);
                    uploadRegistrationId(regId);
                }
            } else {
                MyLogger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            // A failure in any branch ends up here, so a malformed broadcast is printed and
            // dropped instead of crashing the receiver.
            e.printStackTrace();
        }
    }

    /**
     * Chooses among three outcomes. With extras {"url":"abc"} it builds an EntryItem whose forward
     * is "abc" and hands it to SchemeRouter. With {"k":1}, no extras or no bundle it calls
     * openDefaultScreen. If the extras are not valid JSON, the JSONException is printed and
     * nothing is opened.
     */
    private void handleNotificationOpened(Context context, Bundle bundle) {
        if (bundle != null) {
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            try {
                if (extras != null) {
                    JSONObject extrasObject = new JSONObject(extras);
                    // optString returns "" when the key is absent, and isEmpty treats that the
                    // same as an empty value.
                    String url = extrasObject.optString("url");
                    if (!TextUtils.isEmpty(url)) {
                        MyLogger.e("JPushReceiver handleMessage ", "url not null url=" + url);
                        EntryItem item = new EntryItem();
                        item.setForward(url);
                        SchemeRouter.openEntry(context, item);
                    } else {
                        openDefaultScreen(context);
                    }
                } else {
                    openDefaultScreen(context);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            openDefaultScreen(context);
        }
    }

    /**
     * Reads each key with a getter matched to its type: an int for the notification ID, a boolean
     * for the connection flag, a string for the extras, and get() for anything else. Each entry
     * becomes a "key : value" line.
     */
    private static String bundleToString(@Nullable Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        if (bundle == null) {
            return sb.toString();
        }
        for (String key : bundle.keySet()) {
            switch (key) {
            case JPushInterface.EXTRA_NOTIFICATION_ID:
                sb.append(key).append(" : ").append(bundle.getInt(key)).append("\n");
                break;
            case JPushInterface.EXTRA_CONNECTION_CHANGE:
                sb.append(key).append(" : ").append(bundle.getBoolean(key)).append("\n");
                break;
            case JPushInterface.EXTRA_EXTRA:
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    MyLogger.i(TAG, "This message has no Extra data");
                    // Inside the switch, continue moves on to the next key, so empty extras get an
                    // info log instead of a line in the result.
                    continue;
                }

                sb.append(key).append(" : ").append(bundle.getString(JPushInterface.EXTRA_EXTRA)).append("\n");
                break;
            default:
                sb.append(key).append(" : ").append(bundle.get(key)).append("\n");
                break;
            }
        }
        return sb.toString();
    }

    /**
     * A foreground app is left as it is. If the app is running, it is brought to the front, and
     * home is opened only when bringAppToFront returns false. If it is not running, home is opened
     * directly. For example, running and brought forward gives no navigation, while not running
     * gives openHome.
     */
    private void openDefaultScreen(Context context) {
        if (AppUtils.isAppInForeground(context.getApplicationContext())) {
            // 应用在前台，不用重复操作
        } else {
            // 应用未运行，或无法切回前台时打开首页
            boolean isAppRunning = AppUtils.isAppRunning(context.getApplicationContext());
            boolean goingToForeground = true;
            if (isAppRunning) {
                goingToForeground = !AppUtils.bringAppToFront(context.getApplicationContext());
            }
            if (goingToForeground)
            {
                ActivityNavigator.openHome(context);
            }
        }
    }

    /**
     * Starts a new thread for each call and sends a GET to the push-register URL, formatted with
     * the device ID, the given registration ID and the platform text "ANDROID". Its callbacks only
     * log; nothing is returned to the caller or retried.
     */
    public void uploadRegistrationId(final String registrationId) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                String url = String.format(ApiEndpoints.pushRegisterUrl,
                        AppUtils.getDeviceId(BaseApplication.getContext()), registrationId, "ANDROID");
                GetRequest<UploadMiPushData> request = new GetRequest<UploadMiPushData>(url, UploadMiPushData.class);
                request.execute(new BaseDataCallback<UploadMiPushData>() {
                    @Override
                    public void onCacheSuccess(UploadMiPushData data) {
                        if (data != null) {
                            MyLogger.e(TAG, " 上传极光regid失败！" );
                        }
                    }

                    @Override
                    public void onSuccess(UploadMiPushData data) {
                        // Success is logged only when data is present, rpco is 200 and the rpbd
                        // flag is true.
                        if (data != null && data.rpco == 200 && data.rpbd) {
                            MyLogger.e(TAG, "上传极光regid成功！" );
                        }
                    }
                });
            }
        });
        thread.start();
    }
}
