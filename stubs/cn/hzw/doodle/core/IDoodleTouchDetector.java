// Stand-in for hzw Doodle IDoodleTouchDetector (the doodle library is not served on Maven Central).
package cn.hzw.doodle.core;

import android.view.MotionEvent;

/** Turns the doodle view's touch events into gestures. */
public interface IDoodleTouchDetector {
    boolean onTouchEvent(MotionEvent event);
}
