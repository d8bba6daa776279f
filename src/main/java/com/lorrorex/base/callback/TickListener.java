/*
 * Listener for ticks carrying the remaining milliseconds, and for a final finish signal.
 */
package com.lorrorex.base.callback;

public interface TickListener {
    void onTick(long millisUntilFinished);
    void onFinish();
}
