package com.lorrorex.courser.util;

import android.graphics.Point;
import android.view.View;

/**
 * View measuring helpers.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** The size a view wants with no constraints, as (width, height) in pixels. */
    public static Point measureSize(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return new Point(view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
