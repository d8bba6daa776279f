// Stands in for the AMap location SDK's client (com.amap.api.location.AMapLocationClient, com.amap.api:location).
// The served SDK locates through AMap's servers from the phone's cell towers and Wi-Fi networks and needs an AMap
// key; neither can be had here, where it answers every request of the app with error 13. This client takes the
// fix from the platform's LocationManager (its GPS and network providers) instead.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Locates through the platform's providers and reports each fix, or an error code, to its listeners
 * on the thread that created it (the main thread when that one has no looper).
 */
public class AMapLocationClient {

    /** The SDK's default interval between continuous fixes, in ms. */
    private static final long INTERVAL = 2000;

    private final Context context;
    private final Handler handler;
    private final List<AMapLocationListener> listeners = new CopyOnWriteArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(new AMapLocation(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * Asks every enabled provider the app may use for updates. Without location permission, or with
     * every provider off, the listeners get error 12 instead.
     */
    public void startLocation() {
        stopLocation();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        if (granted(Manifest.permission.ACCESS_FINE_LOCATION) && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if ((granted(Manifest.permission.ACCESS_FINE_LOCATION) || granted(Manifest.permission.ACCESS_COARSE_LOCATION))
                && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        if (providers.isEmpty()) {
            final AMapLocation failure = new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION,
                    "no location permission, or location is switched off");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    report(failure);
                }
            });
            return;
        }
        started = true;
        if (option.isLocationCacheEnable()) {
            Location last = null;
            for (String provider : providers) {
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            }
            if (last != null) {
                final AMapLocation cached = new AMapLocation(last);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (started) {
                            report(cached);
                        }
                    }
                });
            }
        }
        for (String provider : providers) {
            manager.requestLocationUpdates(provider, INTERVAL, 0, platformListener, handler.getLooper());
        }
    }

    /** Stops asking the providers; listeners stay registered for a later start. */
    public void stopLocation() {
        started = false;
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(platformListener);
    }

    /** Stops asking the providers and lets go of every listener; the client is not used again. */
    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    /** Hands a result to the listeners; a once-only client stops at its first result. */
    private void report(AMapLocation location) {
        if (option.isOnceLocation()) {
            stopLocation();
        }
        for (AMapLocationListener listener : listeners) {
            listener.onLocationChanged(location);
        }
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }
}
