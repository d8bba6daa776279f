/*
 * ScrollView that passes every scroll position change to one optional listener, after the base
 * class has handled the change.
 */
package com.lorrorex.courser.product.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 滚动监听
 */

public class ObservableScrollView extends ScrollView {

    /**
     * Only one listener is held; setting a new one replaces the old one, and null turns
     * notifications off.
     */
    private ScrollViewListener scrollViewListener = null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The super call runs first, so the listener sees the state after the base class has
        // updated.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            // Passes this view along with the new and old x and y scroll offsets.
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public interface ScrollViewListener {
        /**
         * The scroll view is passed in so one listener can tell several scroll views apart.
         */
        void onScrollChanged(ObservableScrollView scrollView,
                              int x, int y, int oldx, int oldy);
    }
}
