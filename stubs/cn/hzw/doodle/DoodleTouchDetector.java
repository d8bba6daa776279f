// Stand-in for hzw Doodle DoodleTouchDetector (the doodle library is not served on Maven Central).
package cn.hzw.doodle;

import android.content.Context;
import android.view.MotionEvent;

import cn.hzw.doodle.core.IDoodleTouchDetector;

/** Reads one-finger strokes and two-finger pinch/move from the doodle view's touches. */
public class DoodleTouchDetector implements IDoodleTouchDetector {

    private final DoodleOnTouchGestureListener listener;
    private boolean multiTouch;
    private float lastSpan;
    private float lastFocusX;
    private float lastFocusY;

    /**
     * The context is ignored in this stub; the library's detector uses it to build Android's
     * gesture detectors, and here pinch and move are worked out by hand in onTouchEvent.
     */
    public DoodleTouchDetector(Context context, DoodleOnTouchGestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                multiTouch = false;
                listener.onDown(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!multiTouch) {
                    multiTouch = true;
                    listener.onCancel();
                }
                lastSpan = span(event);
                lastFocusX = focusX(event);
                lastFocusY = focusY(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (multiTouch && event.getPointerCount() >= 2) {
                    float span = span(event);
                    float fx = focusX(event);
                    float fy = focusY(event);
                    listener.onScale(lastSpan > 0 ? span / lastSpan : 1f, fx - lastFocusX, fy - lastFocusY);
                    lastSpan = span;
                    lastFocusX = fx;
                    lastFocusY = fy;
                } else if (!multiTouch) {
                    listener.onMove(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!multiTouch) {
                    listener.onUp(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                listener.onCancel();
                break;
            default:
                break;
        }
        return true;
    }

    private static float span(MotionEvent e) {
        float dx = e.getX(0) - e.getX(1);
        float dy = e.getY(0) - e.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    private static float focusX(MotionEvent e) {
        return (e.getX(0) + e.getX(1)) / 2;
    }

    private static float focusY(MotionEvent e) {
        return (e.getY(0) + e.getY(1)) / 2;
    }
}
