/*
 * Steps a playback speed up or down by a fixed interval between two bounds, shows it as text and
 * reports each change to an optional listener. The constructors inflate view_video_speed_change
 * into this layout and show the default 1.0 before any listener can be set. Each tap first checks
 * the bound; at a bound it disables that button and reports ERROR_OUT_OF_RANGE, otherwise it
 * steps, rounds to one decimal and notifies.
 */
package com.lorrorex.courser.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;

import java.util.Locale;

/**
 * 播放倍速调控组件
 */

public class VideoPlaySpeedChangeView extends LinearLayout implements View.OnClickListener {

    private static final String SPEED_FORMAT = "%.1f X";
    private static final int ERROR_OUT_OF_RANGE = 12;
    private static final double DEFAULT_INTERVAL = 0.5;
    private static final double DEFAULT_SPEED = 1;
    private static final double MIN_SPEED = 0;
    private static final double MAX_SPEED = 4;
    ImageButton speedUpButton;
    ImageButton speedDownButton;
    private TextView speedText;
    /**
     * Rounded to one decimal by setCurrentSpeed after every change.
     */
    private double currentSpeed = DEFAULT_SPEED;
    private double interval = DEFAULT_INTERVAL;

    private VideoPlaySpeedChangeView.SpeedChangeListener speedListener;
    /*默认区间*/
    private double minSpeed = MIN_SPEED, maxSpeed = MAX_SPEED;

    public VideoPlaySpeedChangeView(Context context) {
        super(context);
        this.initViews();
    }

    public VideoPlaySpeedChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    /**
     * 页面初始化
     */
    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_video_speed_change, this, true);

        speedUpButton = (ImageButton) view.findViewById(R.id.ibtn_speed_up);
        speedDownButton = (ImageButton) view.findViewById(R.id.ibtn_speed_down);
        speedUpButton.setOnClickListener(this);
        speedDownButton.setOnClickListener(this);

        speedText = (TextView) view.findViewById(R.id.tv_current_speed);
        setCurrentSpeed(false);
    }

    private void setCurrentSpeed(boolean saved) {
        // Rounding absorbs floating-point drift: 1.0 plus three steps of 0.1 gives
        // 1.3000000000000003, and Math.round(13.000000000000004) / 10 gives 1.3. An interval of
        // 0.04 leaves 1.0 unchanged, because 10.4 rounds to 10.
        currentSpeed = ((double) Math.round(currentSpeed * 10) / 10);
        // Formatting uses the default locale, so the decimal separator follows it, e.g. "1.5 X".
        speedText.setText(String.format(Locale.getDefault(), SPEED_FORMAT, currentSpeed));
        // The call made from initViews always runs before a listener can be set.
        if (speedListener != null) {
            speedListener.onSpeedChanged(currentSpeed, saved);
        }
    }

    /**
     * Returns to 1.0 with both buttons enabled again; the listener receives saved = false.
     */
    public void resetSpeed() {
        currentSpeed = DEFAULT_SPEED;
        setCurrentSpeed(false);
        speedUpButton.setEnabled(true);
        speedDownButton.setEnabled(true);
    }

    public double getCurrentSpeed() {
        return currentSpeed;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_speed_up:
                // The bound is tested before stepping, so with max 4 and interval 0.5 a tap at 3.5
                // gives 4.0, and only the next tap disables the button and reports the error.
                if (currentSpeed >= maxSpeed) {/*最大值*/
                    if (speedListener != null) {
                        speedListener.onError(ERROR_OUT_OF_RANGE, "非值域范围内");
                    }
                    speedUpButton.setEnabled(false);
                    break;
                }
                currentSpeed += interval;
                // Only increases pass saved = true; decreases and resets pass false.
                setCurrentSpeed(true);
                speedDownButton.setEnabled(true);
                break;
            case R.id.ibtn_speed_down:
                // With the default minimum, a tap at 0.5 reaches 0.0, and the next tap disables
                // the down button.
                if (currentSpeed <= minSpeed) {/*最小值*/
                    speedDownButton.setEnabled(false);
                    if (speedListener != null) {/*提示*/
                        speedListener.onError(ERROR_OUT_OF_RANGE, "非值域范围内");
                    }
                    break;
                }
                // Stepping down re-enables the up button, just as stepping up re-enables the down
                // button.
                speedUpButton.setEnabled(true);
                currentSpeed -= interval;
                setCurrentSpeed(false);
                break;
        }
    }

    /**
     * 设置变速间隔
     */
    public void setInterval(double interval) {
        this.interval = interval;
    }

    /**
     * 设置监听
     */
    public void setOnSpeedChangeListener(SpeedChangeListener speedListener) {
        this.speedListener = speedListener;
    }

    /**
     * 设置速度边界比
     */
    public void setSpeedLimit(double minSpeed, double maxSpeed) {
        // Only the bounds change; the current speed and the buttons' enabled states stay as they
        // are until the next tap.
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
    }

    /** The same as setSpeedLimit. */
    public void setSpeedRange(double minSpeed, double maxSpeed) {
        setSpeedLimit(minSpeed, maxSpeed);
    }

    /** The speed listener under the player's name; onError arrives as onSpeedSelected. */
    public interface OnSpeedChangeListener extends SpeedChangeListener {
        void onSpeedSelected(int what, String msg);

        @Override
        default void onError(int what, String msg) {
            onSpeedSelected(what, msg);
        }
    }

    /**
     * 自定义监听接口
     */
    public interface SpeedChangeListener {
        void onSpeedChanged(double speed, boolean saved);

        void onError(int what, String msg);
    }
}
