/*
 * Builds URIs that open route navigation in external map apps, and checks whether those apps are
 * installed. Each short navigation method fills in defaults and delegates to its full version: the
 * calling package as source, and GCJ-02 coordinates for the baidumap form. The full version builds
 * a Uri, puts it on a new Intent and starts it from the given Context. Neither method catches the
 * ActivityNotFoundException that startActivity throws when nothing handles the Intent, so the
 * exists methods below are the way to test first.
 */
package com.lorrorex.courser.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class MapJumper {

    private static final String PACKAGE_NAME_AMAP = "com.autonavi.minimap";
    private static final String PACKAGE_NAME_BAIDU_MAP = "com.baidu.BaiduMap";

    /**
     * Values sent as the coord_type query parameter; the trailing comments name each coordinate
     * system.
     */
    public static final String COORD_TYPE_BD09LL = "bd09ll";// 百度经纬度坐标
    public static final String COORD_TYPE_WGS84 = "wgs84";// GPS经纬度
    public static final String COORD_TYPE_GCJ02 = "gcj02";// 国测局经纬度坐标
    public static final String COORD_TYPE_BD09MC = "bd09mc"; // 百度米制坐标

    /**
     * Source-retention marker with no members: the compiler discards it and nothing limits callers
     * to the four constants above.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface CoordType {
    }

    public static void skipBaiDuNav(Context context, LatLng endLatLng) {
        skipBaiDuNav(context, endLatLng, COORD_TYPE_GCJ02, context.getPackageName());
    }

    public static void skipBaiDuNav(Context context, LatLng endLatLng, @CoordType String coordType, String src) {
        // A null or empty coordType falls back to GCJ-02, so the URI always carries a coord_type
        // value.
        if (TextUtils.isEmpty(coordType)) {
            coordType = COORD_TYPE_GCJ02;
        }
        Intent intent = new Intent();
        // Latitude comes first, then longitude, joined by a comma: LatLng(39.9, 116.4) gives
        // destination=39.9,116.4 on the baidumap scheme with map as authority and direction as
        // path.
        Uri data = new Uri.Builder().scheme("baidumap").authority("map").path("direction").appendQueryParameter("destination", String.format("%s,%s", endLatLng.latitude, endLatLng.longitude)).appendQueryParameter("coord_type", coordType).appendQueryParameter("src", src).build();
        intent.setData(data);
        context.startActivity(intent);
    }

    /* *****高德路线****** */
    public static void skipAMapNav(Context context, LatLng endLatLng) {
        skipAMapNav(context, endLatLng, context.getPackageName());
    }

    public static void skipAMapNav(Context context, LatLng endLatLng, String src) {
        Uri data = new Uri.Builder().scheme("amapuri").authority("route").appendQueryParameter("sourceApplication", src)
                .appendQueryParameter("dlat", String.valueOf(endLatLng.latitude))
                .appendQueryParameter("dlon", String.valueOf(endLatLng.longitude))
                .appendQueryParameter("dev", "0")
                .appendQueryParameter("t", "0")
                .build();// 路线
        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Unlike the baidumap method, this Intent is pinned to one package, so only that app can
        // receive it; dev and t are always sent as "0".
        intent.setPackage(PACKAGE_NAME_AMAP);
        intent.setData(data);
        context.startActivity(intent);
    }

    public static boolean isBaiDuMapExists(Context context) {
        return isAppExit(context, PACKAGE_NAME_BAIDU_MAP);
    }

    public static boolean isAMapExists(Context context) {
        return isAppExit(context, PACKAGE_NAME_AMAP);
    }

    /**
     * Walks every installed application and compares package names with an exact, case-sensitive
     * equals. Null names are skipped, and an empty list returns false.
     */
    private static boolean isAppExit(Context context, String packageName) {
        List<ApplicationInfo> packages = context.getPackageManager().getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName != null && packageInfo.packageName.equals(packageName))
                return true;
        }
        return false;
    }

    /**
     * Mutable holder passed straight into the URIs, so its values must already be in the
     * coordinate system the URI declares.
     */
    public static final class LatLng {
        public double latitude;
        public double longitude;

        public LatLng(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }
}
