/*
 * Launches external map apps to route to a coordinate. isAmapInstalled and isBaiduMapInstalled
 * scan the installed application list for each app's package name. The open methods build a
 * deep-link URI from a Coordinate and start an activity with it, so callers are expected to check
 * installation first. The variants without a source argument pass this app's package name as the
 * caller and, for Baidu, the GCJ-02 coordinate type.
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

/**
 * 地图相关的工具
 */
public class MapNavigationUtils {

    /**
     * 高德地图包名
     */
    private static final String AMAP_PACKAGE = "com.autonavi.minimap";
    /**
     * 百度地图包名
     */
    private static final String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";

    /**
     * Coordinate system names sent as Baidu's coord_type parameter; GCJ-02 is the fallback when
     * none is given.
     */
    public static final String COORD_TYPE_GCJ02 = "gcj02";
    public static final String COORD_TYPE_WGS84 = "wgs84";
    public static final String COORD_TYPE_BD09LL = "bd09ll";
    public static final String COORD_TYPE_BD09MC = "bd09mc";

    /**
     * 判断是否有高德地图
     */
    public static boolean isAmapInstalled(Context context) {
        return isPackageInstalled(context, AMAP_PACKAGE);
    }

    /**
     * 判断应用是否安装
     *
     * @param context
     * @param packageName
     * @return
     */
    private static boolean isPackageInstalled(Context context, String packageName) {
        // Scans every installed application on each call; flag 0 requests no extra metadata.
        List<ApplicationInfo> installedApplications = context.getPackageManager()
                .getInstalledApplications(0);
        for (ApplicationInfo app : installedApplications) {
            if (app.packageName != null && app.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否有百度地图
     */
    public static boolean isBaiduMapInstalled(Context context) {
        return isPackageInstalled(context, BAIDU_MAP_PACKAGE);
    }

    /**
     * 打开高德地图导航，调用方为本应用
     */
    public static void openNavigation(Context context, Coordinate target) {
        openAmapRoute(context, target, context.getPackageName());
    }

    /**
     * 打开高德地图导航
     *
     * @param context
     * @param target
     * @param sourceApp 调用方
     */
    public static void openAmapRoute(Context context, Coordinate target, String sourceApp) {
        Uri uri = new Uri.Builder()
                .scheme("amapuri")
                .authority("route")
                .appendQueryParameter("sourceApplication", sourceApp)
                .appendQueryParameter("dlat", String.valueOf(target.latitude))
                .appendQueryParameter("dlon", String.valueOf(target.longitude))
                .appendQueryParameter("dev", "0")
                .appendQueryParameter("t", "0")
                .build();
        Intent intent = new Intent();
        intent.addCategory("android.intent.category.DEFAULT");
        // Restricting the intent to the AMap package means startActivity throws
        // ActivityNotFoundException when that app is absent.
        intent.setPackage(AMAP_PACKAGE);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * 打开百度导航
     *
     * @param target
     */
    public static void openBaiduNavigation(Context context, Coordinate target) {
        openBaiduMapDirection(context, target, MapNavigationUtils.COORD_TYPE_GCJ02, context.getPackageName());
    }

    /**
     * 打开百度地图导航
     *
     * @param context
     * @param target
     * @param coordType 坐标系，为空时使用 {@link MapNavigationUtils#COORD_TYPE_GCJ02}
     * @param src       调用方
     */
    public static void openBaiduMapDirection(Context context, Coordinate target, String coordType, String src) {
        // A null or empty coordType falls back to GCJ-02.
        if (TextUtils.isEmpty(coordType)) {
            coordType = COORD_TYPE_GCJ02;
        }
        Intent intent = new Intent();
        // No package is set, so any app handling the baidumap scheme can take the intent. The
        // destination is latitude then longitude, so Coordinate(31.2, 121.5) becomes 31.2,121.5.
        intent.setData(Uri.parse("baidumap://map/direction")
                .buildUpon()
                .appendQueryParameter("destination", String.format("%s,%s", target.latitude, target.longitude))
                .appendQueryParameter("coord_type", coordType)
                .appendQueryParameter("src", src)
                .build());
        context.startActivity(intent);
    }

    /**
     * 坐标系类型
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface CoordType {
    }

    /**
     * 坐标
     */
    public static final class Coordinate {
        /**
         * Latitude comes first, matching the constructor's argument order.
         */
        public double latitude;
        public double longitude;

        public Coordinate(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }


}
