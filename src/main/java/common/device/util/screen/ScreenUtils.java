package common.device.util.screen;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size checks.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Whether the screen diagonal is at least minInches inches (7.0: a tablet).
     */
    public static boolean isTablet(Context context, double minInches) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (metrics.xdpi <= 0 || metrics.ydpi <= 0) {
            return false;
        }
        double width = metrics.widthPixels / metrics.xdpi;
        double height = metrics.heightPixels / metrics.ydpi;
        return Math.sqrt(width * width + height * height) >= minInches;
    }
}
