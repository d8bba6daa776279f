/*
 * Maps a connectivity broadcast to one of three network-type strings: Wi-Fi, mobile or none. It
 * posts a single NetworkConnectionEvent with that string to the default EventBus. Wi-Fi takes
 * precedence when both networks are connected.
 */
package com.lorrorex.courser.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorrorex.courser.eventbus.threescreen.NetworkConnectionEvent;

import org.greenrobot.eventbus.EventBus;

public class NetworkConnectionReceiver extends BroadcastReceiver{

	private static final String TAG = NetworkConnectionReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager connetivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getNetworkInfo returns null for a network type the device does not support, hence the
		// null checks below.
		NetworkInfo mobNetInfo = connetivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiNetInfo = connetivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// Wi-Fi is checked first, so when both networks are connected only the Wi-Fi event is
		// posted.
		if(null != wifiNetInfo) {
			if(wifiNetInfo.isConnected()) {
				//wifi网络 
				EventBus.getDefault().post(NetworkConnectionEvent.build("net_type_wifi"));
			} else if(null != mobNetInfo && mobNetInfo.isConnected()) {
				//判断第三网络3g/4g等
				EventBus.getDefault().post(NetworkConnectionEvent.build("net_type_mobile"));
			} else {
				EventBus.getDefault().post(NetworkConnectionEvent.build("net_type_none"));
			}
		} else if(null != mobNetInfo){
			if(mobNetInfo.isConnected()) {
				EventBus.getDefault().post(NetworkConnectionEvent.build("net_type_mobile"));
			} else {
				EventBus.getDefault().post(NetworkConnectionEvent.build("net_type_none"));
			}
		}else {
			// Neither network type is known, so none is reported.
			EventBus.getDefault().post(NetworkConnectionEvent.build("net_type_none"));
		}
	}
}
