// Stands in for the AMap location SDK's listener (com.amap.api.location.AMapLocationListener); see AMapLocationClient.
package com.amap.api.location;

/**
 * Receives each result of an {@link AMapLocationClient}: a fix, or an error code.
 */
public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
