// Stands in for the AMap location SDK's options (com.amap.api.location.AMapLocationClientOption); see AMapLocationClient.
package com.amap.api.location;

/**
 * How a client locates: once or continuously, and whether the last known fix may answer at once.
 * The defaults are the SDK's: continuous, cache allowed.
 */
public class AMapLocationClientOption {

    private boolean onceLocation;
    private boolean locationCacheEnable = true;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public void setLocationCacheEnable(boolean locationCacheEnable) {
        this.locationCacheEnable = locationCacheEnable;
    }

    public boolean isLocationCacheEnable() {
        return locationCacheEnable;
    }
}
