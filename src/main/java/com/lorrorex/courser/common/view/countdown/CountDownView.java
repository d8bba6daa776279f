/*
 * Shows one of two displays in three TextViews: a target date (a day label plus hour and minute)
 * or an hh:mm:ss countdown. update picks the mode from state, and each mode starts its own
 * CountDownTimer that calls the listener once when the end time arrives. Each timer is created
 * only while its field is null, so a running timer keeps its original end time across later update
 * calls until setTimerDestory cancels and clears both. Times are milliseconds, as CountDownTimer
 * takes the difference endTime - currentTime directly.
 */
package com.lorrorex.courser.common.view.countdown;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.courser.R;

import java.text.ParseException;

public class CountDownView extends LinearLayout {

    public interface CountDownStateListener {
        void onCountdownFinished();

        void onDateReached();
    }

    private static final long SECOND_MILLIS = 1000;
    private static final long DAY_MILLIS = 24 * 3600 * SECOND_MILLIS;

    private TextView hour;
    private TextView minute;
    private TextView second;
    private TextView colon1;
    private TextView colon2;

    private CountDownTimer dateTimer;
    private CountDownTimer countdownTimer;

    /**
     * Pads to two digits: 5 gives "05", 12 gives "12".
     */
    private static String twoDigits(int number) {
        return number < 10 ? "0" + number : number + "";
    }

    /**
     * Resets the digits and styling on every call, but the timer below is only built when none
     * exists, so a new endTime is ignored until the old timer is cancelled.
     */
    private void showCountdown(long currentTime, long endTime, final CountDownStateListener listener) {
        hour.setText("00");
        minute.setText("00");
        second.setText("00");

        colon1.setVisibility(View.VISIBLE);
        colon2.setTextColor(getResources().getColor(R.color.cl_f6444b));
        hour.setBackgroundResource(R.drawable.shape_bg_countdown_time);
        minute.setBackgroundResource(R.drawable.shape_bg_countdown_time);
        second.setBackgroundResource(R.drawable.shape_bg_countdown_time);

        if (countdownTimer == null) {
            countdownTimer = new CountDownTimer(endTime - currentTime, SECOND_MILLIS) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: 3725000 ms left gives 3725 s, so h=1, m=2, s=5, shown as 01:02:05.
                    // Hours are not wrapped at 24, so 90000 s shows 25.
                    int secondsUntilFinished = (int) (millisUntilFinished / SECOND_MILLIS);

                    int h = secondsUntilFinished / 3600;
                    int m = (secondsUntilFinished / 60) % 60;
                    int s = secondsUntilFinished % 60;

                    hour.setText(String.valueOf(twoDigits(h)));
                    minute.setText(String.valueOf(twoDigits(m)));
                    second.setText(String.valueOf(twoDigits(s)));
                }

                @Override
                public void onFinish() {
                    hour.setText("00");
                    minute.setText("00");
                    second.setText("00");
                    if (listener != null) {
                        listener.onCountdownFinished();
                    }
                }
            };
            countdownTimer.start();
        }
    }

    private void showDate(long currentTime, long endTime, final CountDownStateListener listener) {
        try {
            // The hour view holds the day label here; if parsing fails it keeps whatever text it
            // had before.
            hour.setText(DateTimeUtils.isTodayOrTomorrow(endTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The HH:MM string is split so the hour goes into the minute view and the minute into the
        // second view, with colon1 hidden below.
        String[] hhmm = DateTimeUtils.getHHMMStr(endTime).split(":");
        minute.setText(hhmm[0]);
        second.setText(hhmm[1]);

        colon1.setVisibility(View.INVISIBLE);
        colon2.setTextColor(getResources().getColor(R.color.cl_F52016));
        hour.setBackgroundResource(R.drawable.shape_bg_countdown_time);
        minute.setBackgroundResource(R.drawable.shape_bg_countdown_time);
        second.setBackgroundResource(R.drawable.shape_bg_countdown_time);

        if (dateTimer == null) {
            dateTimer = new CountDownTimer(endTime - currentTime, SECOND_MILLIS) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    if (listener != null) {
                        listener.onDateReached();
                    }
                }
            };
            dateTimer.start();
        }
    }

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_count_time, this);
        hour = (TextView) findViewById(R.id.hour);

        minute = (TextView) findViewById(R.id.minute);
        second = (TextView) findViewById(R.id.second);
        colon1 = (TextView) findViewById(R.id.colon1);
        colon2 = (TextView) findViewById(R.id.colon2);
    }

    private void cancelDateTimer() {
        if (dateTimer != null) {
            dateTimer.cancel();
            dateTimer = null;
        }
    }

    private void cancelCountdownTimer() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * state 1 shows dateTimestamp as a date, state 2 counts down to countdownEndTimestamp, and any
     * other value leaves the view unchanged.
     */
    public void update(long currentTime, long dateTimestamp, long countdownEndTimestamp, int state, CountDownStateListener listener) {
        if (state == 1) {
            showDate(currentTime, dateTimestamp, listener);
        } else if (state == 2) {
            showCountdown(currentTime, countdownEndTimestamp, listener);
        }
    }

    /**
     * Must be called before update can start a timer with a new end time, since each timer is
     * created only while its field is null.
     */
    public void setTimerDestory() {
        cancelDateTimer();
        cancelCountdownTimer();
    }
}
