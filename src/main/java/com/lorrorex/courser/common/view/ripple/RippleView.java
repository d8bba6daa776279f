/*
 * Draws expanding, fading filled circles centred in the view as a ripple. While the state is
 * animating, each onDraw does the following in order: it adds a RippleCircle once the newest one
 * has grown spacing pixels past initRadius, paints every circle with an alpha that falls as it
 * nears maxRadius, grows each by rippleSpeed, drops the oldest once it reaches maxRadius, and
 * invalidates itself for the next frame. start begins that loop, and stop leaves the animating
 * state and empties the list.
 */
package com.lorrorex.courser.common.view.ripple;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.lorrorex.courser.R;

import java.util.ArrayList;
import java.util.List;

public class RippleView extends View {

    private Paint paint;

    private RippleState state = RippleState.STATE_IDLE;
    private List<RippleCircle> circles = new ArrayList<>();

    private float initRadius;
    private float maxRadius;
    private float rippleSpeed;
    private float maxAlpha;
    private int spacing;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Unset attributes fall back to the x90 and x154 dimensions for the radii, 0.5 px per
        // frame for the speed, the x20 dimension for the spacing and 0.3 for peak opacity.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleView);
        initRadius = typedArray.getFloat(3, getResources().getDimension(R.dimen.x90));
        maxRadius = typedArray.getFloat(4, getResources().getDimension(R.dimen.x154));
        rippleSpeed = typedArray.getFloat(2, 0.5f);
        spacing = typedArray.getInteger(1, (int) getResources().getDimension(R.dimen.x20));
        maxAlpha = typedArray.getFloat(0, 0.3f);

        typedArray.recycle();

        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.cl_0099ff));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (state == RippleState.STATE_ANIMATING) {
            // With the default speed of 0.5 and a spacing of 20 px, a new circle starts every 40
            // frames.
            if (circles.size() == 0 || circles.get(circles.size() - 1).getRadius() - initRadius >= spacing) {
                RippleCircle circle = new RippleCircle();
                circles.add(circle);
            }
            for (RippleCircle circle : circles) {
                // Alpha scales from 255 × maxAlpha at radius 0 down to 0 at maxRadius; for
                // example, maxAlpha 0.3 at half of maxRadius gives (255 - 127.5) × 0.3 = 38.
                int alpha = (int) ((255f - (circle.getRadius() / maxRadius * 255f)) * maxAlpha);
                paint.setAlpha(alpha);
                canvas.drawCircle(getWidth() / 2, getHeight() / 2, circle.getRadius(), paint);
                circle.grow();
            }
            // Circles are added in order and grow at the same speed, so the first one normally
            // reaches maxRadius first, and removing one per frame keeps up.
            if (circles.size() > 0 && circles.get(0).getRadius() >= maxRadius) {
                circles.remove(0);
            }
            // Invalidating from inside onDraw schedules the next frame, so the loop runs for as
            // long as the state stays animating.
            invalidate();
        }
    }

    public void start() {
        state = RippleState.STATE_ANIMATING;
        invalidate();
    }

    public void stop() {
        state = RippleState.STATE_STOPPING;
        circles.clear();
    }

    public void setInitRadius(float radius){
        initRadius = radius;
    }

    /**
     * As an inner class it reads initRadius when created and rippleSpeed on each grow, so
     * setInitRadius only affects circles created afterwards.
     */
    public class RippleCircle {
        private float radius;
        private int index;

        public RippleCircle() {
            radius = initRadius;
        }

        public float getRadius() {
            return radius;
        }

        public void setRadius(float radius) {
            this.radius = radius;
        }

        public void grow() {
            this.radius += rippleSpeed;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    enum RippleState {
        STATE_IDLE,
        STATE_ANIMATING,
        STATE_STOPPING
    }
}
