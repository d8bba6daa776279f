/*
 * Adjusts a playback speed with up and down buttons and shows it as text such as "1.5 x". Each
 * press checks the bound first, then moves currentSpeed by speedStep, rounds it to one decimal,
 * updates the text and passes the new value to the listener. A press at or beyond the bound
 * reports ERROR_OUT_OF_RANGE through onSpeedError instead. setInterval and setSpeedRange change
 * the step and the range without refreshing the display.
 */
package com.lorrorex.courser.view.videolive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;

import java.util.Locale;

public class VideoPlaySpeedChangeView extends LinearLayout implements View.OnClickListener {

    private static final String SPEED_FORMAT = "%.1f x";

    private static final double SPEED_STEP = 0.5;

    private static final double DEFAULT_SPEED = 1f;

    private TextView speedText;

    private SpeedChangeListener speedListener;

    /**
     * Starts at 1.0 and is rounded to one decimal each time it is refreshed.
     */
    private double currentSpeed = DEFAULT_SPEED;

    private double speedStep = SPEED_STEP;

    private double minSpeed = 0f;

    private double maxSpeed = 4f;

    /**
     * 超过正常的取值范围，返回错误码
     */
    private static final int ERROR_OUT_OF_RANGE = 12;


    public VideoPlaySpeedChangeView(Context context) {
        super(context);
        initView();
    }

    public VideoPlaySpeedChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View containerView = LayoutInflater.from(getContext()).inflate(R.layout.view_video_speed_change, this, true);
        containerView.findViewById(R.id.ibtn_speed_up).setOnClickListener(this);
        containerView.findViewById(R.id.ibtn_speed_down).setOnClickListener(this);
        speedText = (TextView) containerView.findViewById(R.id.tv_current_speed);
        refreshSpeed();
    }

    /**
     * Rounds before display and notification: 1.25 × 10 = 12.5, which rounds to 13, giving 1.3.
     * The text uses the default locale, so the decimal mark can be a comma. The call from initView
     * runs before any listener can be set.
     */
    private void refreshSpeed()
    {
        currentSpeed = (double) Math.round(currentSpeed * 10) / 10;
        speedText.setText(String.format(Locale.getDefault(), SPEED_FORMAT, currentSpeed));
        if(speedListener != null) {
            speedListener.onSpeedChanged(currentSpeed);
        }
    }

    /**
     * The bound is checked before stepping, so a step can pass it. With the defaults, speed rises
     * from 1.0 by 0.5 to exactly 4.0 and then stops; with step 0.3 from 3.9 it reaches 4.2. Going
     * down, 0.5 steps to 0.0, the default minimum.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_speed_up:
                if (currentSpeed >= maxSpeed) {
                    if (speedListener != null) {
                        speedListener.onSpeedError(ERROR_OUT_OF_RANGE, "非值域范围内");
                    }
                } else {
                    currentSpeed += speedStep;
                    refreshSpeed();
                    CourserApplication.getAnalytics().onEvent("SpeedUp");
                }
                break;
            case R.id.ibtn_speed_down:
                if (currentSpeed <= minSpeed) {
                    if (speedListener != null) {
                        speedListener.onSpeedError(ERROR_OUT_OF_RANGE, "非值域范围内");
                    }
                } else {
                    currentSpeed -= speedStep;
                    refreshSpeed();
                    CourserApplication.getAnalytics().onEvent("SpeedDown");
                }
                break;
        }
    }

    public void setOnSpeedChangeListener(SpeedChangeListener listener) {
        this.speedListener = listener;
    }

    /**
     * Also notifies the listener, since refreshSpeed does.
     */
    public void resetSpeed () {
        currentSpeed = DEFAULT_SPEED;
        refreshSpeed();
    }

    public void setInterval(double step) {
        this.speedStep = step;
    }

    public void setSpeedRange(double minValue, double maxValue) {
        minSpeed = minValue;
        maxSpeed = maxValue;
    }

    public double getCurrentSpeed() {
        return currentSpeed;
    }

    /**
     * onSpeedChanged receives the rounded speed.
     */
    public interface SpeedChangeListener {

        void onSpeedChanged(double newSpeed);

        void onSpeedError(int errCode, String errMsg);

    }

    /** A listener that only takes the new speed; a speed out of range changes nothing. */
    public interface OnSpeedChangeListener extends SpeedChangeListener {
        @Override
        default void onSpeedError(int errCode, String errMsg) {
        }
    }

}
