package com.lorrorex.courser.util.timer;

import android.os.CountDownTimer;

/**
 * A {@link CountDownTimer} whose callbacks are optional: override {@link #onTick(long)} and/or
 * {@link #onFinish()} as needed.
 */
public class CountDownHelper extends CountDownTimer {

    public CountDownHelper(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
    }
}
