/*
 * Counts down and, when the countdown finishes, calls start() on a weakly held LianmaiPresenter,
 * but only after it has seen at least five ticks.
 */
package com.lorrorex.courser.danmaku.cache;

import android.os.CountDownTimer;

import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.barrage.LianmaiPresenter;

import java.lang.ref.WeakReference;

/**
 * 处理关闭消息接收一段事件后再打开消息接收
 */
public class MessageSwitchTimer extends CountDownTimer {


    private String logTag = MessageSwitchTimer.class.getName();
    private WeakReference<LianmaiPresenter> target;
    /**
     * Incremented on every tick and never reset, so a restarted timer keeps its earlier count.
     */
    private volatile int tickCount = 0;

    public MessageSwitchTimer(LianmaiPresenter lianmaiManager, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.target = new WeakReference<LianmaiPresenter>(lianmaiManager);
    }


    @Override
    public void onFinish() {
        // Fewer than five onTick calls means the presenter is not restarted, for example with a
        // duration too short for the tick interval.
        if (tickCount >= 5) {
            // The weak reference lets the presenter be collected; in that case finishing does
            // nothing.
            if (target != null && target.get() != null) {
                MyLogger.i(logTag, "消息开关打开");
                target.get().start();
            }
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tickCount++;
        MyLogger.i(logTag, "消息接收倒计时" + millisUntilFinished);
    }
}
