/*
 * Collects path segments in the order they are added, with one BezierPoint per call, and each
 * point's type records whether it is a move, line, quadratic or cubic step.
 */
package com.lorrorex.courser.goldenbean.view.widget.bezier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BezierPath {
    private List<BezierPoint> points = new ArrayList();

    /**
     * Returns the backing list itself, so the caller sees later additions and can modify the list.
     */
    public Collection<BezierPoint> getPoints() {
        return this.points;
    }

    public void lineTo(float x, float y) {
        this.points.add(BezierPoint.line(x, y));
    }

    public void moveTo(float x, float y) {
        this.points.add(BezierPoint.move(x, y));
    }

    public void quadTo(float cx, float cy, float x, float y) {
        this.points.add(BezierPoint.quad(cx, cy, x, y));
    }

    public void cubicTo(float c0x, float c0y, float c1x, float c1y, float x, float y) {
        this.points.add(BezierPoint.cubic(c0x, c0y, c1x, c1y, x, y));
    }
}
