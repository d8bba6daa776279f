/*
 * Shows a red packet with a greeting and a coin image. Tapping the coin flips it 360° around the Y
 * axis over 500 ms, and onOpen fires when the flip completes. The greeting comes from setData or
 * setRedPackIdAndPacketDescription, and only the latter stores the id that getRedPackId returns.
 * Cancelling, whether by cancelAnimation or on detach, suppresses onOpen for the flip that is
 * running.
 */
package com.lorrorex.lx_gold.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrorex.im.model.LXRedEnvelope;

import app.gold.module.R;

/**
 * 红包的view
 */

public class GoldRedPackageView extends FrameLayout {
    /**
     * 打开的动画时间
     */
    private final static long ANIM_DURATION = 500;

    public interface OnRedPacketOpenListener {
        void onOpen();
    }

    private TextView greetingsText;
    private ImageView coinImage;
    private ObjectAnimator rotateAnimator;
    private OnRedPacketOpenListener openListener;
    /**
     * Null until setRedPackIdAndPacketDescription is called; setData never changes it.
     */
    private String redPackId;

    public GoldRedPackageView(@NonNull Context context) {
        this(context, null);
    }

    public GoldRedPackageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoldRedPackageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View redView = LayoutInflater.from(context).inflate(R.layout.view_gold_redpacakge, this, true);
        greetingsText = (TextView) redView.findViewById(R.id.greetings);
        coinImage = (ImageView) redView.findViewById(R.id.gold_coin);
        coinImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //开始打开动画
                startOpenAnimation();
            }
        });
    }

    /**
     * 开始打开动画
     */
    private void startOpenAnimation() {
        // Taps during a running flip are ignored. After a flip ends, a new animator with a fresh
        // cancelled flag is built for the next tap.
        if (rotateAnimator != null && rotateAnimator.isRunning()) {
            return;
        }
        //初始化动画
        rotateAnimator = ObjectAnimator.ofFloat(coinImage, "rotationY", 0, 360.0f);
        rotateAnimator.addListener(new Animator.AnimatorListener() {
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A running animator that is cancelled also reaches onAnimationEnd, so onOpen
                // fires only when the 500 ms flip completes without being cancelled.
                if (!cancelled && openListener != null) {
                    openListener.onOpen();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        rotateAnimator.setDuration(ANIM_DURATION).start();
    }

    /**
     * 取消动画
     */
    public void cancelAnimation() {
        // A cancel sets the listener's flag, so onOpen does not fire for this flip.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
    }

    /**
     * 获取打开红包的id
     */
    public String getRedPackId() {
        return redPackId;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach keeps onOpen from reaching the listener once the view has left the
        // window.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
    }

    public void setData(LXRedEnvelope data) {
        // Only the greeting is updated; the stored packet id stays as it was.
        greetingsText.setText(data.getRedPacketDescription());
    }

    public void setOnRedPacketOpenListener(OnRedPacketOpenListener listener) {
        openListener = listener;
    }

    public void setRedPackIdAndPacketDescription(String redPackId, String packetDescription) {
        this.redPackId = redPackId;
        greetingsText.setText(packetDescription);
    }
}
