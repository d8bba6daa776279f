/*
 * A button that wraps a CountDownTimer and forwards each tick and the finish to an
 * OnCountDownFinishListener. The timer is built lazily by startCountDown and dropped by
 * cancelTimer, which also runs when the timer finishes and when the view is detached. The
 * background comes from the backgroundRes attribute, with shape_bg_count_down as the default.
 */
package com.lorrorex.lx_gold.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import app.gold.module.R;

/**
 * @category 倒计时
 */
public class CountDownButton extends AppCompatButton {

    /**
     * @category 倒计时监听
     */
    public interface OnCountDownFinishListener {
        /**
         * @param millisUntilFinished 剩余毫秒数
         * @category 倒计时每次回调
         */
        void onTick(long millisUntilFinished);

        /**
         * @category 倒计时结束回调
         */
        void onFinish();
    }

    private CountDownTimer timer;
    public OnCountDownFinishListener finishListener;

    public CountDownButton(Context context) {
        this(context, null);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The TypedArray is recycled right after the resource id is read. The background is set
        // from the saved id after that.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountDownButton);
        int backgroundRes = a.getResourceId(R.styleable.CountDownButton_backgroundRes, R.drawable.shape_bg_count_down);
        a.recycle();

        this.setBackgroundResource(backgroundRes);
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void startCountDown(long millisFuture, long countDownInterval) {
        // An existing timer is reused, so a second call keeps its first duration and interval and
        // only restarts it. Example: startCountDown(60000, 1000) followed by startCountDown(30000,
        // 500) before the finish still counts 60 s in 1 s steps.
        if (timer == null) {
            timer = new CountDownTimer(millisFuture, countDownInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (finishListener != null) {
                        finishListener.onTick(millisUntilFinished);
                    }
                }

                @Override
                public void onFinish() {
                    // Clearing the field first means the next startCountDown builds a fresh timer
                    // with the new arguments.
                    cancelTimer();
                    if (finishListener != null) {
                        finishListener.onFinish();
                    }
                }
            };
        }
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer on detach so that ticks no longer reach the listener once the button has
        // left the window.
        cancelTimer();
    }

    public void setOnCountDownFinishListener(final OnCountDownFinishListener finishListener) {
        this.finishListener = finishListener;
    }
}
