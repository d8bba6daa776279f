package com.lorrorex.courser.product.widget.animation;

import android.content.Context;
import android.view.View;

import com.lorrorex.courser.product.widget.anim.CartFlyAnimator;
import com.lorrorex.courser.product.widget.anim.FlyEndCallback;

/**
 * The add-to-cart flight (see CartFlyAnimator) with an AnimationEndListener.
 */
public class AddCartAnimation extends CartFlyAnimator {

    public AddCartAnimation(Context context, View startView, View endView, View flyView) {
        super(context, startView, endView, flyView);
    }

    /** Starts the flight; listener (may be null) is told when it ends. */
    public void start(final AnimationEndListener listener) {
        startFly(new FlyEndCallback() {
            @Override
            public void onEnd() {
                if (listener != null) {
                    listener.onAnimationEnd();
                }
            }
        });
    }
}
