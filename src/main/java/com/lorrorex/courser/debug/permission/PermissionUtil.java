/*
 * Builds a permission request, launches PermissionActivity with it, and passes the outcome to one
 * callback held in a static field. It also offers static checks of whether permissions are already
 * held. Call setCallback before start, because the activity reaches the callback only through that
 * static field. Each callback is cleared after its first notification, so every new request needs
 * setCallback again. Only the permissions array goes through the Parcel.
 */
package com.lorrorex.courser.debug.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.lorrorex.base.BaseApplication;

public class PermissionUtil implements Parcelable {
    /**
     * Static so that the copy rebuilt from the Parcel in the activity reaches the same callback.
     * Only one request can be pending: a second setCallback replaces the first.
     */
    private static PermissionUtil.PermissionCallback callback;
    private Context context;
    public String[] permissions;

    public PermissionUtil(Context context) {
        this.context = context;
    }

    /**
     * An empty name gives false. Special permissions are checked through isOverlayGranted, so
     * WRITE_SETTINGS always reads as not held. Every other permission goes through
     * checkSelfPermission.
     */
    public static boolean hasPermission(Context context, String permission) {
        if (TextUtils.isEmpty(permission)) {
            return false;
        } else if (isSpecialPermission(permission)) {
            return isOverlayGranted(permission);
        } else {
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * A null or empty array gives false rather than true. The loop stops at the first permission
     * that is not held.
     */
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        if (permissions != null && permissions.length > 0) {
            String[] checked = permissions;
            int count = permissions.length;

            for (int index = 0; index < count; ++index) {
                String permission = checked[index];
                if (!hasPermission(context, permission)) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * SYSTEM_ALERT_WINDOW must stay at index 0, because isOverlayGranted compares against element
     * [0].
     */
    private static String[] getSpecialPermissions() {
        return new String[]{"android.permission.SYSTEM_ALERT_WINDOW", "android.permission.WRITE_SETTINGS"};
    }

    public static boolean isOverlayGranted(String permission) {
        if (!TextUtils.isEmpty(permission) && getSpecialPermissions()[0].equalsIgnoreCase(permission)) {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    ? Settings.canDrawOverlays(BaseApplication.getContext())
                    : true;
        } else {
            return false;
        }
    }

    /**
     * Matches without regard to case. A null name matches nothing and gives false.
     */
    public static boolean isSpecialPermission(String permission) {
        String[] specials = getSpecialPermissions();
        int count = specials.length;

        for (int index = 0; index < count; ++index) {
            String specialPermission = specials[index];
            if (specialPermission.equalsIgnoreCase(permission)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Clearing the callback after the call means a callback is notified at most once.
     */
    public void notifyDenied() {
        if (callback != null) {
            callback.onDenied();
            callback = null;
        }

    }

    public void notifyGranted() {
        if (callback != null) {
            callback.onGranted();
            callback = null;
        }

    }

    public PermissionUtil setPermission(String permission) {
        this.permissions = new String[]{permission};
        return this;
    }

    public PermissionUtil setPermissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public void start() {
        Intent intent = new Intent(this.context, PermissionActivity.class);
        // Required because the context may not be an Activity (DebugManager passes the application).
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // These extra keys must match the names PermissionActivity reads in onCreate.
        intent.putExtra("Permission", this.permissions);
        intent.putExtra("PermissionUtil", this);
        intent.putExtra("SpecialPermissions", getSpecialPermissions());
        this.context.startActivity(intent);
    }

    public PermissionUtil setCallback(PermissionUtil.PermissionCallback permissionCallback) {
        callback = permissionCallback;
        return this;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Context and callback are not written, so the rebuilt copy has a null context and only the
     * permissions.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringArray(this.permissions);
    }

    protected PermissionUtil(Parcel in) {
        this.permissions = in.createStringArray();
    }

    public static final Parcelable.Creator<PermissionUtil> CREATOR = new Parcelable.Creator<PermissionUtil>() {
        public PermissionUtil createFromParcel(Parcel source) {
            return new PermissionUtil(source);
        }

        public PermissionUtil[] newArray(int size) {
            return new PermissionUtil[size];
        }
    };

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }
}
