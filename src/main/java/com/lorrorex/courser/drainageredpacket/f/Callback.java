/*
 * Callback with no arguments that only signals an operation completed.
 */
package com.lorrorex.courser.drainageredpacket.f;

public interface Callback {
    /**回调*/
    void onComplete();
}
