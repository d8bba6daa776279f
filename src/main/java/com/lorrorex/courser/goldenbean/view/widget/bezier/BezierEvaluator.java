/*
 * Computes the in-between points for an animator moving along one path segment. BezierEvaluator
 * reads the x and y of the start point and the segment type, control points and end point of the
 * end value, which BezierPath builds through BezierPoint factories.
 */
package com.lorrorex.courser.goldenbean.view.widget.bezier;

import android.animation.TypeEvaluator;

public class BezierEvaluator implements TypeEvaluator<BezierPoint> {
    /**
     * The end value's type selects the formula, and only the start's x and y are read, so the
     * start may be a point of any type.
     */
    @Override
    public BezierPoint evaluate(float t0, BezierPoint start, BezierPoint ctrl) {
        // t1 is one minus the progress; for example, progress 0.25 gives t1 0.75.
        float t1 = 1.0f - t0;
        float x;
        float y;
        if (ctrl.type == 3) {
            // cubic Bezier curve
            x = ((((start.x * t1) * t1) * t1) + (((ctrl.ctrl1X * 3.0f) * t0) * t1) * t1) + (((ctrl.ctrl2X * 3.0f) * t0) * t0) * t1;
            // Adds the end point weighted by t0 cubed, so at t0 1 the point lands exactly on the
            // end and at t0 0 it stays on the start.
            x += ((ctrl.x * t0) * t0) * t0;
            y = ((((start.y * t1) * t1) * t1) + (((ctrl.ctrl1Y * 3.0f) * t0) * t1) * t1) + (((ctrl.ctrl2Y * 3.0f) * t0) * t0) * t1;
            y += ((ctrl.y * t0) * t0) * t0;
        } else if (ctrl.type == 2) {
            // quadratic Bezier curve
            x = start.x * (t1 * t1);
            // Worked example: start (0,0), control (10,0), end (10,10), t0 0.5 gives x = 0 +
            // 10*0.5 + 10*0.25 = 7.5 and y = 0 + 0 + 10*0.25 = 2.5.
            x += ctrl.ctrl1X * (2.0f * t0 * t1);
            x += ctrl.x * (t0 * t0);
            y = start.y * (t1 * t1);
            y += ctrl.ctrl1Y * (2.0f * t0 * t1);
            y += ctrl.y * (t0 * t0);
        } else if (ctrl.type == 1) {
            // straight line, covered at the same rate as the progress
            x = (ctrl.x - start.x) * t0;
            // For example, from (0,0) to (10,20) at t0 0.25, x is 10*0.25 = 2.5 and y is 20*0.25 =
            // 5.
            x += start.x;
            y = (ctrl.y - start.y) * t0;
            y += start.y;
        } else {
            x = ctrl.x;
            y = ctrl.y;
        }
        // Always returns a new move-type point, so the result keeps no control data.
        return BezierPoint.move(x, y);
    }
}
