/*
 * Holds one path segment: a type code, the end point x and y, and up to two control points. The
 * factories pick the matching constructor and type; control fields a type does not use stay at 0.
 */
package com.lorrorex.courser.goldenbean.view.widget.bezier;

public class BezierPoint {
    /**
     * These constants match the literals the factories and constructors set and the values
     * BezierEvaluator checks.
     */
    public static final int TYPE_CUBIC = 3;
    public static final int TYPE_LINE = 1;
    public static final int TYPE_MOVE = 0;
    public static final int TYPE_QUAD = 2;
    public float ctrl1X;
    public float ctrl1Y;
    /**
     * ctrl2X and ctrl2Y are set only by the cubic constructor.
     */
    public float ctrl2X;
    public float ctrl2Y;
    public int type;
    public float x;
    public float y;

    public BezierPoint(int type, float x, float y) {
        this.x = x;
        this.y = y;
        this.type = type;
    }

    public static BezierPoint line(float x, float y) {
        return new BezierPoint(1, x, y);
    }

    public static BezierPoint move(float x, float y) {
        return new BezierPoint(0, x, y);
    }

    public static BezierPoint quad(float cx, float cy, float x, float y) {
        // Goes through the four-float constructor, which sets type 2 and stores the control point
        // in ctrl1.
        return new BezierPoint(cx, cy, x, y);
    }

    public static BezierPoint cubic(float c0x, float c0y, float c1x, float c1y, float x, float y) {
        return new BezierPoint(c0x, c0y, c1x, c1y, x, y);
    }

    public BezierPoint(float cx, float cy, float x, float y) {
        this.x = x;
        this.y = y;
        this.ctrl1X = cx;
        this.ctrl1Y = cy;
        this.type = 2;
    }

    /**
     * Argument order is first control, second control, then end; swapping the control points
     * changes the curve's shape even though the end point stays the same.
     */
    public BezierPoint(float c0x, float c0y, float c1x, float c1y, float x, float y) {
        this.x = x;
        this.y = y;
        this.ctrl1X = c0x;
        this.ctrl1Y = c0y;
        this.ctrl2X = c1x;
        this.ctrl2Y = c1y;
        this.type = 3;
    }
}
