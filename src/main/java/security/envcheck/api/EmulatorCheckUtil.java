/*
 * Decides whether the app runs on an emulator by matching lower-cased android.os.Build fields
 * against known emulator markers. One shared instance runs the check and then calls the optional
 * callback.
 */
package security.envcheck.api;

import android.os.Build;

import java.util.Locale;

/**
 * Tells an emulator from a real device by the build properties.
 */
public class EmulatorCheckUtil {

    private static final EmulatorCheckUtil INSTANCE = new EmulatorCheckUtil();

    private EmulatorCheckUtil() {
    }

    public static EmulatorCheckUtil getInstance() {
        return INSTANCE;
    }

    /**
     * True when the app runs on an emulator. tag names the check in logs; the callback is told
     * once the check has run.
     */
    public boolean check(String tag, CheckCallback callback) {
        // The result is computed before the callback fires, so onCheck means the check has
        // finished, and the callback cannot change the result.
        boolean emulator = isEmulator();
        if (callback != null) {
            callback.onCheck();
        }
        return emulator;
    }

    private static boolean isEmulator() {
        String fingerprint = lower(Build.FINGERPRINT);
        String model = lower(Build.MODEL);
        String manufacturer = lower(Build.MANUFACTURER);
        String brand = lower(Build.BRAND);
        String device = lower(Build.DEVICE);
        String product = lower(Build.PRODUCT);
        String hardware = lower(Build.HARDWARE);
        // A single match is enough. The one exception is the pair of brand and device, which must
        // both start with "generic", since either alone does not count.
        return fingerprint.startsWith("generic")
                || fingerprint.startsWith("unknown")
                || fingerprint.contains("emulator")
                || model.contains("google_sdk")
                || model.contains("emulator")
                || model.contains("android sdk built for")
                || manufacturer.contains("genymotion")
                || (brand.startsWith("generic") && device.startsWith("generic"))
                || product.contains("sdk_gphone")
                || product.equals("sdk")
                || product.equals("google_sdk")
                || product.contains("vbox86")
                || hardware.contains("goldfish")
                || hardware.contains("ranchu")
                || hardware.contains("vbox86");
    }

    private static String lower(String value) {
        // Null Build fields become empty strings so the matches never throw, and Locale.US keeps
        // case folding the same whatever the device locale is.
        return value == null ? "" : value.toLowerCase(Locale.US);
    }
}
