/*
 * Declares a single no-argument cancel operation for work that can be stopped.
 */
package com.lorrorex.courser.contract3;

public interface Cancellable {

    void cancel();
}
