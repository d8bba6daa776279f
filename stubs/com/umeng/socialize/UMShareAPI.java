// Stands in for the Umeng share SDK's entry point (com.umeng.socialize.UMShareAPI), a host SDK not served on Maven Central.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Share entry point: tells whether a platform's client app is installed.
 */
public class UMShareAPI {
    /**
     * The marker of a share SDK of 7.1.0 or later, which Umeng common's UMConfigure.init looks for by name (with an
     * older share SDK it toasts at every start).
     */
    private static boolean isZyb;

    private static UMShareAPI instance;

    private final Context context;
    private UMShareConfig shareConfig = new UMShareConfig();

    private UMShareAPI(Context context) {
        this.context = context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context.getApplicationContext() == null ? context : context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Whether the client app of platform is installed on the device.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        Context c = activity != null ? activity : context;
        if (platform == null || c == null) {
            return false;
        }
        try {
            c.getPackageManager().getPackageInfo(platform.getClientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Result of a platform's authorization page; the stand-in opens no such page, so there is
     * nothing to complete.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setShareConfig(UMShareConfig config) {
        if (config != null) {
            this.shareConfig = config;
        }
    }
}
