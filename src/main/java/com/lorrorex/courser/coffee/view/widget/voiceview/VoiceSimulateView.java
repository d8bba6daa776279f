/*
 * Draws two concentric translucent circles that grow with a voice level from 1 to 5 and shrink
 * slightly in a repeating pulse. A ValueAnimator runs only while the view is visible and feeds a
 * triangle wave into amplitude. The level is set from outside through setVoiceLevle, and onDraw
 * combines level and amplitude into each circle's radius.
 */
package com.lorrorex.courser.coffee.view.widget.voiceview;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.lorrorex.courser.R;

public class VoiceSimulateView extends View {

    public static final int MAX_LEVEL = 5;
    /**
     * The pulse subtracts up to 0.05 from each circle's scale.
     */
    private static final float AMPLITUDE_UNIT = 0.05f;

    private int level = 1;

    private PointF center;
    private Paint paint;
    private float amplitude;
    private ValueAnimator animator;

    private float baseScale = 1.0f;
    private float innerMaxScale = 1.0f;
    private float innerMinScale = 0.94f;
    private float outerMaxScale = 0.8023f;
    private float outerMinScale = 0.6766f;

    private int radius;


    public VoiceSimulateView(Context context) {
        super(context);
        init(context, null);
    }

    public VoiceSimulateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VoiceSimulateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void initAnimator() {
        animator = new ValueAnimator();
        animator.setDuration(750);
        // The animator needs one value before it can start; the evaluator ignores it and uses only
        // the fraction.
        animator.setObjectValues(0f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setEvaluator(new TypeEvaluator<Float>() {
            // 前半段从0升到1，后半段从1降回0
            @Override
            public Float evaluate(float fraction, Float startValue, Float endValue) {
                // Over each 750 ms cycle the value rises from 0 to 1 and falls back, e.g.
                // fractions 0.25 and 0.75 both give 0.5.
                if (fraction <= 0.5f) {
                    return fraction * 2;
                }
                return (2 - fraction * 2);
            }
        });

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                amplitude = (Float) animation.getAnimatedValue() * AMPLITUDE_UNIT;
                postInvalidate();
            }
        });
    }

    private void startAnimator() {
        if (animator != null) {
            animator.start();
        }
    }

    private void stopAnimator() {
        if (animator != null) {
            animator.cancel();
        }
    }

    public void init(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.cl_0082fe));

        initAnimator();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Center and radius are worked out on the first draw that has a real size and then kept,
        // so a later size change does not update them.
        if (center == null || center.x <= 0) {
            center = new PointF(getWidth() / 2, getHeight() / 2);
        }

        if (radius <= 0) {
            radius = Math.min(getWidth(), getHeight()) / 2;
        }


        // Both circles use a low alpha, so the second, smaller circle painted over the first shows
        // darker where they overlap.
        paint.setAlpha(20);
        // The level moves the scale between its min and max: at level 3 with amplitude 0.025, the
        // inner scale is 0.94 + 0.06 × 3/5 − 0.025 = 0.951. The second circle follows the same
        // rule with its own range.
        float innerScale = (innerMinScale + (innerMaxScale - innerMinScale) * level / MAX_LEVEL)- amplitude;
        canvas.drawCircle(center.x, center.y, radius * innerScale, paint);


        paint.setAlpha(30);
        float outterScale = (outerMinScale + (outerMaxScale - outerMinScale) * level / MAX_LEVEL)- amplitude;
        canvas.drawCircle(center.x, center.y, radius * outterScale, paint);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The animator runs only while the view is visible, so hiding it stops the redraw loop;
        // the null checks in start and stop cover a call made before initAnimator has run.
        if (visibility == View.VISIBLE) {
            startAnimator();
        } else {
            stopAnimator();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The pulse is cancelled on detach so it stops requesting redraws.
        stopAnimator();
        super.onDetachedFromWindow();
    }

    /**
     * Values below 1 or above MAX_LEVEL are clamped, e.g. 0 becomes 1 and 7 becomes 5.
     */
    public void setVoiceLevle(int value) {
        if (value < 1) {
            value = 1;
        } else if (value > MAX_LEVEL) {
            value = MAX_LEVEL;
        }
        level = value;
        postInvalidate();
    }

}
