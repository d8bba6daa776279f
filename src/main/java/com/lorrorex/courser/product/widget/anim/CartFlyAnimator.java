package com.lorrorex.courser.product.widget.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;

/**
 * Flies an icon from the add-to-cart button to the cart along a curve, then removes it. The icon
 * is laid over the activity's content while it flies.
 */
public class CartFlyAnimator {

    private static final long DURATION = 600L;

    private final Context context;
    private final View startView;
    private final View endView;
    private final View flyView;
    private ValueAnimator animator;

    /**
     * @param startView where the icon starts (the add button)
     * @param endView   where it lands (the cart)
     * @param flyView   the icon that flies; it must not have a parent yet
     */
    public CartFlyAnimator(Context context, View startView, View endView, View flyView) {
        this.context = context;
        this.startView = startView;
        this.endView = endView;
        this.flyView = flyView;
    }

    /** Starts the flight; callback (may be null) is told when the icon lands. */
    public void startFly(final FlyEndCallback callback) {
        final ViewGroup root = findRoot();
        if (root == null || startView == null || endView == null || flyView == null) {
            if (callback != null) {
                callback.onEnd();
            }
            return;
        }
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        ViewParent parent = flyView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(flyView);
        }
        root.addView(flyView);

        int[] rootLoc = new int[2];
        int[] startLoc = new int[2];
        int[] endLoc = new int[2];
        root.getLocationInWindow(rootLoc);
        startView.getLocationInWindow(startLoc);
        endView.getLocationInWindow(endLoc);

        float startX = startLoc[0] - rootLoc[0] + startView.getWidth() / 2f;
        float startY = startLoc[1] - rootLoc[1] + startView.getHeight() / 2f;
        float endX = endLoc[0] - rootLoc[0] + endView.getWidth() / 2f;
        float endY = endLoc[1] - rootLoc[1] + endView.getHeight() / 2f;

        // A curve that rises from the start and falls onto the cart.
        Path path = new Path();
        path.moveTo(startX, startY);
        path.quadTo((startX + endX) / 2f, Math.min(startY, endY) - Math.abs(endX - startX) / 2f, endX, endY);
        final PathMeasure measure = new PathMeasure(path, false);
        final float[] point = new float[2];

        animator = ValueAnimator.ofFloat(0f, measure.getLength());
        animator.setDuration(DURATION);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                measure.getPosTan((Float) animation.getAnimatedValue(), point, null);
                flyView.setTranslationX(point[0] - flyView.getWidth() / 2f);
                flyView.setTranslationY(point[1] - flyView.getHeight() / 2f);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                root.removeView(flyView);
                if (callback != null) {
                    callback.onEnd();
                }
            }
        });
        animator.start();
    }

    private ViewGroup findRoot() {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (ViewGroup) ((Activity) c).getWindow().getDecorView();
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return startView == null ? null : (ViewGroup) startView.getRootView();
    }
}
