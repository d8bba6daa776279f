/*
 * Converts between dp and px with the context's display density, rounding to the nearest integer,
 * and reads the display width in pixels. dip2px and DefHeaderdp2px both just call dpToPx.
 */
package com.lorrorex.base.util;

import android.content.Context;

/**
 * dp / px conversions and display size.
 */
public class DisplayUtils {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        // For example, 30 px at density 3 is 10 + 0.5, cast to 10 dp.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int DefHeaderdp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int getDisplayPixelWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
