package com.lorrorex.base.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * A stable id for this installation: the Android id, or else a random id kept in preferences.
 */
public class DeviceIdFactory {

    private static final String PREFS = "device_id_prefs";
    private static final String KEY = "device_id";

    public static synchronized String getDeviceId(Context context) {
        String id = DeviceUtils.getDeviceId(context);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        id = prefs.getString(KEY, null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, id).apply();
        }
        return id;
    }
}
