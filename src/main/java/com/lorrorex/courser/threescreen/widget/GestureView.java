/*
 * Reads each touch sequence through a GestureDetector and passes taps, double taps, long presses
 * and flings to the controller. It also reports the end of a scroll itself, when the finger lifts
 * or the touch is cancelled. On each down event the controller decides, through onTouchConsumed,
 * whether the whole sequence skips gesture reading. The children receive every event either way.
 */
package com.lorrorex.courser.threescreen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.lorrorex.courser.chat.listener.GestureListener;

/**
 * A container over the live room that turns touches into gestures (tap, double tap, long
 * press, fling, end of a scroll) for its controller. Touches the controller claims for a child
 * (onTouchConsumed on the down event) go to the children only, with no gesture read from them.
 */
public class GestureView extends FrameLayout {

    private GestureListener controller;
    private final GestureDetector detector;
    private boolean skipGesture;
    /**
     * Set by the detector when a scroll starts; cleared on each down and after onScrollEnd is
     * sent.
     */
    private boolean scrolling;

    public GestureView(Context context) {
        this(context, null);
    }

    public GestureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                controller.onDown(e);
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {
                controller.onShowPress(e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return controller.onSingleTapUp(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrolling = true;
                // Scroll distances are not passed on; only the end of the scroll is reported, from
                // dispatchTouchEvent.
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                controller.onLongPress(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                controller.onFling(e1, e2, velocityX, velocityY);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                controller.onDoubleTap(e);
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                controller.onDoubleTapEvent(e);
                return false;
            }
        });
    }

    /** Sets who hears the gestures. */
    public void setController(GestureListener controller) {
        this.controller = controller;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (controller != null) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // The controller's answer is taken only here, so it holds for every later event of
                // this sequence. Resetting scrolling keeps a scroll from an earlier sequence from
                // ending this one.
                skipGesture = controller.onTouchConsumed(ev);
                scrolling = false;
            }
            if (!skipGesture) {
                detector.onTouchEvent(ev);
                int action = ev.getActionMasked();
                // The detector runs first, so a scroll detected on this very event still counts.
                // An up or cancel after any scroll then sends onScrollEnd once: down, move, move,
                // up gives one onScrollEnd, carrying the up event.
                if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scrolling) {
                    scrolling = false;
                    controller.onScrollEnd(ev);
                }
            }
        }
        // Children get every event whether or not gestures were read. Returning true keeps this
        // view receiving the rest of the sequence even if no child took the down.
        super.dispatchTouchEvent(ev);
        return true;
    }
}
