/*
 * A TextView that counts down to an end time and tells a listener when it is reached.
 * setTsacenTime stores the end time and, when where or the time changed, writes the first text,
 * cancels any timer and runs onAttachedToWindow. That method starts a CountdownTimerTask with a
 * 1000 ms interval for the remaining time, or finishes at once if no time remains. Each tick
 * rewrites the text by useWhere, and finishing cancels the timer and passes useWhere to the
 * listener. Detaching cancels the timer, and reattaching restarts it from endTime.
 */
package com.lorrorex.courser.common.view.goodslist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.courser.util.timer.CountDownHelper;

@SuppressLint("AppCompatCustomView")
public class CommonItemListCountView extends TextView {
    private CountdownListener listener;
    /**
     * Epoch milliseconds, compared against System.currentTimeMillis. It stays 0 until
     * setTsacenTime gets a non-negative time, so attaching before then reports finished at once.
     */
    private long endTime = 0;
    private CountdownTimerTask countdownTimer;
    private String countdownText = "";
    /**
     * Selects the wording: 1 gives the time until class starts, and any other value gives the time
     * until the activity ends.
     */
    private int useWhere = 0;

    public CommonItemListCountView(Context context) {
        super(context);

        initAttrs(context, null);
    }

    public CommonItemListCountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initAttrs(context, attrs);
    }

    public CommonItemListCountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {

    }

    private void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    private void notifyFinished() {
        cancelCountdown();
        if (listener != null) {
            listener.onCountdownFinished(useWhere);
        }
    }

    private void showText (String text) {

        setText(text);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (endTime - System.currentTimeMillis() > 0) {
            if (countdownTimer == null) {
                // The null check keeps repeated attaches from starting a second timer.
                countdownTimer = new CountdownTimerTask(endTime - System.currentTimeMillis(), 1000);
                countdownTimer.start();
            }
        } else {
            notifyFinished();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        cancelCountdown();
    }

    public interface CountdownListener {
        void onCountdownFinished(int where);
    }

    public void setOnCommonItemListCuontTimeOverListener(CountdownListener listener) {
        this.listener = listener;
    }

    public void setTsacenTime(long tsacenTime, int where){
        // Negative times are ignored entirely, including the useWhere update at the end.
        if (tsacenTime < 0) {
            return;
        }

        boolean endTimeChanged = endTime != tsacenTime;
        endTime = tsacenTime;

        // The text and timer are refreshed only when where or the end time differs from the
        // previous call. A repeat call with the same where and end time changes nothing.
        if (where != 0 && (useWhere != where || endTimeChanged)) {
            // The remaining milliseconds at the moment of the call, passed as they are to
            // getDayHHMMSS.
            long seconds = tsacenTime - System.currentTimeMillis();

            switch (where) {
                case 1:
                    countdownText = "距开课还有 " + DateTimeUtils.getDayHHMMSS(seconds);
                    break;

                case 2:
                    countdownText = "距活动结束还有 " + DateTimeUtils.getDayHHMMSS(seconds);
                    break;

                default:
                    countdownText = "距活动结束还有 " + DateTimeUtils.getDayHHMMSS(seconds);
                    break;
            }

            showText(countdownText);
            cancelCountdown();
            // Calling the attach hook directly restarts the timer for the new end time, or
            // notifies the listener at once if that time has already passed.
            onAttachedToWindow();
        }

        useWhere = where;
    }

    class CountdownTimerTask extends CountDownHelper {

        public CountdownTimerTask(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Follows the same path as an expired end time on attach: cancel, then notify with the
            // current useWhere.
            notifyFinished();
        }

        @Override
        public void onTick(long millisecond, int count) {
            long seconds = millisecond;

            switch (useWhere) {
                case 2:
                    countdownText = "距活动结束还有 " + DateTimeUtils.getDayHHMMSS(seconds);
                    break;

                case 1:
                    countdownText = "距开课还有 " + DateTimeUtils.getDayHHMMSS(seconds);
                    break;

                default:
                    countdownText = "距活动结束还有 " + DateTimeUtils.getDayHHMMSS(seconds);
                    break;
            }
            showText(countdownText);
        }
    }
}
