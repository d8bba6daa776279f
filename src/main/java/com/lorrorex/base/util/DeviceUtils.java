/*
 * Static helpers that read device, screen, network and package facts from Android services, Build
 * fields and /proc files, and convert between dp, sp and px. getDeviceId, getIpAddress,
 * getLocalIpAddress, getDNS and getPackageVersion return an empty string instead of throwing when
 * their lookup fails. getKernelVersion and getDeviceCPU fall back to os.version or Build.HARDWARE.
 * The display, unit-conversion and status-bar methods use the Context without a check, so they
 * need a non-null one.
 */
package com.lorrorex.base.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

/**
 * 获取设备信息的工具方法
 */
public final class DeviceUtils {

    /**
     * Private constructor: the class has only static methods.
     */
    private DeviceUtils() {
    }

    /**
     * 检查是否存在SD卡
     */
    public static boolean isExitsSdcard() {
        // True only when external storage is mounted read-write; MEDIA_MOUNTED_READ_ONLY gives
        // false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * True when this device is the given manufacturer and model (case ignored).
     */
    public static boolean isPhone(String manufacturer, String model) {
        // Null arguments give false rather than throwing, and both the manufacturer and the model
        // must match.
        return manufacturer != null && manufacturer.equalsIgnoreCase(Build.MANUFACTURER)
                && model != null && model.equalsIgnoreCase(Build.MODEL);
    }

    /**
     * The device's Android id, or "" when it has none.
     */
    public static String getDeviceId(Context context) {
        String id = null;
        if (context != null) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Settings.Secure can return null; mapping null to an empty string lets callers test with
        // isEmpty.
        return id == null ? "" : id;
    }

    /**
     * Width of the display area in pixels.
     */
    public static int getDisplayWidth(Context context) {
        // Reads the context's display metrics, which can leave out the system bars.
        // getRealScreenSize gives the full panel.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Height of the display area in pixels.
     */
    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取该设备屏幕的真实尺寸（含系统栏）
     */
    public static Point getRealScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // Without a WindowManager it falls back to the resource metrics, which can be smaller than
        // the real size.
        if (wm == null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            point.set(dm.widthPixels, dm.heightPixels);
        } else {
            // getRealSize includes the status and navigation bars.
            wm.getDefaultDisplay().getRealSize(point);
        }
        return point;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimension by name. getIdentifier returns 0 when the name is not
        // found, so the result is 0 then.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 获得WiFi的IP地址
     */
    public static String getIpAddress(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            return Formatter.formatIpAddress(info.getIpAddress());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取当前局域网IP
     */
    public static String getLocalIpAddress() {
        try {
            // Returns the first non-loopback IPv4 address in the order the interfaces are
            // enumerated, so with several networks up the result depends on that order. IPv6
            // addresses are skipped.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> addrs = intf.getInetAddresses(); addrs.hasMoreElements(); ) {
                    InetAddress address = addrs.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // no interface readable
        }
        // Reached when no such address exists or the interfaces cannot be read.
        return "";
    }

    /**
     * The DNS servers of the active network, comma separated, or "".
     */
    public static String getDNS(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null active network or null link properties gives an empty string.
            Network network = cm.getActiveNetwork();
            LinkProperties lp = network == null ? null : cm.getLinkProperties(network);
            if (lp == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            // Joins the addresses with commas and no spaces; for example, two servers give
            // "first,second".
            for (InetAddress dns : lp.getDnsServers()) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(dns.getHostAddress());
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * @desc 获取应用程序版本名称
     */
    public static String getPackageVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName can be null when the manifest sets none, so a null result is possible.
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 内核版本 (/proc/version)
     */
    public static String getKernelVersion() {
        String version = readFirstLine("/proc/version");
        // Used when /proc/version is unreadable or empty. It falls back to the os.version system
        // property, and to an empty string if that is unset.
        return version.isEmpty() ? System.getProperty("os.version", "") : version;
    }

    /**
     * CPU 型号 (the Hardware line of /proc/cpuinfo, else the board)
     */
    public static String getDeviceCPU() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Takes the first line that starts with Hardware or model name, whichever comes
                // first in the file, and trims the text after the colon. For example, "Hardware :
                // abc" gives "abc".
                if (line.startsWith("Hardware") || line.startsWith("model name")) {
                    int colon = line.indexOf(':');
                    return colon >= 0 ? line.substring(colon + 1).trim() : line.trim();
                }
            }
        } catch (Exception e) {
            // unreadable
        }
        // Used when the file cannot be read or has neither line.
        return Build.HARDWARE;
    }

    /**
     * The ABIs this device supports, best first.
     */
    public static List<String> getDeviceCPUAbi() {
        // Copies into a new ArrayList, so callers can change the list without touching
        // Build.SUPPORTED_ABIS.
        return new ArrayList<>(Arrays.asList(Build.SUPPORTED_ABIS));
    }

    /**
     * 总内存, formatted (e.g. "3.8 GB").
     */
    public static String getTotalRam(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // Without an ActivityManager, totalMem stays 0 and the result is zero bytes formatted.
        if (am != null) {
            am.getMemoryInfo(info);
        }
        return Formatter.formatFileSize(context, info.totalMem);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative values to the nearest integer. For
        // example, 10 dp at density 2.75 is 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding: 28 px at density 2.75 is about 10.18, plus 0.5, cast to 10 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font scale, so sp results change with the system font
        // size setting, unlike dip2px.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 设置全屏显示（系统UI不占空间，全屏）
     */
    public static void hideSystemUI(View view) {
        // Hides both bars and lays content out behind them. IMMERSIVE_STICKY lets a swipe show the
        // bars briefly without clearing these flags.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        view.setSystemUiVisibility(uiOptions);
    }

    /**
     * 显示状态栏和导航栏
     */
    public static void showSystemUI(View view) {
        // Clears every flag that hideSystemUI set, including the layout flags, so content is laid
        // out inside the bars again.
        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /**
     * Returns only the first line, trimmed. An empty file or any read error gives an empty string.
     */
    private static String readFirstLine(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line = reader.readLine();
            return line == null ? "" : line.trim();
        } catch (Exception e) {
            return "";
        }
    }
}
