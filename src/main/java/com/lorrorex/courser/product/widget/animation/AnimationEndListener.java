package com.lorrorex.courser.product.widget.animation;

/**
 * Told when the add-to-cart animation has ended.
 */
public interface AnimationEndListener {

    void onAnimationEnd();
}
