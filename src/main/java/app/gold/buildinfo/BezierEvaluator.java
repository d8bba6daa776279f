/*
 * Quadratic Bezier evaluator for an Android value animator that bends a point's path toward one
 * fixed control point.
 */
package app.gold.buildinfo;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * 自定义点的移动轨迹，使得其看起来像抛物线。
 * <p>
 * 起点为P0，控制点为P1，终点为P2。
 * <p/>
 * y=P0*(1-t)*(1-t)+ 2t*P1*(1-t) +P2*t*t
 */
public class BezierEvaluator implements TypeEvaluator<PointF> {

    //控制点位置
    private PointF pointFControl;

    public BezierEvaluator(PointF pointF) {
        pointFControl = pointF;
    }

    @Override
    public PointF evaluate(float v, PointF pointF, PointF t1) {
        // Each axis is truncated to int. For example, start (0,0), control (100,0) and end
        // (100,100) at v=0.5 give x=75 and y=25.
        int x = (int) (pointF.x * ((1 - v) * (1 - v)) + 2 * v * (1 - v) * pointFControl.x + v * v * t1.x);
        int y = (int) (pointF.y * ((1 - v) * (1 - v)) + 2 * v * (1 - v) * pointFControl.y + v * v * t1.y);
        return new PointF(x, y);
    }
}
