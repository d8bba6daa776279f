/*
 * Wraps its own listener type in the parent's listener type, so clicks follow the same path as in
 * CommonHeadBar.
 */
package com.lorrorex.courser.common.view.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The older title bar: the same bar as {@link CommonHeadBar}, with its own click-listener type.
 */
public class HeadBar extends CommonHeadBar {

    public interface HeadBarClickListener {
        void onHeadBarClick(HeadBarButton button);
    }

    public HeadBar(Context context) {
        super(context);
    }

    public HeadBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnHeadBarClickListener(final HeadBarClickListener listener) {
        // Null clears the listener, which brings back the default Back handling. On a HeadBar
        // reference, a bare null literal fits both overloads and does not compile without a cast.
        setOnHeadBarClickListener(listener == null ? null : new OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(HeadBarButton button) {
                listener.onHeadBarClick(button);
            }
        });
    }
}
