package com.lorrorex.courser.product.widget.anim;

/**
 * Told when the add-to-cart icon has landed on the cart.
 */
public interface FlyEndCallback {

    void onEnd();
}
