/*
 * Builds tracking reports as JSON and either sends them now or stores them for later. init must
 * run first: it keeps the Application, fills the shared common parameters and registers a
 * connectivity receiver. Each report merges reportType, the common parameters, the provider's
 * extras and the call's extras, then adds reportTime and reportWay. With a connection it goes to
 * TrackService; without one it is inserted into the local event table. When connectivity later
 * reports Wi-Fi, the stored rows are re-sent on a pool thread and deleted.
 */
package com.lorrorex.courser.analytics;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ThreadPoolManager;
import com.lorrorex.courser.statistical.track.TrackCallback;
import com.lorrorex.courser.statistical.track.TrackService;
import com.lorrorex.courser.statistical.track.TrackServiceImpl;
import com.lorrorex.courser.json.JsonUtils;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.database.greendao.bean.LxDataEvent;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;
import com.lorrorex.courser.statistical.entity.ReportWay;
import com.lorrorex.courser.statistical.entity.TrackResponse;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsTracker {

    /**
     * Queried on every report, so its JSONObject can reflect state at report time; a null or empty
     * result adds nothing.
     */
    public interface ExtraDataProvider {
        JSONObject get();
    }

    /**
     * SharedPreferences file name; it holds the flag that trackInstallOnce reads and sets.
     */
    private static final String PREFS_NAME = "lx_data_statistical";

    // static singleton instance
    private static final StatisticsTracker INSTANCE = new StatisticsTracker();

    // hold app context object, used when register broadcast
    private Application appContext;
    private ExtraDataProvider extraProvider;
    /**
     * Shared by all reports and filled by init; while it is empty, for example before init,
     * reportInternal copies nothing from it.
     */
    private static final JSONObject commonParams = new JSONObject();
    /**
     * Used both for live sends in reportInternal and for re-sending stored rows in
     * flushOfflineEvents.
     */
    private TrackService sender = new TrackServiceImpl();
    private StatisticsTracker() {

    }

    public static StatisticsTracker getInstance() {
        return INSTANCE;
    }

    // register broadcast, listen NETWORK_CHANGED event
    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        appContext.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    String network = NetworkUtils.getCurrentNetworkType(appContext);
                    // Only a Wi-Fi type triggers the flush, and the receiver then unregisters
                    // itself, so each registration flushes at most once.
                    if ("Wi-Fi".equals(network)) {
                        flushOfflineEvents();
                        // unregister receiver
                        appContext.unregisterReceiver(this);
                    }
                }
            }
        }, filter);
    }

    private void onBeforeReport(String type) {
    }

    // flush offline events, background thread task
    private void flushOfflineEvents() {
        ThreadPoolManager.getInstance().addAsyncTask(new Runnable() {
            @Override
            public void run() {
                // get all offline event
                List<LxDataEvent> events = DaoUtil.getDBLxDataEventInstance().queryAll();
                if (events != null && events.size() > 0) {
                    // The try wraps the whole loop: a JSONException on one row ends the loop, and
                    // that row and all later ones stay in the table.
                    try {
                        // iterate and send them, delete each after sending
                        for (LxDataEvent event : events) {
                            JSONObject jso = new JSONObject(event.getEventData());
                            sender.track(jso);
                            // The row is removed right after sender.track returns for it.
                            DaoUtil.getDBLxDataEventInstance().delete(event.getId());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * JSONObject.put replaces an existing key, so a second init overwrites these values instead of
     * duplicating them.
     */
    private void fillCommonParams() {
        try {
            commonParams.put("appVersion", AppUtils.getAppVersionName(appContext));
            commonParams.put("manufacturer", DeviceUtils.getManufacturer());
            commonParams.put("model", DeviceUtils.getModel());
            commonParams.put("platform", "android");
            commonParams.put("did", DeviceUtils.getDeviceId(appContext));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * A null ctx leaves appContext unset and registers nothing. The cast needs
     * getApplicationContext to return an Application, and each call registers another receiver.
     */
    public void init(Context ctx) {
        if (ctx != null) {
            appContext = (Application) ctx.getApplicationContext();
            fillCommonParams();
            registerNetworkReceiver();
        }
    }

    public void setExtraProvider(ExtraDataProvider provider) {
        extraProvider = provider;
    }

    public void report(String type) {
        reportInternal(type, null, null);
    }

    public void report(@NonNull String type, @Nullable JSONObject extraData,
            @Nullable TrackCallback<TrackResponse> callback) {
        reportInternal(type, extraData, callback);
    }

    public void trackInstallOnce() {
        // Missing keys read as the default false. Only a Boolean false sends app_install; the flag
        // is then stored as true, so later calls skip. The flag is set even if the report was
        // stored offline.
        Object result = SharedPrefsUtil.get(appContext, PREFS_NAME, "key_data_report_app_install_tracked", false);
        if (result instanceof Boolean && !(Boolean) result) {
            report("app_install");
            SharedPrefsUtil.put(appContext, PREFS_NAME, "key_data_report_app_install_tracked", true);
        }
    }

    public void trackAppStart(@Nullable TrackCallback<TrackResponse> callback) {
        reportInternal("app_start", null, callback);
    }

    /**
     * Example: report("app_install") builds {reportType, appVersion, manufacturer, model,
     * platform, did, any extras, reportTime in epoch milliseconds, reportWay}. appContext must
     * already be set by init for the connectivity check.
     */
    public void reportInternal(@NonNull String type, @Nullable JSONObject extraData,
            @Nullable TrackCallback<TrackResponse> callback) {
        try {
            JSONObject jso = new JSONObject();
            onBeforeReport(type);
            jso.put("reportType", type);
            if (commonParams != null && commonParams.length() > 0) {
                JsonUtils.copyFields(commonParams, jso);
            }
            if (extraProvider != null) {
                JSONObject extraParams = extraProvider.get();
                if (extraParams != null && extraParams.length() > 0) {
                    JsonUtils.copyFields(extraParams, jso);
                }
            }
            if (extraData != null && extraData.length() > 0) {
                JsonUtils.copyFields(extraData, jso);
            }
            long reportTime = System.currentTimeMillis();
            jso.put("reportTime", reportTime);
            // The callback is handed only to trackWithCallback, so a report stored offline never
            // invokes it, including when it is later flushed.
            if (NetworkUtils.isConnected(appContext)) {

                jso.put("reportWay", ReportWay.online.toString());
                sender.trackWithCallback(jso, callback);
            } else {
                jso.put("reportWay", ReportWay.offline.toString());
                // reportTime is stored with the row; flushOfflineEvents later rebuilds the JSON
                // from the row's event data.
                DaoUtil.getDBLxDataEventInstance().insert(jso, reportTime);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
