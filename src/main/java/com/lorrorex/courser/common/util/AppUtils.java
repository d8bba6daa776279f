/*
 * Static helpers for an Android app: building the HTTP header map sent with requests, reading
 * package, device and manifest data, opening system settings screens, toggling fullscreen and
 * status bar flags, and making external-storage file paths. getRequestHeaders is the main
 * composite. It joins user-agent, login token, grade-based user info, device info and client info,
 * each built by a private helper from global singletons (the BaseApplication context, Session,
 * SessionState and DeviceUtils). Grade resolution flows from getGrade to getGradeLevel, turning a
 * stored grade digit into an s1 to s3 label. No state is kept beyond the one constant, and values
 * are read again on each call.
 */
package com.lorrorex.courser.common.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.InputDevice;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.session.SessionState;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * app工具类
 */
public class AppUtils {

    /**
     * Manifest meta-data name read by getChannelId; its value becomes the channel field of the
     * appInfo header.
     */
    private static final String UMENG_CHANNEL_KEY = "UMENG_CHANNEL";

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    private static String getDeviceModel() {
        return DeviceUtils.getModel();
    }

    /**
     * Returns an empty string, not null, when external storage isn't mounted, so callers must
     * check for emptiness before opening the path.
     */
    public static String getRawAudioPath() {
        String path = "";
        if (isExternalStorageMounted()) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/RawAudio.raw";
        }
        return path;
    }

    /**
     * Headers are rebuilt on every call. Only a logged-in session with non-null user info adds the
     * token and a userInfo carrying leId. Otherwise userInfo holds the grade alone, e.g.
     * "grade:s3" for a guest with no stored grade. That null check is what lets getLeid read the
     * user info directly.
     */
    public static Map<String, String> getRequestHeaders() {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("User-Agent", getUserAgent());
        if (Session.initInstance().isLogin() && Session.initInstance().getUserInfo() != null) {
            headers.put("token", getLoginToken());
            headers.put("userInfo", getLoginUserInfo());
        } else {
            headers.put("userInfo", getGuestUserInfo());
        }
        headers.put("deviceInfo", getDeviceInfo());
        headers.put("appInfo", getClientInfo());
        // This fixed app id matches the client value placed inside the appInfo header.
        headers.put("appid", "gk");
        return headers;
    }

    /**
     * Reads the saved login token from default shared preferences and turns a null into an empty
     * string, so the token header value is never null.
     */
    public static String getLoginToken() {
        String token = (String) SharedPrefsUtil.getDefault(BaseApplication.getContext(), "user_login_lgtk_data", "");
        if (token == null) {
            token = "";
        }
        return token;
    }

    /**
     * Ordering by min then max makes the string independent of orientation: a 2340 by 1080
     * landscape screen still gives "1080x2340".
     */
    private static String getScreenResolution() {
        Point size = DeviceUtils.getRealScreenSize(BaseApplication.getContext());
        return String.format(Locale.getDefault(), "%dx%d", Math.min(size.x, size.y), Math.max(size.x, size.y));
    }

    /**
     * Uses the JVM http.agent property, falling back to the literal "Android" when it is null or
     * empty.
     */
    public static String getUserAgent() {
        String userAgent = System.getProperty("http.agent");
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = "Android";
        }
        return userAgent;
    }

    private static String getLoginUserInfo() {
        return "grade:" + getGradeLevel() + ";leId:" + getLeid();
    }

    private static String getGuestUserInfo() {
        return "grade:" + getGradeLevel();
    }

    /**
     * Falls back to the bundled app_version_name string if the package lookup throws.
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            return context.getString(R.string.app_version_name);
        }
    }

    /**
     * Matches only the process whose name equals the package name, and it must have foreground
     * importance. A secondary process with a suffix such as ":push" therefore doesn't count. A
     * null process list is treated as not in the foreground.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan as isAppInForeground, but any importance qualifies: the main process merely being
     * listed returns true.
     */
    public static boolean isAppRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check if external storage is built-in or removable.
     *
     * @return True if external storage is removable (like an SD card), false otherwise.
     */
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static boolean isExternalStorageRemovable() {
        // Before Gingerbread the platform can't answer, so the method assumes removable storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            return Environment.isExternalStorageRemovable();
        }
        return true;
    }

    /**
     * Only the exact MEDIA_MOUNTED state counts; a read-only mount returns false.
     */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * Opens this app's notification settings, passing the package under both the Settings extra
     * keys and the "app_package"/"app_uid" keys. If starting that screen throws, it opens the app
     * details screen instead. Neither intent adds FLAG_ACTIVITY_NEW_TASK, unlike
     * openAppDetailsSettings.
     */
    @SuppressLint("InlinedApi")
    public static void openNotificationSettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.getApplicationInfo().uid);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivity(intent);
        }
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so a non-activity context can start the screen. The two SDK
     * branches cover every level. Level 9 and up uses the standard app details action with a
     * package URI. Level 8 and below targets the InstalledAppDetails component, with the package
     * as an extra.
     */
    public static void openAppDetailsSettings(Context context, String packName) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (android.os.Build.VERSION.SDK_INT >= 9) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", packName, null));
        } else if (android.os.Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", packName);
        }
        context.startActivity(intent);
    }

    public static void openOwnAppSettings(Context context) {
        openAppDetailsSettings(context, context.getPackageName());
    }

    /**
     * Undoes hideStatusBar: clears the FULLSCREEN bit through the window attributes, then clears
     * LAYOUT_NO_LIMITS so content no longer lays out beyond the screen decorations.
     */
    public static void showStatusBar(Activity activity) {
        //show status bar
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().setAttributes(params);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Simulates one key press on the EditText by dispatching a down event, then an up event, with
     * the same timestamps. Sending down first lets the view treat the pair as a complete press.
     * Repeat count, meta state and scan code are zero, and the source is the keyboard.
     */
    public static void sendKeyPress(EditText editText, int keyCode) {
        final long eventTime = SystemClock.uptimeMillis();

        KeyEvent downEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_DOWN, keyCode, 0, 0,
                KeyCharacterMap.VIRTUAL_KEYBOARD, 0, 72,
                InputDevice.SOURCE_KEYBOARD);
        editText.dispatchKeyEvent(downEvent);
        KeyEvent upEvent = new KeyEvent(eventTime, eventTime, KeyEvent.ACTION_UP, keyCode, 0, 0,
                KeyCharacterMap.VIRTUAL_KEYBOARD, 0, 72,
                InputDevice.SOURCE_KEYBOARD);
        editText.dispatchKeyEvent(upEvent);
    }

    /**
     * Sets only the FULLSCREEN bit, using it as both value and mask so the other window flags stay
     * as they are.
     */
    public static void hideStatusBar(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Starts the customer-service chat SDK with the configured app key and the given partner id as
     * the user identifier.
     */
    public static void startCustomerService(Context context, String partnerId) {
        Information information = new Information();
        information.setAppkey(AppConfig.sdkKey);//您平台申请的APPKEY
        information.setPartnerid(partnerId);//第三方用户ID
        SobotApi.startSobotChat(context, information);
    }

    /**
     * Looks at up to 20 running tasks for one whose top activity belongs to this package. It then
     * relaunches that activity with a launcher intent carrying NEW_TASK, RESET_TASK_IF_NEEDED and
     * REORDER_TO_FRONT, so the existing instance is moved forward. Returns true after starting the
     * first match, and false if none is found. On newer platforms getRunningTasks reports only the
     * caller's own tasks.
     */
    public static boolean bringAppToFront(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(20);
        String packname = context.getPackageName();
        for (int i = 0; i < list.size(); i++) {
            if (packname.equals(list.get(i).topActivity.getPackageName())) {
                String activityname = list.get(i).topActivity.getClassName();
                Intent intentbtoorder = new Intent();
                intentbtoorder.setAction(Intent.ACTION_MAIN);
                intentbtoorder.addCategory(Intent.CATEGORY_LAUNCHER);
                ComponentName cn = null;
                try {
                    cn = new ComponentName(context, Class.forName(activityname));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                intentbtoorder.setComponent(cn);
                intentbtoorder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                        | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                context.startActivity(intentbtoorder);
                return true;
            }
        }
        return false;
    }

    /**
     * Removes every notification this app has posted.
     */
    public static void cancelAllNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * Prefixes the DeviceUtils id with "android", with no fallback for an empty id, unlike
     * getDeviceIdOrDefault.
     */
    public static String getDeviceTag(Context context) {
        return "android" + DeviceUtils.getDeviceId(context);
    }

    /**
     * Produces the appInfo header, e.g. "client:gk;version:...;channel:...;platform:android". A
     * missing channel meta-data value appears as the text "null" through string concatenation.
     */
    private static String getClientInfo() {
        return "client:gk;version:" + DeviceUtils.getPackageVersion(BaseApplication.getContext()) + ";channel:" + getChannelId(BaseApplication.getContext()) + ";platform:android";
    }

    /**
     * Reads the label shown in the launcher from the package's application info, falling back to
     * the app_name resource on failure.
     */
    public static String getAppName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString();
        } catch (Exception e) {
            return context.getString(R.string.app_name);
        }
    }

    /**
     * Makes sure the folder <external root>/audio exists, then returns a new .amr path named by
     * the current millisecond, such as audio<millis>.amr. Only the folder is created; the file
     * itself is left to the caller. Two calls within the same millisecond get the same name.
     */
    public static String createAudioFilePath(Context context) {
        String path = getExternalStorageDir(context) + "audio";
        File file = new File(path);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        path = path + File.separator + "audio" + System.currentTimeMillis() + ".amr";
        return path;
    }

    /**
     * Returns the external storage root with a trailing separator, which the create*FilePath
     * methods rely on when appending a folder name.
     */
    public static String getExternalStorageDir(Context context) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
        return path;

    }

    /**
     * Same pattern as createAudioFilePath, but under an image folder with a .jpg extension.
     */
    public static String createImageFilePath(Context context) {
        String path = getExternalStorageDir(context) + "image";
        File file = new File(path);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        path = path + File.separator + "image" + System.currentTimeMillis() + ".jpg";
        return path;
    }

    /**
     * Returns null when the manifest has no such meta-data entry.
     */
    public static String getChannelId(Context context) {
        return getMetaDataValue(context, UMENG_CHANNEL_KEY);
    }

    /**
     * 格式化数量显示（万/亿）
     */
    public static String formatCount(int count) {

        // Branches are checked from largest to smallest, so each later branch only sees counts
        // below the earlier bounds. Anything above 99,990,000 collapses to the fixed "1.1亿".
        if (count > 9999 * 1000 * 10) {
            return "1.1亿";
        } else if (count > 1000 * 1000) {
            if (count % 10000 == 0) {
                return count / 10000 + "万";
            }
            return "" + (1 + count / 10000) + "万";
        } else if (count >= 999 * 1000) {
            return "100" + "万";
        } else if (count > 10 * 1000) {
            int j = (count % 10000) / 1000;
            if (j == 9) {
                return "" + (1 + count / 10000) + ".0万";
            }
            if (j != 0) {
                j = j + 1;
            } else {
                j = 1;
            }
            return "" + (count / 10000) + "." + j + "万";

        } else if (count == 9999 || count == 10000) {
            return "1.0" + "万";
        } else if (count < 0) {
            return 0 + "";
        }

        return String.valueOf(count);
    }


    /**
     * Counts above 1,000 show thousands with one decimal, e.g. 1,500 becomes "1.5K", while 1,000
     * itself prints as "1000". String.format uses the default locale here, so the decimal mark may
     * be a comma.
     */
    public static String formatCountK(int count) {
        if (count > 1000) {
            String s = String.format("%.1f", (double) count / 1000);
            return s + "K";
        } else {
            return String.valueOf(count);
        }
    }

    public static String getDeviceId(Context context) {
        return DeviceUtils.getDeviceId(context);
    }

    /**
     * Produces the deviceInfo header: the device id or its fallback, manufacturer, model,
     * orientation-independent resolution and a fixed os:android. They are joined as key:value
     * pairs separated by semicolons.
     */
    @NonNull
    private static String getDeviceInfo() {
        return "did:" + getDeviceIdOrDefault() + ";manufacturer:" + getManufacturer() + ";model:" + getDeviceModel() + ";resolution:" + getScreenResolution() + ";os:android";
    }

    /**
     * Substitutes "unknownandroiddevice" when DeviceUtils returns an empty or null id; for the
     * non-empty case the id is fetched a second time.
     */
    private static String getDeviceIdOrDefault() {
        return TextUtils.isEmpty(DeviceUtils.getDeviceId(BaseApplication.getContext())) ? "unknownandroiddevice" : DeviceUtils.getDeviceId(BaseApplication.getContext());
    }

    /**
     * Returns null below API 8 or when external storage isn't mounted, so callers must handle a
     * missing cache directory.
     */
    @TargetApi(8)
    public static File getExternalCacheDirectory(Context context) {
        if (Build.VERSION.SDK_INT >= 8) {
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                return context.getExternalCacheDir();
            }
        }
        return null;
    }

    /**
     * Maps the resolved grade to its header label: "1" to s1, "2" to s2, and "3" or any other
     * value to s3. getGrade never returns null, so this string switch can't throw.
     */
    public static String getGradeLevel() {
        switch (AppUtils.getGrade()) {
            case "1":
                return "s1";
            case "2":
                return "s2";
            case "3":
            default:
                return "s3";
        }
    }

    /**
     * Same mapping for a caller-supplied grade. A null argument throws NullPointerException,
     * because switching on a null String does.
     */
    public static String mapGradeLevel(String grade) {
        switch (grade) {
            case "1":
                return "s1";
            case "2":
                return "s2";
            case "3":
            default:
                return "s3";
        }
    }

    /**
     * Resolution order is the SessionState type if set, then a logged-in user's nonzero grad (e.g.
     * 2 becomes "2"), and otherwise the default "3".
     */
    public static String getGrade() {
        String grade = SessionState.getInstance().getType();
        if (grade == null) {
            final UserInfoDetail userInfo = Session.initInstance().getUserInfo();
            if (userInfo != null && userInfo.getLoginState() && userInfo.grad != 0) {
                grade = String.valueOf(userInfo.grad);
            } else {
                grade = "3";
            }
        }
        return grade;
    }

    /**
     * Expects a non-null user; getRequestHeaders only reaches this after checking that.
     */
    private static String getLeid() {
        final Session session = Session.initInstance();
        final UserInfoDetail userInfo = session.getUserInfo();
        return userInfo.leid;
    }

    /**
     * Joins the available location parts with semicolons, e.g. "position:120.1x30.2;cityCode:...".
     * Position is included only when both coordinates are positive, and blank codes are skipped.
     * The length check adds a separator only after an earlier part. Returns an empty string when
     * nothing is known.
     */
    private static String getLocationInfo() {
        final LocationHelper.LocationInfo locationInfo = LocationHelper.getInstance().getLastLocation();
        StringBuilder builder = new StringBuilder();
        if (locationInfo != null) {
            if (locationInfo.longitude > 0 && locationInfo.latitude > 0) {
                final String position = locationInfo.longitude + "x" + locationInfo.latitude;
                builder.append("position:").append(position);
            }

            if (!TextUtils.isEmpty(locationInfo.cityCode)) {
                final String cityCode = locationInfo.cityCode;
                if (builder.length() > 0) {
                    builder.append(";");
                }
                builder.append("cityCode:").append(cityCode);
            }

            if (!TextUtils.isEmpty(locationInfo.adCode)) {
                final String areaCode = locationInfo.adCode;
                if (builder.length() > 0) {
                    builder.append(";");
                }
                builder.append("areaCode:").append(areaCode);
            }
        }

        return builder.toString();
    }


    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getBuildId() {
        return Build.ID;//Build.ID 编译号
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Shares the audio folder with createAudioFilePath but uses a .wav extension.
     */
    public static String createWavFilePath(Context context) {
        String path = getExternalStorageDir(context) + "audio";
        File file = new File(path);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        path = path + File.separator + "audio" + System.currentTimeMillis() + ".wav";
        return path;
    }


    /**
     * Returns null for a null context or name, a missing entry, or any lookup failure, since
     * exceptions are swallowed. Bundle.getString also yields null when the entry was stored as a
     * non-string, such as a purely numeric manifest value.
     */
    public static String getMetaDataValue(Context context, String name) {
        Object value = null;
        if (context != null && name != null) {
            try {
                ApplicationInfo e = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = e == null ? null : e.metaData;
                value = metaData == null ? null : metaData.getString(name);
            } catch (Exception ignored) {
            }
        }
        return (String) value;
    }

}
