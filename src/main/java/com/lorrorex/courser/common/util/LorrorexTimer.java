/*
 * Adapts the native timer to a listener interface: each pushmessage call runs the listener given
 * at construction.
 */
package com.lorrorex.courser.common.util;

public class LorrorexTimer extends NativeTimer {
    public interface TimerListener{
        void run();
    }

    TimerListener timerListener;

    public LorrorexTimer(TimerListener listener){
        super();
        this.timerListener = listener;
    }

    @Override
    public void pushmessage(int timer_now) {
        this.timerListener.run();
    }
}
