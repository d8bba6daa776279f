/*
 * Draws filled circles in the view's centre that grow a little each frame and fade as they near
 * maxRadius, giving a ripple. startRipple switches to the animating state and asks for a redraw.
 * Each onDraw then adds a wave when needed, draws and grows every wave, drops the oldest once it
 * reaches maxRadius, and calls invalidate to schedule the next frame. stopRipple leaves the
 * animating state and empties the list, so the next onDraw draws nothing and the loop ends.
 */
package com.lorrorex.base.view.ripple;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorrorex.base.AppResources;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : RippleView 封装实现波纹动画
 */
public class RippleView extends View {
    private Paint paint;
    /**
     * Only STATE_ANIMATING makes onDraw draw anything; the idle and stopping states behave the
     * same.
     */
    private State state = State.STATE_IDLE;
    /**
     * Waves are kept oldest first, so index 0 always holds the largest radius.
     */
    private List<Wave> waves = new ArrayList<>();

    private float initRadius;
    private float maxRadius;
    private float increaseRadius;
    private int distance;
    private float alphaFactor;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RippleView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attributeSet, AppResources.Styleable.RippleView);

        // Sizes are read with getFloat or getInteger, but their defaults are dimensions already
        // turned into pixels.
        initRadius = array.getFloat(AppResources.Styleable.RippleView_init_Radius, getResources().getDimension(AppResources.Dimen.x90));
        maxRadius = array.getFloat(AppResources.Styleable.RippleView_max_radius, getResources().getDimension(AppResources.Dimen.x154));
        increaseRadius = array.getFloat(AppResources.Styleable.RippleView_increase_radius, 0.5f);
        distance = array.getInteger(AppResources.Styleable.RippleView_distance, (int) getResources().getDimension(AppResources.Dimen.x20));
        alphaFactor = array.getFloat(AppResources.Styleable.RippleView_alpha_factor, 0.3f);

        array.recycle();

        initPaint();
    }


    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(AppResources.Color.cl_0082fe));
    }

    public void startRipple() {
        state = State.STATE_ANIMATING;
        invalidate();
    }

    public void stopRipple() {
        state = State.STATE_STOPPING;
        // Clearing means that a later startRipple begins again with one new wave at initRadius.
        waves.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (state == State.STATE_ANIMATING) {
            // A new wave starts once the newest one has grown distance pixels past initRadius. For
            // example, with a growth of 0.5 per frame and a distance of 20, that is one new wave
            // every 40 frames.
            if (waves.size() == 0 || waves.get(waves.size() - 1).getRadius() - initRadius >= distance) {
                Wave wave = new Wave();
                waves.add(wave);
            }
            for (Wave wave : waves) {
                // Opacity falls as the radius grows. For example, a radius of 77 with a maxRadius
                // of 154 and alphaFactor 0.3 gives (255 - 127.5) * 0.3 = 38.
                int alpha = (int) ((255 - (wave.getRadius() / maxRadius * 255)) * alphaFactor);
                paint.setAlpha(alpha);

                canvas.drawCircle(getWidth() / 2, getHeight() / 2, wave.getRadius(), paint);

                wave.expand();
            }

            // Only the first wave is checked, because all waves grow at the same rate and the
            // oldest reaches maxRadius first.
            if (waves.size() > 0 && waves.get(0).getRadius() >= maxRadius) {
                waves.remove(0);
            }

            // Calling invalidate here keeps the animation running; with no change of state, frames
            // never stop.
            invalidate();
        }
    }

    public void setInitRadius(float initRadius) {
        this.initRadius = initRadius;
    }

    enum State {
        STATE_IDLE,
        STATE_ANIMATING,
        STATE_STOPPING
    }

    /**
     * Each wave takes the value initRadius has when it is created, so setInitRadius affects only
     * waves created later.
     */
    public class Wave {
        private int tag;
        private float radius = initRadius;

        public int getTag() {
            return tag;
        }

        public float getRadius() {
            return radius;
        }

        public void expand() {
            radius += increaseRadius;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public void setRadius(float radius) {
            this.radius = radius;
        }
    }
}
