/*
 * Draws a Fresco image with a bottom-up reveal. The whole picture first shows at low alpha, then a
 * fully opaque band grows from the bottom edge until it covers the view. startAlphaAnimation
 * drives a ValueAnimator that moves the top of clipBounds from the view height down to 0 and
 * invalidates on each frame. onDraw uses the animating flag to choose between this two-pass
 * drawing and a plain single draw. onSizeChanged keeps clipBounds matched to the view size.
 */
package com.lorrorex.courser.chat.widget;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import com.facebook.drawee.view.SimpleDraweeView;

public class AlphaDynamicView extends SimpleDraweeView {

    /**
     * Region, in view coordinates, where the opaque pass is drawn. Only its top edge moves during
     * the animation; left, right and bottom are set from the size in onSizeChanged.
     */
    private final RectF clipBounds = new RectF();

    private ValueAnimator animator;

    /**
     * Set by the animator's start listener and cleared on end or cancel. It blocks a second start
     * and selects the two-pass path in onDraw.
     */
    private boolean animating = false;

    public AlphaDynamicView(Context context) {
        super(context);
        init(context, null);
    }

    public AlphaDynamicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AlphaDynamicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public AlphaDynamicView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

    }

    public boolean isAnimating() {
        return animating;
    }

    /**
     * Does nothing if the start offset is already at or past the duration, or if an animation is
     * running. The animator's object value is only a placeholder; the evaluator computes the clip
     * top itself from the fraction and the current height.
     */
    public void startAlphaAnimation(long duration, int currentPlayTime) {
        if (duration <= currentPlayTime) {
            return;
        }
        if (animating) {
            return;
        }
        animator = new ValueAnimator();
        animator.setDuration(duration);
        animator.setObjectValues(0);
        animator.setInterpolator(new LinearInterpolator());
        animator.setEvaluator(new TypeEvaluator<Integer>() {
            @Override
            public Integer evaluate(float fraction, Integer start, Integer end) {
                // Linear fraction mapped to a top edge that moves from the height up to 0. For a
                // 400 px view at fraction 0.25 this gives 300, so the bottom 100 px are opaque.
                return (int) ((1 - fraction) * getHeight());
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int top = (Integer) valueAnimator.getAnimatedValue();
                if (clipBounds != null) {
                    clipBounds.top = top;
                    postInvalidate();
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator valueAnimator) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator valueAnimator) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator valueAnimator) {
                animating = false;
                postInvalidate();
            }

            @Override
            public void onAnimationRepeat(Animator valueAnimator) {

            }
        });
        animator.start();
        // Seeking after start makes the reveal resume part-way. For example, 2000 of 8000 ms jumps
        // straight to fraction 0.25.
        animator.setCurrentPlayTime(currentPlayTime);
    }


    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        if (animating) {
            // faint full image, then the fully opaque part inside the clip bounds
            canvas.save();
            canvas.concat(getImageMatrix());
            drawable.setAlpha(25);
            drawable.draw(canvas);
            canvas.restore();

            canvas.save();
            drawable.setAlpha(255);
            // The clip is applied before the image matrix, so clipBounds stays in view pixels
            // rather than drawable coordinates.
            canvas.clipRect(clipBounds);
            canvas.concat(getImageMatrix());
            drawable.draw(canvas);
            canvas.restore();
        } else {
            canvas.concat(getImageMatrix());
            drawable.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        clipBounds.left = 0;
        clipBounds.right = width;
        // Resetting top to 0 means a resize shows the image fully opaque until the next animation
        // update moves the top again.
        clipBounds.top = 0;
        clipBounds.bottom = height;
    }
}
