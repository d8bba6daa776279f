package com.lorrorex.courser.util.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown like {@link android.os.CountDownTimer} that can also be paused and resumed. Every
 * interval it reports the time left through {@link #onTick(long)} and
 * {@link #onTick(long, int)} (the int is the share of the whole time that has passed, 0 to 100),
 * and {@link #onFinish()} once the time is up. Callbacks run on the main thread; override the
 * ones needed.
 */
public class CountDownHelper {

    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Uptime at which the countdown ends while it runs. */
    private long stopTimeInFuture;
    /** Time left when paused. */
    private long millisLeftWhenPaused;
    private boolean running;
    private boolean paused;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running || paused) {
                return;
            }
            long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                running = false;
                onFinish();
                return;
            }
            long tickStart = SystemClock.elapsedRealtime();
            onTick(millisLeft);
            onTick(millisLeft, percentPassed(millisLeft));
            if (!running || paused) {
                return;
            }
            // The next tick comes one interval later, or when the time is up if that is sooner;
            // the time the callbacks took is taken off.
            long delay = Math.min(millisLeft, countDownInterval) - (SystemClock.elapsedRealtime() - tickStart);
            handler.postDelayed(this, Math.max(0, delay));
        }
    };

    /**
     * @param millisInFuture    the whole time to count down, in milliseconds
     * @param countDownInterval milliseconds between two ticks
     */
    public CountDownHelper(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    /**
     * Starts (or restarts) the countdown from the whole time; the first tick comes at once.
     */
    public final synchronized void start() {
        handler.removeCallbacks(tick);
        paused = false;
        if (millisInFuture <= 0) {
            running = false;
            onFinish();
            return;
        }
        running = true;
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
    }

    /**
     * Stops the countdown; onFinish is not called.
     */
    public final synchronized void cancel() {
        running = false;
        paused = false;
        handler.removeCallbacks(tick);
    }

    /**
     * Holds the countdown where it is; {@link #resume()} goes on with the time that was left.
     */
    public final synchronized void pause() {
        if (!running || paused) {
            return;
        }
        paused = true;
        millisLeftWhenPaused = Math.max(0, stopTimeInFuture - SystemClock.elapsedRealtime());
        handler.removeCallbacks(tick);
    }

    /**
     * Goes on after {@link #pause()}; does nothing when the countdown is not paused.
     */
    public final synchronized void resume() {
        if (!running || !paused) {
            return;
        }
        paused = false;
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisLeftWhenPaused;
        handler.post(tick);
    }

    private int percentPassed(long millisLeft) {
        long passed = millisInFuture - millisLeft;
        return (int) Math.max(0, Math.min(100, passed * 100 / millisInFuture));
    }

    /**
     * @param millisUntilFinished time left, in milliseconds
     */
    public void onTick(long millisUntilFinished) {
    }

    /**
     * @param millisUntilFinished time left, in milliseconds
     * @param percent             share of the whole time that has passed, 0 to 100
     */
    public void onTick(long millisUntilFinished, int percent) {
    }

    /**
     * The time is up.
     */
    public void onFinish() {
    }
}
