/*
 * Opens and closes the soft keyboard for a given view through the system InputMethodManager. Both
 * methods return at once when the context or the view is null.
 */
package com.lorrorex.base.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class SoftKeyboardUtil {

    /**
     * Focuses view and opens the soft keyboard for it.
     */
    public static void showSoftKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        // The input method only shows for the focused view, so the view is made focusable (also in
        // touch mode) and focused before the request.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, so the request is skipped then.
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Closes the soft keyboard that view's window shows.
     */
    public static void hideSoftKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token makes this close the keyboard of the view's whole window, not only
            // of this view.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
