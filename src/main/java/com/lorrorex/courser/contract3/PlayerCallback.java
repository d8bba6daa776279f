/*
 * Declares two no-argument notifications, one for a start event and one for a finish event.
 */
package com.lorrorex.courser.contract3;

public interface PlayerCallback {

    void onStart();

    void onFinish();
}
