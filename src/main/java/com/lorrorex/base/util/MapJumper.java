/*
 * Detects whether either of two map apps is installed by scanning the installed-application list.
 * It opens route navigation in them through their custom URI schemes. The two-argument skip
 * methods fill in the caller's own package name as the source, and for the second app they also
 * use the gcj02 coordinate type.
 */
package com.lorrorex.base.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class MapJumper {

    // 高德地图 包名
    private static final String PACKAGE_NAME_AMAP = "com.autonavi.minimap";

    // 百度地图 包名
    private static final String PACKAGE_NAME_BAIDU_MAP = "com.baidu.BaiduMap";

    // 世界标准地理坐标系
    public static final String COORD_TYPE_WGS84 = "wgs84";

    // 国测局加密地理坐标系
    public static final String COORD_TYPE_GCJ02 = "gcj02";

    // 百度墨卡托坐标系
    public static final String COORD_TYPE_BD09MC = "bd09mc";

    // 百度经纬度坐标系
    public static final String COORD_TYPE_BD09LL = "bd09ll";

    /**
     * Source-retained StringDef: lint limits arguments to the four constants, but nothing is
     * checked at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef(value = {COORD_TYPE_BD09LL, COORD_TYPE_BD09MC, COORD_TYPE_GCJ02, COORD_TYPE_WGS84})
    @interface CoordType {
    }

    /**
     * Plain mutable holder; the skip methods send latitude and longitude as given, with no
     * conversion between coordinate systems.
     */
    public static final class LatLng {

        public double latitude;
        public double longitude;

        public LatLng(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /**
     * 是否安装了高德地图
     */
    public static boolean isAMapExists(Context context) {
        return isAppExit(context, PACKAGE_NAME_AMAP);
    }

    /**
     * 判断目标应用是否安装
     */
    private static boolean isAppExit(Context context, String packageName) {
        List<ApplicationInfo> packages;
        PackageManager pm = context.getPackageManager();
        // 获取所有已安装的应用列表
        packages = pm.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            String appPkgName = packageInfo.packageName;
            if (appPkgName != null && appPkgName.equals(packageName))
                return true;
        }
        return false;
    }

    /**
     * 是否安装了百度地图
     */
    public static boolean isBaiDuMapExists(Context context) {
        return isAppExit(context, PACKAGE_NAME_BAIDU_MAP);
    }

    /**
     * 请确认相应 apk 已安装
     */
    public static void skipAMapNav(Context context, LatLng gcjLatLng) {
        skipAMapNav(context, gcjLatLng, context.getPackageName());
    }

    /**
     * 默认 gcj02
     */
    public static void skipBaiDuNav(Context context, LatLng gcjLatLng) {
        skipBaiDuNav(context, gcjLatLng, COORD_TYPE_GCJ02, context.getPackageName());
    }

    /**
     * @param sourceApplication 填包名
     */
    public static void skipAMapNav(Context context, LatLng gcjLatLng, String sourceApplication) {
        Uri externalLink =
                new Uri.Builder().scheme("amapuri").authority("route")
                        .appendQueryParameter("sourceApplication", sourceApplication)
                        .appendQueryParameter("dlat", String.valueOf(gcjLatLng.latitude))
                        .appendQueryParameter("dlon", String.valueOf(gcjLatLng.longitude))
                        .appendQueryParameter("dev", "0")
                        .appendQueryParameter("t", "0")
                        .build();
        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The intent is restricted to this package, so startActivity throws
        // ActivityNotFoundException when that app is not installed.
        intent.setPackage(PACKAGE_NAME_AMAP);
        intent.setData(externalLink);
        context.startActivity(intent);
    }

    /**
     * @param coordType         默认 gcj02
     * @param sourceApplication 填包名
     */
    public static void skipBaiDuNav(Context context, LatLng gcjLatLng, @CoordType String coordType, String sourceApplication) {
        // A null or empty coordinate type falls back to gcj02, which also covers callers that
        // bypass the annotation.
        if (TextUtils.isEmpty(coordType)) {
            coordType = COORD_TYPE_GCJ02;
        }
        Intent intent = new Intent();
        // No package is set, so any app registered for this scheme can handle the intent, and
        // startActivity throws ActivityNotFoundException if none is. The destination joins the
        // doubles' string forms, so 39.9 and 116.4 become "39.9,116.4".
        intent.setData(new Uri.Builder()
                .scheme("baidumap")
                .authority("map")
                .path("direction")
                .appendQueryParameter("destination", String.format("%s,%s", gcjLatLng.latitude, gcjLatLng.longitude))
                .appendQueryParameter("coord_type", coordType)
                .appendQueryParameter("src", sourceApplication)
                .build());
        context.startActivity(intent);
    }
}
