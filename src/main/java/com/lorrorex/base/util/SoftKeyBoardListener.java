/*
 * Detects the soft keyboard from changes in the decor view's visible frame height, checked after
 * every global layout pass. The first measured height becomes the baseline. After that, a drop of
 * more than MIN_KEYBOARD_HEIGHT pixels is reported as keyBoardShow and a rise of that size as
 * keyBoardHide, each with the size of the change, and the baseline moves to the new height.
 * Smaller changes are ignored and keep the old baseline.
 */
package com.lorrorex.base.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

/**
 * Watches a window's visible height and reports the soft keyboard opening and closing.
 */
public class SoftKeyBoardListener {

    /** A height change smaller than this is not taken for the keyboard. */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private final View rootView;
    private int visibleHeight;
    /**
     * Can be set at any time. Changes before it is set still move the baseline but are not
     * reported.
     */
    private OnSoftKeyBoardChangeListener listener;

    public SoftKeyBoardListener(Window window) {
        rootView = window.getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                // visibleHeight 0 means no baseline yet, so the first layout only records the
                // height.
                if (visibleHeight == 0) {
                    visibleHeight = height;
                    return;
                }
                // For example, with a baseline of 2000 and a new height of 1200, the drop of 800
                // exceeds 200, so keyBoardShow(800) is called and the baseline becomes 1200. Back
                // at 2000, keyBoardHide(800) is called.
                if (visibleHeight - height > MIN_KEYBOARD_HEIGHT) {
                    if (listener != null) {
                        listener.keyBoardShow(visibleHeight - height);
                    }
                    visibleHeight = height;
                } else if (height - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                    if (listener != null) {
                        listener.keyBoardHide(height - visibleHeight);
                    }
                    visibleHeight = height;
                }
            }
        });
    }

    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }
}
