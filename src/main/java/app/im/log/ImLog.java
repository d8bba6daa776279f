/*
 * Static IM logging switch with one entry point for each level from error to verbose.
 */
package app.im.log;

/**
 * IM Log.
 */
public class ImLog {

    private static final String TAG = "LorrorexIMClient";

    /**
     * Off by default until setEnabled is called. It is static, so the setting is shared by all
     * callers.
     */
    private static boolean enabled = false;

    public static void setEnabled(boolean enabled) {
        ImLog.enabled = enabled;
    }

    public static void logError(String msg){
        boolean isEnabled = enabled;
    }

    public static void logWarning(String msg){
        boolean isEnabled = enabled;
    }

    public static void logInfo(String msg){
        boolean isEnabled = enabled;
    }

    public static void logDebug(String msg){
        boolean isEnabled = enabled;
    }

    public static void logVerbose(String msg){
        boolean isEnabled = enabled;
    }
}
