/*
 * Lets the user step a playback speed between 0.6 and 2.0 in increments of 0.1, or reset it to
 * 1.0. A click on any of the four wired views goes through onClick, which changes the stored
 * speed, enables or disables the step buttons, refreshes the label and reports the value to the
 * listener. The speed lives only in this view and starts at NORMAL_SPEED, and this code does not
 * write the label until the first click.
 */
package com.lorrorex.courser.threescreen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;

public class ChooseSpeedView extends LinearLayout implements View.OnClickListener {
    private OnSpeedChangeListener listener;

    private final static double MIN_SPEED = 0.6;
    private final static double NORMAL_SPEED = 1.0;
    private final static double MAX_SPEED = 2.0;
    /**
     * speed is a running sum of this step, and 0.1 has no exact binary value, so the raw sum can
     * drift slightly. The bounds checks, the label and the reported value all go through
     * StringUtils.getDouble rather than the raw sum.
     */
    private final static double SPEED_STEP = 0.1;

    private ConstraintLayout speedContainer;
    private TextView currentSpeedText;
    private ImageButton minusSpeedButton;
    private ImageButton addSpeedButton;

    private double speed = NORMAL_SPEED;

    public interface OnSpeedChangeListener {
        void onSpeedChanged(double speed);
    }

    public ChooseSpeedView(Context context) {
        this(context, null);
    }

    public ChooseSpeedView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChooseSpeedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater mLayoutInflater;
        mLayoutInflater = LayoutInflater.from(context);
        View mContentView = mLayoutInflater.inflate(R.layout.view_choose_speed,
                this, true);
        speedContainer = mContentView.findViewById(R.id.cl_speed_view);
        addSpeedButton = mContentView.findViewById(R.id.add_speed);
        minusSpeedButton = mContentView.findViewById(R.id.minus_speed);
        currentSpeedText = mContentView.findViewById(R.id.current_speed);
        TextView resetBtn = mContentView.findViewById(R.id.reset);

        addSpeedButton.setOnClickListener(this);
        currentSpeedText.setOnClickListener(this);
        minusSpeedButton.setOnClickListener(this);
        resetBtn.setOnClickListener(this);
    }

    /**
     * 获取速率
     * @return 返回当前的速率
     */
    public double getCurrentSpeed(){
        return speed;
    }

    @Override
    public void onClick(View view) {
        // A click on the speed label matches no case, so speed is unchanged, but the buttons, the
        // label and the listener are still refreshed with the current value.
        switch(view.getId()) {
            case R.id.add_speed:
                speed += SPEED_STEP;
                break;
            case R.id.minus_speed:
                speed -= SPEED_STEP;
                break;
            case R.id.reset:
                speed = NORMAL_SPEED;
                break;
        }

        // The limits are kept only by disabling buttons. Starting from 1.0, add stays enabled for
        // nominally ten presses and minus for four before the value reaches 2.0 or 0.6.
        addSpeedButton.setEnabled(StringUtils.getDouble(speed)<MAX_SPEED);
        minusSpeedButton.setEnabled(StringUtils.getDouble(speed)>MIN_SPEED);
        currentSpeedText.setText(String.format("%sX",StringUtils.getDouble(speed)));
        if (listener != null) {
            listener.onSpeedChanged(StringUtils.getDouble(speed));
        }
    }

    /**
     * Passing null stops the notifications.
     */
    public void setOnViewClickListener(OnSpeedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * @param containerWidth 整个布局的宽度
     */
    public void setViewWidth(int containerWidth, int viewWidth) {
        // Both casts are preconditions. This view must sit in a RelativeLayout, and
        // speedContainer's parameters must be LinearLayout.LayoutParams, which holds when it is a
        // direct child of this LinearLayout. containerWidth sizes this view and viewWidth sizes
        // the inner speed panel.
        android.widget.RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.width = containerWidth;
        setLayoutParams(layoutParams);

        LayoutParams params = (LayoutParams)speedContainer.getLayoutParams();
        params.width = viewWidth;
        speedContainer.setLayoutParams(params);
    }
}
