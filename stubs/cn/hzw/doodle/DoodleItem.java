// Part of the hzw Doodle stand-in (the doodle library is not served on Maven Central): one drawn figure.
package cn.hzw.doodle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodleShape;

/** A figure on the doodle, in image coordinates: a free-hand path, a line, an ellipse or a rectangle. */
public class DoodleItem {

    private final IDoodleShape shape;
    private final IDoodleColor color;
    private final float size;
    private final Path path = new Path();
    private final float startX;
    private final float startY;
    private float endX;
    private float endY;

    DoodleItem(IDoodleShape shape, IDoodleColor color, float size, float x, float y) {
        this.shape = shape;
        this.color = color;
        this.size = size;
        startX = endX = x;
        startY = endY = y;
        path.moveTo(x, y);
    }

    void moveTo(float x, float y) {
        if (shape == DoodleShape.HAND_WRITE) {
            path.quadTo(endX, endY, (x + endX) / 2, (y + endY) / 2);
        }
        endX = x;
        endY = y;
    }

    /** True when the figure has some extent (a tap alone draws nothing). */
    boolean isEmpty() {
        return Math.abs(endX - startX) < 1 && Math.abs(endY - startY) < 1;
    }

    void draw(Canvas canvas) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        color.config(paint);
        RectF box = new RectF(Math.min(startX, endX), Math.min(startY, endY), Math.max(startX, endX), Math.max(startY, endY));
        if (shape == DoodleShape.LINE) {
            canvas.drawLine(startX, startY, endX, endY, paint);
        } else if (shape == DoodleShape.HOLLOW_CIRCLE) {
            canvas.drawOval(box, paint);
        } else if (shape == DoodleShape.HOLLOW_RECT) {
            canvas.drawRect(box, paint);
        } else {
            Path drawn = new Path(path);
            drawn.lineTo(endX, endY);
            canvas.drawPath(drawn, paint);
        }
    }
}
