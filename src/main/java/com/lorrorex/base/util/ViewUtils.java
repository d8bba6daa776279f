package com.lorrorex.base.util;

import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Null-safe helpers for showing, hiding and filling views.
 */
public class ViewUtils {

    public static void visibleView(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void goneView(View... views) {
        setVisibility(View.GONE, views);
    }

    /**
     * Shows the view when visible is true, else hides it (GONE).
     */
    public static void setVisibility(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static boolean isVisableView(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }

    /**
     * @param sizePx text size in pixels
     */
    public static void setTextSize(int sizePx, TextView... views) {
        for (TextView view : views) {
            if (view != null) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
            }
        }
    }

    /**
     * @param colorRes a colour resource id
     */
    public static void setTextColor(int colorRes, TextView... views) {
        for (TextView view : views) {
            if (view != null) {
                view.setTextColor(AppRes.getColor(colorRes));
            }
        }
    }

    /**
     * True when the event's screen position lies inside the view's area on screen.
     */
    public static boolean touchInView(MotionEvent event, View view) {
        if (event == null || view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }

    /**
     * Sizes the view to the given width and a 16:9 height.
     */
    public static void resetSize16and9(View view, int width) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, width * 9 / 16);
        } else {
            params.width = width;
            params.height = width * 9 / 16;
        }
        view.setLayoutParams(params);
    }

    private static void setVisibility(int visibility, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }
}
