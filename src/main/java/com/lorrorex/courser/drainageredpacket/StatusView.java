/*
 * Base layout for each red packet status screen, holding typed data, the action listener and an
 * optional auto-close timer. The constructor calls getLayout and then initViews, so subclasses
 * build their views in those hooks. These hooks run before a subclass's own field initializers,
 * which can overwrite anything assigned there. RedPacketViewController calls setController, then
 * onControllerSet, attaches the view, and then calls onShown.
 */
package com.lorrorex.courser.drainageredpacket;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 红包领取控件的基类
 */
public abstract class StatusView<T> extends RelativeLayout {
    protected Context context;
    protected CountDownTimer countDownTimer = null;
    protected RedPacketActionListener controller;
    protected T data;
    protected View layout = null;
    public StatusView(Context context) {
        this(context, null);
    }

    public StatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Runs inside the superclass constructor chain, before the subclass's constructor body.
        layout = getLayout();
        initViews();
    }

    protected void initViews() {}

    protected abstract View getLayout();

    public void refresh() {}

    public void onShown() {}

    public void startCountDown() {
        // Cancelling first means a repeated call restarts the timer instead of running two at
        // once.
        cancelCountDown();
        // Lasts 10000 ms with 1000 ms ticks that do nothing; after 10 s, onFinish calls onClose,
        // which RedPacketViewController turns into its dismiss callback.
        countDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {}
            @Override
            public void onFinish() { if (controller != null) controller.onClose(); }
        };
        countDownTimer.start();
    }

    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops a pending auto-close once the view leaves the window, so a replaced screen cannot
        // close the dialog later.
        cancelCountDown();
        super.onDetachedFromWindow();
    }

    protected void setController(RedPacketActionListener controller) {
        this.controller = controller;
    }

    protected void onControllerSet() {}

    public void setData(T data) {
        this.data = data;
    }
}
