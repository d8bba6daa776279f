package com.lorrorex.courser.player.timer;

import android.os.CountDownTimer;

/**
 * Counts down a span of time, ticking every interval with the time left and the share of the
 * span already gone (0 to 100), then calls onFinish. Can be cancelled.
 */
public abstract class CountdownTicker {

    private final long millisInFuture;
    private final long countDownInterval;
    private CountDownTimer timer;

    public CountdownTicker(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /** Called every interval with the time left and the percent of the span gone. */
    public abstract void onTick(long millisUntilFinished, int percent);

    /** Called once when the time is up. */
    public abstract void onFinish();

    /** Starts (or restarts) the countdown. */
    public synchronized CountdownTicker start() {
        cancel();
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                int percent = (int) ((millisInFuture - millisUntilFinished) * 100 / millisInFuture);
                CountdownTicker.this.onTick(millisUntilFinished, percent);
            }

            @Override
            public void onFinish() {
                CountdownTicker.this.onFinish();
            }
        };
        timer.start();
        return this;
    }

    /** Stops the countdown; onFinish is not called. */
    public synchronized void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
