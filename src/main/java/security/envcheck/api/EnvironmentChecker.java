package security.envcheck.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;

import java.io.File;

/**
 * Checks of the environment the app runs in; each answers true when it finds something that
 * should not be there.
 */
public final class EnvironmentChecker {

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
            "/su/bin/su", "/system/app/Superuser.apk"
    };

    private static final String[] HOOK_PACKAGES = {
            "de.robv.android.xposed.installer", "org.meowcat.edxposed.manager",
            "com.saurik.substrate", "org.lsposed.manager", "com.topjohnwu.magisk"
    };

    private EnvironmentChecker() {
    }

    /**
     * True when the device is rooted: a su binary, or a build signed with test keys.
     */
    public static boolean checkDevice() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the app is debuggable.
     */
    public static boolean checkContext(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * True when a hooking framework is installed; the callback gets the packages found, comma
     * separated.
     */
    public static boolean checkContextWithCallback(Context context, CheckResultCallback callback) {
        PackageManager pm = context.getPackageManager();
        StringBuilder found = new StringBuilder();
        for (String name : HOOK_PACKAGES) {
            try {
                pm.getPackageInfo(name, 0);
                if (found.length() > 0) {
                    found.append(',');
                }
                found.append(name);
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        if (callback != null) {
            callback.onResult(found.toString());
        }
        return found.length() > 0;
    }

    /**
     * True when a debugger is attached. key names the check in logs; the callback is told once
     * the check has run.
     */
    public static boolean checkKeyWithCallback(String key, CheckCallback callback) {
        boolean attached = Debug.isDebuggerConnected() || Debug.waitingForDebugger();
        if (callback != null) {
            callback.onCheck();
        }
        return attached;
    }

    /**
     * True when a hooking framework is loaded into this process.
     */
    public static boolean checkRuntime() {
        try {
            Class.forName("de.robv.android.xposed.XposedBridge", false, ClassLoader.getSystemClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            // not loaded
        }
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String cls = element.getClassName();
            if (cls.startsWith("de.robv.android.xposed") || cls.startsWith("com.saurik.substrate")) {
                return true;
            }
        }
        return false;
    }
}
