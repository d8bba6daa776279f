/*
 * Turns system connectivity broadcasts into a NetWorkChangeEvent with a short ASCII label on
 * EventBus. A static last-seen type, shared by every receiver instance, means a label is produced
 * only when the type reported by NetworkUtils differs from the previous one.
 */
package com.lorrorex.courser.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.courser.eventbus.base.NetWorkChangeEvent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;

public class NetWorkChangeReceiver extends BroadcastReceiver {

    /**
     * Because it starts at this value, a first broadcast that reports the same type is treated as
     * unchanged.
     */
    private static String lastNetworkType = "无";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            try {
                String networkType =
                        NetworkUtils.getCurrentNetworkType(context); // 获取当前的网络情况
                String networkTypeNew = null;
                // wifi
                if ("Wi-Fi".equals(networkType) && !lastNetworkType.equals(networkType)) {
                    lastNetworkType = networkType;
                    networkTypeNew = URLEncoder.encode("wifi", "UTF-8");
                } else if ("无".equals(networkType) && !lastNetworkType.equals(networkType)) {
                    lastNetworkType = networkType;
                    networkTypeNew = URLEncoder.encode("nosignal", "UTF-8");
                } else if (!lastNetworkType.equals(networkType)) {
                    lastNetworkType = networkType;
                    networkTypeNew = URLEncoder.encode("4g", "UTF-8");
                }
                // When the type has not changed, networkTypeNew is still null and the
                // concatenation posts the string "null" as the value.
                NetWorkChangeEvent event = NetWorkChangeEvent.build("netWork", networkTypeNew + "");
                EventBus.getDefault().post(event);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
