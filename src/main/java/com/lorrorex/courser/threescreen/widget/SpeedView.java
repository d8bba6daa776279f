/*
 * A playback-speed panel that wraps a speed picker and a reset button. Speed changes go to a
 * single listener as floats. Tapping the panel outside its children hides it.
 */
package com.lorrorex.courser.threescreen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrorex.courser.R;
import com.lorrorex.courser.player.view.VideoPlaySpeedChangeView;

public class SpeedView extends FrameLayout {
    private View contentView;
    private VideoPlaySpeedChangeView speedChangeView;
    private TextView resetView;

    /**
     * The public field and setSpeedChangedListener write the same single listener; a later set
     * replaces the earlier one.
     */
    public OnSpeedChangedListener speedChangedListener;

    public SpeedView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SpeedView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SpeedView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without attaching, then added explicitly as the only child.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_speed_view, this, false);
        addView(contentView);
        speedChangeView = (VideoPlaySpeedChangeView) contentView.findViewById(R.id.speed_change);
        resetView = (TextView) contentView.findViewById(R.id.reset_view);
        // Steps of 0.1 between 0.6 and 2.0 allow fifteen speeds, for example 0.6, 0.7, up to 2.0.
        speedChangeView.setInterval(0.1);
        speedChangeView.setSpeedLimit(0.6,2.0);
        bindListeners();
    }

    private void bindListeners() {
        speedChangeView.setOnSpeedChangeListener(new VideoPlaySpeedChangeView.SpeedChangeListener() {
            @Override
            public void onSpeedChanged(double speed, boolean isLongSpeedChange) {
                if(speedChangedListener != null){
                    // The double speed is narrowed to float. With no listener set, changes are
                    // dropped.
                    speedChangedListener.onSpeedChanged((float) speed,isLongSpeedChange);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        });
        resetView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting goes through the picker, which may in turn report the new speed
                // through onSpeedChanged.
                speedChangeView.resetSpeed();
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks on the panel's own background hide it.
                SpeedView.this.setVisibility(GONE);
            }
        });
    }

    public float getCurrentSpeed(){
        if(speedChangeView != null){
            return (float)speedChangeView.getCurrentSpeed();
        }
        // Falls back to 1 when the picker isn't available.
        return 1;
    }

    public void setSpeedChangedListener(OnSpeedChangedListener listener){
        this.speedChangedListener = listener;
    }

    public interface OnSpeedChangedListener{
        void onSpeedChanged(float speed,boolean isLongSpeedChange);
    }
}
