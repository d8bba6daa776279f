/*
 * Reads identifiers, network addresses, screen size, storage space, CPU count and app version from
 * system services, settings, hidden platform APIs and sysfs files. It also converts between dp and
 * px and shows or hides the system bars. Each method is a standalone static lookup. getDeviceId,
 * getSimSerialNumber, getAndroidID and getSDcardID are synchronized on the class, so only one of
 * them runs at a time. Many lookups catch failures and return null, an empty string or a fixed
 * default instead of throwing.
 */
package com.lorrorex.courser.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Point;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.config.AuditConfigManager;
import com.lorrorex.courser.util.file.FileUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.regex.Pattern;
import com.lorrorex.base.util.MyLogger;

/**
 * 获取设备信息的工具方法
 */
public final class DeviceUtils {
    /**
     * 检查是否存在SD卡
     *
     * @return
     */
    public static boolean isExitsSdcard() {
        // True only for the mounted read-write state; MEDIA_MOUNTED_READ_ONLY and every other
        // state give false.
        return Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * @param context
     * @return
     * @Description: 获取设备的ID
     */
    public synchronized static String getDeviceId(Context context) {
        if (context == null) {
            return "";
        }
        String deviceId = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // When the default telephony service is missing or reports an empty ID, a second
            // service named phone1 is queried. A SecurityException from either call lands in the
            // catch below.
            if (tm == null || TextUtils.isEmpty(tm.getDeviceId())) {
                tm = (TelephonyManager) context.getSystemService("phone1");
            }
            deviceId = tm != null ? tm.getDeviceId() : null;
            // The literal text null, in any letter case, also counts as no ID.
            if (TextUtils.isEmpty(deviceId) || "null".equalsIgnoreCase(deviceId)) {
                if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
                    String deviceFilerDir = Environment.getExternalStorageDirectory().getPath() + "/courser/user";
                    File dirPath = new File(deviceFilerDir);
                    // A file already in the directory is reused by name, so later calls return the
                    // same ID while it exists. With several files the first one listed wins, and
                    // listFiles gives no order guarantee.
                    if (dirPath.exists() && dirPath.isDirectory() && dirPath.listFiles() != null && dirPath.listFiles().length > 0) {
                        deviceId = (dirPath.listFiles())[0].getName();
                    } else {
                        // A new ID joins ANDROID_ID, the current time in ms and a random number
                        // from 0 to 9,999,999, then URL-encodes the result so it forms a single
                        // file name.
                        deviceId = URLEncoder.encode(DeviceUtils.getAndroidID(context) + System.currentTimeMillis() + (int) (Math.random() * 10000000), "utf-8");
                        if (dirPath.exists()) {
                            File file = new File(deviceFilerDir + "/" + deviceId);
                            file.createNewFile();
                            AuditConfigManager.getInstance(context).saveDeviceId(deviceId);
                        } else {
                            // The directory is created first so createNewFile has a parent. Both
                            // branches then record the same ID as a marker file and through
                            // AuditConfigManager.
                            dirPath.mkdirs();
                            File file = new File(deviceFilerDir + "/" + deviceId);
                            file.createNewFile();
                            AuditConfigManager.getInstance(context).saveDeviceId(deviceId);
                        }
                    }
                } else {
                    // Without mounted external storage a fixed placeholder string is returned and
                    // nothing is stored.
                    deviceId = "unknownandroiddevice";
                }
            }
        } catch (Exception e) {
            // An ID obtained before the failure is kept. An exception during file creation
            // therefore still returns the newly generated ID, possibly without the marker file or
            // the saved copy.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = "unknownandroiddevice";
            }
        }
        return deviceId;
    }

    /**
     * @param context
     * @return
     * @Description: 获取SimSerialNumber
     */
    public synchronized static String getSimSerialNumber(Context context) {
        if (context == null) {
            return "";
        }
        String simeId;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        simeId = tm.getSimSerialNumber();
        return simeId;
    }

    /**
     * @param context
     * @return
     * @Description: 获取 device 的 ANDROID_ID
     */
    public synchronized static String getAndroidID(Context context) {
        // Read from Settings.Secure and can be null, which the string concatenation in getDeviceId
        // turns into the text null.
        String mAndroidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        return mAndroidId;
    }

    /**
     * 获取系统的版本
     */
    public static String getOSversion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取手机的品牌
     */
    public static String getManufacturer() {
        return android.os.Build.MANUFACTURER;
    }

    /**
     * 获取手机的型号
     */
    public static String getModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 获取 serialNumber
     */
    public static String getSerialNumber() {
        try {

            // SystemProperties is not a public API, so it is reached by reflection. get is static,
            // so the receiver passed to invoke is ignored, and any failure gives null.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", new Class[]{String.class});
            return (String) get.invoke(c, new Object[]{"ro.serialno"});
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取SD卡id
     */

    public synchronized static String getSDcardID() {
        String MMCId = null;
        try {
            String cmd = "";
            String[] mmcType = {"/sys/block/mmcblk0",
                    "/sys/block/mmcblk1", "/sys/block/mmcblk2"};
            // The three block devices are tried in order and the first non-empty cid line wins;
            // null means none gave one.
            for (String type : mmcType) {
                File f = new File(type);
                if (f.exists() && f.isDirectory()) {
                    // 如果SD卡信息能够读取出来，赋值MMC_ID变量
                    cmd = "cat " + type + "/device/cid";

                    Process process = Runtime.getRuntime().exec(cmd);
                    BufferedReader in = new BufferedReader(
                            new InputStreamReader(process.getInputStream()));
                    String line;
                    // Closing the reader and destroying the process in finally releases both even
                    // when readLine throws.
                    try {
                        line = in.readLine();
                    } finally {
                        in.close();
                        process.destroy();
                    }
                    if (!TextUtils.isEmpty(line)) {
                        MMCId = line;
                        break;
                    }
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return MMCId;
    }

    /**
     * @param ctx 上下文
     * @return String MAC地址, 失败返回null
     * @desc 获取设备MAC地址:
     */
    public static String getMac(Context ctx) {
        if (ctx == null)
            return "";
        String macAddress = null;
        try {
            WifiManager wifiMan = (WifiManager) ctx.getSystemService(Context.WIFI_SERVICE);
            if (wifiMan != null) {
                WifiInfo wifiInfo = wifiMan.getConnectionInfo();
                // Returns null when there is no Wi-Fi manager, connection info or MAC, and an
                // empty string only for a null context.
                if (wifiInfo != null && wifiInfo.getMacAddress() != null)
                    return wifiInfo.getMacAddress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return macAddress;
    }

    /**
     * 获取该设备的DPI宽度和高度
     */
    public static Point getScreenMetrics(Context context) {
        // These are the application display metrics, which can be smaller than the physical
        // screen; getRealScreenSize below reports the full size.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        return new Point(w_screen, h_screen);
    }

    /**
     * 获取该设备屏幕的真实尺寸
     */
    public static Point getRealScreenSize(Context context) {
        WindowManager mWm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point mPoint = new Point();
        // getRealSize exists from API 17; earlier versions fall back to getSize, which may leave
        // out the system bar areas.
        if (Build.VERSION.SDK_INT >= 17)
            mWm.getDefaultDisplay().getRealSize(mPoint);
        else
            mWm.getDefaultDisplay().getSize(mPoint);
        return mPoint;
    }

    public static String getWifiBSSID(Context ctx) {
        String bssid = null;
        if (ctx != null) {
            WifiManager wifiMan = (WifiManager) ctx.getSystemService(
                    Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();
            if (wifiInfo != null) {
                bssid = wifiInfo.getBSSID();
            }
        }
        return bssid;
    }

    /**
     * 获得IP地址
     */
    public static String getIpAddress(Context ctx) {
        String ipAddress = "";

        try {
            WifiManager wifiMan = (WifiManager) ctx.getSystemService(
                    Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();
            // Any failure, including a null context or missing Wi-Fi service, gives an empty
            // string. Formatter.formatIpAddress turns the packed int into dotted form.
            int ipAddr = wifiInfo.getIpAddress();
            // 转换为可识别的ip地址
            ipAddress = Formatter.formatIpAddress(ipAddr);
        } catch (Exception e) {

        }

        return ipAddress;
    }

    /**
     * 获取当前局域网IP
     *
     * @return
     */
    public static String getLocalIpAddress() {

        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Returns the first non-loopback IPv4 address in interface enumeration order,
                    // skipping IPv6; no match or an error gives an empty string.
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress().toString();
                    }
                }

            }
        } catch (Exception e) {
        }
        return "";

    }

    /**
     * @param context
     * @return 当前版本
     * @desc 获取应用程序版本名称
     */
    public static String getPackageVersion(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String version_name = null;
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            version_name = packInfo.versionName;

        } catch (NameNotFoundException e) {
            // If the package lookup fails, the version name comes from the bundled
            // app_version_name string resource instead.
            version_name = context.getResources().getString(
                    R.string.app_version_name);
        }
        return version_name;
    }

    /**
     * 获取系统设置的屏幕关闭时间
     *
     * @return 毫秒
     */
    public static int getScreenOffTimeOut(Context context) {
        // The value is in milliseconds, and 15,000 is kept when the setting does not exist.
        int screenOffTimeout = 15 * 1000; // 15 seconds default
        try {
            screenOffTimeout = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return screenOffTimeout;
    }

    /**
     * 屏幕是否开启
     *
     * @return
     */
    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm.isScreenOn();
    }


    /**
     * @return 获取设备上cpu核心数
     */
    public static int getCPUNumCores() {
        // Pattern.matches needs the whole name to be cpu plus one or more digits. For example,
        // cpu0 through cpu7 give 8, and entries such as cpufreq are skipped.
        FileFilter CpuFilter = new FileFilter() {
            @Override
            public boolean accept(File file) {
                // Check if filename is "cpu", followed by a single digit number
                return Pattern.matches("cpu[0-9]+", file.getName());
            }
        };
        // Stays 1 when the directory cannot be listed or listing returns null.
        int mNumCpuCores = 1;
        try {
            // Get directory containing CPU info
            File dir = new File("/sys/devices/system/cpu/");
            // Filter to only list the devices we care about
            File[] files = dir.listFiles(CpuFilter);
            if (files != null) {
                mNumCpuCores = files.length;
            }
        } catch (Exception e) {
            // Return 1 to avoid crashing
        }
        return mNumCpuCores;
    }

    /**
     * @return 外部存储是否可用
     */
    public static boolean externalMemoryAvailable() {
        return Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }

    /**
     * @return 可用的外部存储空间
     */
    public static long getAvailableExternalMemorySize() {
        // Returns 0 when external storage is not mounted. Otherwise it keeps the largest free
        // space of any single volume, not the sum.
        long memorySize = 0;
        if (externalMemoryAvailable()) {
            try {
                StorageManager sm = (StorageManager) CourserApplication.getInstance().getSystemService(Context.STORAGE_SERVICE);
                // getVolumePaths is a hidden StorageManager method reached by reflection. If it or
                // any StatFs call fails, the catch measures only the primary external storage
                // directory.
                Method getVolumePathsMethod = sm.getClass().getMethod("getVolumePaths");
                String[] paths = (String[]) getVolumePathsMethod.invoke(sm);
                for (String path : paths) {
                    StatFs stat = new StatFs(path);
                    // Block size and count are held in long before multiplying, as the fallback
                    // does with its cast, so volumes over 2 GB do not overflow int.
                    long blockSize = stat.getBlockSize();
                    long availableBlocks = stat.getAvailableBlocks();
                    if (availableBlocks * blockSize > memorySize) {
                        memorySize = availableBlocks * blockSize;
                    }
                }
            } catch (Exception e) {
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                memorySize = (long) stat.getBlockSize() * stat.getAvailableBlocks();
            }
            MyLogger.i("memorySize", FileUtil.formetFileSize(memorySize));
        }
        return memorySize;
    }

    /**
     * @param context
     * @return 存储根目录
     */
    public static String getRootFilePath(Context context) {
        if (externalMemoryAvailable()) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            // Without external storage the path is built from the data directory, then /data/,
            // then the package name.
            return Environment.getDataDirectory().getAbsolutePath() + "/data/" + context.getPackageName();
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to nearest. For example, at
        // density 2.75, 10 dp is 27.5 and becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 100 px at density 3.0 is 33.3 dp and becomes 33.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 设置全屏显示（系统UI不占空间，全屏）
     */
    public static void hideSystemUI(View view) {
        // Flags are added by API level. The layout flags keep content laid out as if the bars were
        // hidden. On API 19 and later, immersive sticky lets a swipe reveal the bars briefly
        // without clearing the flags.
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        if (Build.VERSION.SDK_INT >= 16) {
            uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (Build.VERSION.SDK_INT >= 19) {
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        view.setSystemUiVisibility(uiOptions);
    }

    /**
     * 显示状态栏和导航栏
     */
    public static void showSystemUI(View view) {

        // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every flag set by hideSystemUI in one call.
        int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
        view.setSystemUiVisibility(uiOptions);
    }
}
