/*
 * Lazily created singleton for debug tools. startNetLogCapture works only when AppConfig.DEBUG is
 * set: it registers the shake listener and hooks HttpManager so every logged response is recorded
 * into DebugState.netLogs, keeping the latest 16 entries. showDebugInfo leads through
 * showDebugInfoWithFlag to showWithPermission, which shows the floating view only when
 * DebugState.overlayEnabled is set. With flag true, the overlay permission is requested first and
 * the result is passed on to an optional callback.
 */
package com.lorrorex.courser.devtools;

import android.text.TextUtils;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.debug.model.DebugNetLogInfo;
import com.lorrorex.courser.debug.permission.PermissionUtil;
import com.lorrorex.courser.debug.view.FloatView;
import com.lorrorex.courser.debug.tools.ShakeDetector;

import app.net.HttpManager;
import app.net.callback.LogListener;

import java.util.ArrayList;

import okhttp3.Request;

public class DebugManager {
    /**
     * volatile together with the second null check inside the lock means that only one instance is
     * built and other threads see it fully constructed.
     */
    private static volatile DebugManager instance;

    private DebugManager() {

    }

    public static DebugManager getInstance() {
        if (instance == null) {
            synchronized (DebugManager.class) {
                if (instance == null) {
                    instance = new DebugManager();
                }
            }
        }
        return instance;
    }

    public void showFloatView(){
        FloatView.getInstance(BaseApplication.getContext()).show();
    }

    /**
     * 开启网络日志捕获
     */
    public void startNetLogCapture(){
        // In non-debug builds no listener is installed, so netLogs is never filled.
        if (AppConfig.DEBUG){
            ShakeDetector.getInstance().registerShakeListener(BaseApplication.getContext());
            HttpManager.getInstance().setLogListener(new LogListener() {
                @Override
                public void onLog(String content) {

                }

                @Override
                public void onLogResponse(int respCode, Request request, String responseStr) {
                    // Only responses are recorded; plain onLog text is dropped.
                    recordNetLog(respCode, request, responseStr);
                }
            } );
        }

    }

    /**
     * 记录网络日志
     */
    private synchronized void recordNetLog(int code, Request request, String response) {
        // Synchronized because HttpManager may call back from several threads that all append to
        // the same shared list.
        if (request != null) {
            String url = request.url().toString();
            if (DebugState.netLogs == null) {
                DebugState.netLogs = new ArrayList<>();
            }
            // Trimming happens before the add, so the list tops out at 16: at size 16, one is
            // removed and one added.
            if (DebugState.netLogs.size() > 15) {
                DebugState.netLogs.remove(0);
            }
            DebugNetLogInfo info = new DebugNetLogInfo();
            info.code = code;
            info.time = DateTimeUtils.getCurrentTimeStr(System.currentTimeMillis());
            info.url = url;
            info.response = response;
            // Any code other than 200 is marked as an error, including other 2xx and 3xx codes.
            info.error = code != 200;
            DebugState.netLogs.add(info);
        }
    }

    public void showFloatText(String content){
        if (!TextUtils.isEmpty(content)){
            FloatView view = FloatView.getInstance(BaseApplication.getContext());
            view.show();
            view.setData(content);
        }
    }

    /**
     * 通用方法
     */
    public void showDebugInfo(String content){
        // Outside debug builds this call does nothing.
        if (AppConfig.DEBUG){
            showDebugInfoWithFlag(content,false);
        }
    }

    /**
     * 带布尔值的方法
     */
    public void showDebugInfoWithFlag(String content, boolean flag){
        showWithPermission(content,flag,null);
    }

    /**
     * 带回调方法
     */
    public void showWithPermission(String content, boolean flag, PermissionUtil.PermissionCallback callback){
        // With the overlay disabled, nothing is shown and the callback is never invoked.
        if (DebugState.overlayEnabled){
            if (flag){
                // The lock covers only building and starting the permission request, not the later
                // onGranted or onDenied calls.
                synchronized (this){
                    new PermissionUtil(BaseApplication.getContext()).setPermission("android.permission.SYSTEM_ALERT_WINDOW").setCallback(new PermissionUtil.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            if (callback != null){
                                callback.onGranted();
                            }
                            // The window is shown only after permission is granted; onDenied shows
                            // a centered toast instead.
                            showFloatWindow(content);
                        }

                        @Override
                        public void onDenied() {
                            if (callback != null){
                                callback.onDenied();
                            }
                            ToastManager.getInstance().showToastCenter("浮窗权限申请失败");
                        }
                    }).start();
                }
            }else{
                showFloatWindow(content);
            }

        }
    }

    public void checkDebugEnabled(){
        boolean enableInternal = DebugState.logEnabled;
    }

    /**
     * Same as showFloatText: empty text is ignored, and otherwise the shared FloatView is shown
     * and its text set.
     */
    public void showFloatWindow(String content){
        if (!TextUtils.isEmpty(content)){
            FloatView view = FloatView.getInstance(BaseApplication.getContext());
            view.show();
            view.setData(content);
        }
    }
}
