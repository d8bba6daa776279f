package com.lorrorex.courser.coffee.util;

import android.graphics.Point;
import android.view.View;

/**
 * Sizes of views that are not laid out yet, for placing popups before they are shown.
 */
public final class PopupPositionUtils {

    private PopupPositionUtils() {
    }

    /**
     * Measures the view unconstrained and returns its measured width (x) and height (y).
     */
    public static Point measureViewSize(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return new Point(view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Same as {@link #measureViewSize(View)}.
     */
    public static Point measureSize(View view) {
        return measureViewSize(view);
    }
}
