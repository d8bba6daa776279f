/*
 * Declares native start and stop timer calls backed by the nativetimer library, loaded once when
 * the class initializes.
 */
package com.lorrorex.courser.common.util;

public class NativeTimer {

    static {
        System.loadLibrary("nativetimer");
    }

    public native int startTimer(int ms);

    public native int stopTimer();

    public void pushmessage(int timer_now) {
        String msg = "timer_now : " + timer_now;
    }
}
