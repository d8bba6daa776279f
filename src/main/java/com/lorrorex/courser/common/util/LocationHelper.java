/*
 * Singleton wrapper around the AMap location SDK that fetches the device position once and caches
 * it. requestLocation answers from the cache after a previous successful fix. Otherwise it starts
 * a one-shot request whose listener stores the result, calls back and detaches itself. Both coarse
 * and fine location permissions must be granted, or the request fails at once with code -500.
 */
package com.lorrorex.courser.common.util;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lorrorex.base.BaseApplication;

public class LocationHelper {
    private static final LocationHelper INSTANCE = new LocationHelper();
    private AMapLocationClient locationClient;
    /**
     * Set only by a successful fix; once set, later requests return it without querying the SDK
     * again.
     */
    private LocationInfo lastLocation;

    public static class LocationInfo {
        public String adCode;
        public String cityCode;
        public double longitude;
        public double latitude;

        private LocationInfo(String adCode, String cityCode, double longitude, double latitude) {
            this.adCode = adCode;
            this.cityCode = cityCode;
            this.longitude = longitude;
            this.latitude = latitude;
        }

        public static LocationInfo create(String adCode, String cityCode, double longitude, double latitude) {
            return new LocationInfo(adCode, cityCode, longitude, latitude);
        }
    }

    public interface LocationCallback {
        void onLocationSuccess(LocationInfo info);
        void onError(int errorCode, String errorMsg);
    }

    private LocationHelper() {
    }

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    @Nullable
    public LocationInfo getLastLocation() {
        return lastLocation;
    }

    public boolean hasLocationPermission() {
        // Both permissions must be granted; missing either one counts as no permission.
        return androidx.core.content.ContextCompat.checkSelfPermission(BaseApplication.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && androidx.core.content.ContextCompat.checkSelfPermission(BaseApplication.getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void requestLocation(LocationCallback callback) {
        if (!hasLocationPermission()) {
            if (callback != null) {
                // Without permission the cache is dropped, but only when a callback was supplied,
                // and the error reuses the -500 code also used for a null result.
                lastLocation = null;
                callback.onError(-500, "AMapLocation is null");
            }
            return;
        }
        if (lastLocation != null) {
            if (callback != null) {
                callback.onLocationSuccess(lastLocation);
            }
            return;
        }

        // The client is created lazily and reused, while a new option and listener are installed
        // on each request.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(BaseApplication.getContext());
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        // One-shot mode with the SDK cache disabled, so the listener gets a single fresh fix.
        option.setOnceLocation(true);
        option.setLocationCacheEnable(false);
        locationClient.setLocationOption(option);
        AMapLocationListener listener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                if (amapLocation != null) {
                    // Error code 0 marks success; any other code goes to onError with the SDK's
                    // message and leaves the cache unchanged.
                    if (amapLocation.getErrorCode() == 0) {
                        lastLocation = LocationInfo.create(amapLocation.getAdCode(), amapLocation.getCityCode(),
                                amapLocation.getLongitude(), amapLocation.getLatitude());
                        if (callback != null) {
                            callback.onLocationSuccess(lastLocation);
                        }
                    } else if (callback != null) {
                        callback.onError(amapLocation.getErrorCode(), amapLocation.getErrorInfo());
                    }
                } else if (callback != null) {
                    callback.onError(-500, "AMapLocation is null");
                }
                // Stopping and unregistering after the first result, success or failure, keeps one
                // request from delivering later callbacks.
                locationClient.stopLocation();
                locationClient.unRegisterLocationListener(this);
            }
        };
        locationClient.setLocationListener(listener);
        locationClient.startLocation();
    }
}
