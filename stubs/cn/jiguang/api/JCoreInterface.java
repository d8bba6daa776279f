// Stands in for the JCore SDK's settings (cn.jiguang.api.JCoreInterface), part of the JPush host SDK not served on Maven Central.
package cn.jiguang.api;

import android.content.Context;

/**
 * Core settings shared by the push SDKs; only whether the SDK may wake other apps is kept.
 */
public class JCoreInterface {
    private static boolean wakeEnabled = true;

    public static void setWakeEnable(Context context, boolean enable) {
        wakeEnabled = enable;
    }
}
