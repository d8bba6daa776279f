/*
 * Runs a runtime permission request passed in through intent extras and reports the outcome
 * through the PermissionUtil copy that came in the same intent. onCreate reads the extras and
 * shows the system dialog. onRequestPermissionsResult decides the result. If every ordinary
 * permission is granted but a special permission was asked for and is not yet allowed, it opens
 * the overlay settings screen, and onActivityResult rechecks the permission after the user
 * returns. Each path that reports a result also finishes the activity. The result goes to the
 * callback that the caller stored statically in PermissionUtil.
 */
package com.lorrorex.courser.debug.permission;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PermissionActivity extends Activity {
    /**
     * The two request codes tell the runtime dialog result apart from the result returned by the
     * settings screen.
     */
    private final int permissionRequestCode = 1000;
    private final int overlayRequestCode = 1001;
    private String[] permissions;
    private String[] specialPermissions;
    private PermissionUtil permissionUtil;

    private boolean checkOverlayPermission(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 19) {
            return true;
        } else if (sdkInt < 23) {
            try {
                Class clazz = Class.forName("android.content.Context");
                Field operationService = clazz.getDeclaredField("APP_OPS_SERVICE");
                operationService.setAccessible(true);

                Object object = operationService.get(clazz);
                if (!(object instanceof String)) {
                    return false;
                }

                String operationName = (String) object;
                Object manager = clazz.getMethod("getSystemService", String.class).invoke(context, operationName);
                Class managerClass = Class.forName("android.app.AppOpsManager");
                Field modeAllowed = managerClass.getDeclaredField("MODE_ALLOWED");
                modeAllowed.setAccessible(true);
                Method op = managerClass.getMethod("checkOp", Integer.TYPE, Integer.TYPE, String.class);
                Integer result = (Integer) op.invoke(manager, 24, Binder.getCallingUid(), context.getPackageName());
                return result == modeAllowed.getInt(managerClass);
            } catch (Exception e) {
                return false;
            }
        } else if (sdkInt >= 26) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (manager == null) {
                return false;
            } else {
                int mode = manager.checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(), context.getPackageName());
                return mode == AppOpsManager.MODE_ALLOWED || mode == AppOpsManager.MODE_IGNORED;
            }
        } else {
            return Settings.canDrawOverlays(context);
        }
    }

    /**
     * Returns true only for SYSTEM_ALERT_WINDOW, matched without regard to case. Below API 23 that
     * permission counts as granted, because Settings.canDrawOverlays exists only from API 23. Any
     * other name, including WRITE_SETTINGS, gives false.
     */
    private boolean isOverlayGranted(String permission) {
        if (!TextUtils.isEmpty(permission) && "android.permission.SYSTEM_ALERT_WINDOW".equalsIgnoreCase(permission)) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? Settings.canDrawOverlays(this)
                    : true;
        } else {
            return false;
        }
    }

    // 获取系统悬浮窗权限 回调
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code other than the overlay one is reported as a denial.
        if (requestCode == overlayRequestCode) {
            if (isOverlayGranted("android.permission.SYSTEM_ALERT_WINDOW")) {
                permissionUtil.notifyGranted();
            } else {
                permissionUtil.notifyDenied();
            }
        } else {
            permissionUtil.notifyDenied();
        }
        finish();
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar translucent so this activity, which shows no content of its own,
        // covers the screen less visibly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        Intent intent = getIntent();
        if (intent != null) {
            permissions = intent.getStringArrayExtra("Permission");
            specialPermissions = intent.getStringArrayExtra("SpecialPermissions");
            // The unparcelled copy carries only the permissions array. Its notify methods still
            // reach the caller, because the callback is held in a static field of PermissionUtil.
            if (intent.getParcelableExtra("PermissionUtil") != null) {
                permissionUtil = intent.getParcelableExtra("PermissionUtil");
            }
        }


        // The request result comes back in onRequestPermissionsResult with permissionRequestCode.
        if (permissions != null && permissions.length > 0) {
            ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
        }

    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty result arrays mean the request was interrupted, and then nothing is reported from
        // here.
        if (requestCode == permissionRequestCode && grantResults.length > 0 && permissions.length > 0) {
            boolean granted = true;

            // One ordinary permission that is refused is enough to make the whole request denied.
            for (int i = 0; i < permissions.length; i++) {
                // Special permissions cannot be granted from the runtime
                // dialog, so their result does not count against granted.
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED && !PermissionUtil.isSpecialPermission(permissions[i])) {
                    granted = false;
                }
            }

            if (granted) {
                String permissionStr = "";
                boolean isNeedOverlay = false;
                String[] requested = this.permissions;
                int requestedCount = requested.length;

                // Looks for any requested permission that is also in the special list. The break
                // leaves only the inner loop, so the last match wins. For example, requesting
                // {CAMERA, SYSTEM_ALERT_WINDOW} sets isNeedOverlay to true and permissionStr to
                // SYSTEM_ALERT_WINDOW.
                for (int index = 0; index < requestedCount; ++index) {
                    String permission = requested[index];
                    String[] specials = this.specialPermissions;
                    int specialCount = specials.length;

                    for (int specialIndex = 0; specialIndex < specialCount; ++specialIndex) {
                        String specialPermission = specials[specialIndex];
                        if (specialPermission.equalsIgnoreCase(permission)) {
                            isNeedOverlay = true;
                            permissionStr = permission;
                            break;
                        }
                    }
                }

                if (isNeedOverlay && !this.isOverlayGranted(permissionStr)) {
                    // On API 26 and up the intent carries no package URI, so it opens the overlay
                    // settings without pointing at this app. On API 23 to 25 the "package:" URI
                    // opens this app's own entry. Below API 23 the intent stays null and the
                    // request is reported as granted.
                    Intent settingsIntent = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        settingsIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        settingsIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        settingsIntent.setData(Uri.parse("package:" + this.getPackageName()));
                    }

                    if (settingsIntent != null) {
                        // The user's choice is read back in onActivityResult under
                        // overlayRequestCode, where the overlay permission is checked again.
                        startActivityForResult(settingsIntent, overlayRequestCode);
                    } else {
                        permissionUtil.notifyGranted();
                        finish();
                    }
                } else {
                    permissionUtil.notifyGranted();
                    finish();
                }
            } else {
                permissionUtil.notifyDenied();
                finish();
            }
        }
    }
}
