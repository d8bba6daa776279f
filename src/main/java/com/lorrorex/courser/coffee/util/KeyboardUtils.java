/*
 * Wraps InputMethodManager to hide, show or toggle the soft keyboard for a view. It also provides
 * KeyboardWatcher, which infers keyboard changes from the window's visible height. The watcher
 * registers a global layout listener on the activity's decor view and keeps the last visible
 * height it saw. It calls its listener when that height drops or rises by more than 200 pixels.
 * attach() is the only way to give a watcher a listener, and the layout listener is never removed.
 */
package com.lorrorex.courser.coffee.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Utils about keyboard.
 */
public class KeyboardUtils {

    /**
     * Hide the soft input.
     *
     * @param view The currently focused view.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Show the soft input.
     *
     * @param view The currently focused view.
     */
    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first so that showSoftInput targets this view.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * Toggle the soft input display or not.
     */
    public static void toggleKeyboard(View view) {

        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Toggles with no flags, whichever view was passed; the view only supplies the
            // context.
            imm.toggleSoftInput(0, 0);
        }
    }


    public static class KeyboardWatcher {
        private View rootView;
        /**
         * Last visible frame height in pixels, where 0 means no layout has been seen yet.
         */
        int previousHeight;
        private KeyboardListener listener;

        public KeyboardWatcher(Activity activity) {

            this.rootView = activity.getWindow().getDecorView();
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect rect = new Rect();
                    rootView.getWindowVisibleDisplayFrame(rect);
                    int height = rect.height();

                    // The first layout only records a baseline and reports nothing.
                    if (previousHeight == 0) {
                        previousHeight = height;
                        return;
                    }

                    if (previousHeight == height) {
                        return;
                    }

                    // 键盘弹出
                    if (previousHeight - height > 200) {
                        // For example, a change from 1920 to 1100 gives 820, so keyBoardShow(820)
                        // is called and 1100 becomes the baseline. A change of 200 or less is
                        // ignored and keeps the old baseline.
                        if (listener != null) {
                            listener.keyBoardShow(previousHeight - height);
                        }
                        previousHeight = height;
                        return;
                    }

                    // 键盘收起
                    if (height - previousHeight > 200) {
                        // The mirror case: going from 1100 back to 1920 calls keyBoardHide(820).
                        if (listener != null) {
                            listener.keyBoardHide(height - previousHeight);
                        }
                        previousHeight = height;
                        return;
                    }
                }
            });

        }

        public static void attach(Activity activity, KeyboardListener listener) {
            // The watcher is not returned and stays reachable only through the layout listener it
            // registered.
            KeyboardWatcher kw = new KeyboardWatcher(activity);
            kw.setListener(listener);
        }

        /**
         * Private, so the listener can only be set through attach(). It may be null before that,
         * which the checks in the layout callback allow.
         */
        private void setListener(KeyboardListener listener) {
            this.listener = listener;
        }

        public interface KeyboardListener {
            void keyBoardShow(int height);

            void keyBoardHide(int height);
        }
    }


}
