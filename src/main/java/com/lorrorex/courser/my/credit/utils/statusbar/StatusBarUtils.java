package com.lorrorex.courser.my.credit.utils.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

/**
 * Status bar colouring for activities: a solid colour with the content below the bar, or a
 * transparent bar with the content drawn behind it; optionally with dark icons (API 23+).
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * Paints the status bar in color. fitSystemWindows keeps the content below the bar.
     */
    public static void setStatusBarColor(Activity activity, int color, boolean fitSystemWindows) {
        if (activity == null) {
            return;
        }
        StatusBarHelper.setStatusBarColor(activity, color);
        setContentFitsSystemWindows(activity, fitSystemWindows);
    }

    /**
     * Paints the status bar in color, with dark icons when darkIcons is true (API 23+),
     * otherwise light icons. The content stays below the bar.
     */
    public static void setStatusBarColorWithDarkIcons(Activity activity, int color, boolean darkIcons) {
        if (activity == null) {
            return;
        }
        StatusBarHelper.setStatusBarColor(activity, color);
        setDarkIcons(activity.getWindow(), darkIcons, false);
        setContentFitsSystemWindows(activity, true);
    }

    /**
     * Makes the status bar transparent and lays the content out behind it, with dark or light
     * icons.
     */
    public static void makeStatusBarTranslucentWithDarkIcons(Activity activity, boolean darkIcons) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        setDarkIcons(window, darkIcons, true);
        setContentFitsSystemWindows(activity, false);
    }

    /** Transparent status bar with light icons, content behind it. */
    public static void makeStatusBarTranslucentLight(Activity activity) {
        makeStatusBarTranslucentWithDarkIcons(activity, false);
    }

    /** Transparent status bar, content behind it, system UI flags for a full-screen layout. */
    public static void makeStatusBarTranslucent(Activity activity) {
        if (activity == null) {
            return;
        }
        StatusBarHelper.setStatusBarLightMode(activity, true);
    }

    /**
     * Transparent status bar with the content drawn behind it; darkIcons as in
     * {@link #makeStatusBarTranslucentWithDarkIcons(Activity, boolean)}.
     */
    public static void setTransparent(Activity activity, boolean darkIcons) {
        makeStatusBarTranslucentWithDarkIcons(activity, darkIcons);
    }

    private static void setDarkIcons(Window window, boolean darkIcons, boolean layoutBehind) {
        int flags = layoutBehind
                ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE : 0;
        if (darkIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    private static void setContentFitsSystemWindows(Activity activity, boolean fits) {
        ViewGroup content = activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
        if (content == null) {
            return;
        }
        View child = content.getChildAt(0);
        if (child != null) {
            ViewCompat.setFitsSystemWindows(child, fits);
            ViewCompat.requestApplyInsets(child);
        }
    }
}
