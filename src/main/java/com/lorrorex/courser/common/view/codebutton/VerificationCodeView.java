/*
 * Turns a text view into a "get code" button with a one-second countdown, asking a
 * CountDownListener for permission, then reporting ticks and the end. start or startWithDuration
 * records the Activity and calls scheduleTimer, which runs a TimerTask on a background Timer that
 * posts every step back to the UI thread through that Activity. remainingSeconds is shared by the
 * scheduling code and the posted runnables, and the view stays disabled until it reaches zero.
 * cancelCountDown, reset and onDetachedFromWindow stop the task, and only onDetachedFromWindow
 * also disposes of the Timer.
 */
package com.lorrorex.courser.common.view.codebutton;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Timer;
import java.util.TimerTask;

public class VerificationCodeView extends AppCompatTextView {

    private Activity activity;
    /**
     * Default length in seconds; startWithDuration overwrites it, so a later start reuses the last
     * duration given.
     */
    private int countDownSeconds = 60;
    /**
     * Starts false and is set only from the listener's canStart, so without a listener start and
     * startWithDuration return without counting.
     */
    private boolean canCountDown;

    private int remainingSeconds = 0;
    private CountDownListener onCountDownListener;

    TimerTask timerTask = null;
    Timer timer;


    /**
     * Cancels any earlier task first so two tasks never decrement remainingSeconds at once.
     */
    private void scheduleTimer() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer == null) {
            timer = new Timer();
        }
        // Example with 60: this sets 60, the line after the task drops it to 59, so the first tick
        // reports 59 and ticks run 59, 58 … 1, then the zero tick re-enables the view.
        remainingSeconds = countDownSeconds;
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Timer runs on its own thread, so view and listener calls are posted to the UI
                // thread; activity must be set before scheduling.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (remainingSeconds <= 0) {
                            VerificationCodeView.this.setEnabled(true);
                            if (onCountDownListener != null) {
                                onCountDownListener.stop();
                            }
                            // After the end-of-countdown branch, the shared decrement below still
                            // leaves the value at -1.
                            timerTask.cancel();
                        } else {
                            VerificationCodeView.this.setEnabled(false);
                            if (onCountDownListener != null) {
                                onCountDownListener.onTick(remainingSeconds);
                            }
                        }
                        remainingSeconds--;
                    }
                });
            }
        };
        // Decrements once up front so the immediate first run (delay 0) shows one second less than
        // the full duration.
        remainingSeconds--;
        timer.schedule(timerTask, 0, 1000);
    }

    public CountDownListener getOnCountDownListener() {
        return onCountDownListener;
    }

    /**
     * Unlike reset, does not restore remainingSeconds or call the listener's stop.
     */
    public void cancelCountDown() {
        if (timerTask == null) {
            return;
        }
        timerTask.cancel();
        this.setEnabled(true);
    }

    public void setOnCountDownListener(CountDownListener onCountDownListener) {
        this.onCountDownListener = onCountDownListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelCountDown();
        // A cancelled Timer cannot schedule again, so it is nulled and scheduleTimer creates a
        // fresh one if the view is reused.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public VerificationCodeView(Context context) {
        super(context);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start(Activity activity) {
        if (onCountDownListener != null) {
            canCountDown = onCountDownListener.canStart();
        }
        if (!canCountDown) {
            return;
        }
        this.activity = activity;
        scheduleTimer();
    }

    /**
     * 点击获取验证码的文本计时器
     */

    public void startWithDuration(Activity activity, int duration) {
        if (onCountDownListener != null) {
            canCountDown = onCountDownListener.canStart();
        }
        if (!canCountDown) {
            return;
        }
        this.countDownSeconds = duration;
        this.activity = activity;
        scheduleTimer();
    }

    /**
     * Does nothing if no countdown was ever scheduled; otherwise stops it, re-enables the view and
     * notifies stop even if the countdown had already finished.
     */
    public void reset() {
        if (timerTask == null) {
            return;
        }
        timerTask.cancel();
        this.setEnabled(true);
        remainingSeconds = countDownSeconds;
        if (onCountDownListener != null)
            onCountDownListener.stop();
    }


    public interface CountDownListener {
        boolean canStart();

        void onTick(int remainingSeconds);

        void stop();
    }
}
