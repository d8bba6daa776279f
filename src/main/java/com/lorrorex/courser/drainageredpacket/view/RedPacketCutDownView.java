/*
 * Plays a 3-2-1 countdown in which each second one digit image is shown, then shrunk and faded,
 * and after the last digit the bound bean goes to the listener. bind stores the bean and restarts
 * the tick chain. The chain runs on a WeakHandler that reposts the same Runnable every 1000 ms,
 * and stop and detaching from the window cancel it through that handler.
 */
package com.lorrorex.courser.drainageredpacket.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.drainageredpacket.RedPacketBaseBean;
import com.lorrorex.courser.drainageredpacket.f.BeanCallback;
import com.lorrorex.courser.mvp.WeakHandler;

/**
 * 直播间红包的倒计时视图
 */

public class RedPacketCutDownView extends RelativeLayout {

    private View rootView;
    private Context context;
    private ImageView numberImage;

    private RedPacketBaseBean redPacketBean;

    private int currentIndex;
    /**
     * Read from the end: currentIndex 2 shows three, 1 shows two, 0 shows one.
     */
    private int[] imageIds = new int[]{R.drawable.one, R.drawable.two, R.drawable.three};
    private long countDownTime;

    private WeakHandler ticker;
    private Runnable tickRunnable;

    public RedPacketCutDownView(Context context) {
        this(context, null);
    }

    public RedPacketCutDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPacketCutDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    protected void initView() {
        rootView = View.inflate(context, R.layout.red_packet_cut_down_view, this);
        numberImage = rootView.findViewById(R.id.iv_time);

        ticker = new WeakHandler<>(this);
    }

    /**
     * 停止倒计时
     */
    public void stop() {
        if (ticker != null) {
            ticker.cancelCallbacks();
        }
    }

    /**
     * 倒计时
     * ①依次显示3、2、1
     * ②每个数字播放缩放渐隐动画
     * ③每隔1s执行一次，数字显示完后回调监听
     */
    public void startCountDown() {
        // Starts one past the last index, so the first tick decrements to 2; with three images the
        // runnable runs four times, at 0, 1, 2 and 3 s, and only the fourth run (index -1)
        // finishes and calls the listener.
        currentIndex = imageIds.length;
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                currentIndex--;
                if (currentIndex < 0) {
                    onCountDownFinished();
                    // The listener gets redPacketBean, which is still null if startCountDown ran
                    // without an earlier bind.
                    if (listener != null) {
                        //倒计时结束，回调监听
                        listener.onComplete(redPacketBean);
                    }
                    return;
                }
                numberImage.setImageResource(imageIds[currentIndex]);

                PropertyValuesHolder pvh1 = PropertyValuesHolder.ofFloat("scaleX", 1f, 0.2f);
                PropertyValuesHolder pvh2 = PropertyValuesHolder.ofFloat("scaleY", 1f, 0.2f);
                PropertyValuesHolder pvh3 = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
                // Scales to 20% and fades out over the same 1000 ms that separates ticks;
                // AnticipateInterpolator first pulls slightly backward, so the digit grows a
                // little before it shrinks.
                ObjectAnimator pulse = ObjectAnimator.ofPropertyValuesHolder(numberImage, pvh1, pvh2, pvh3)
                        .setDuration(1000);

                pulse.setInterpolator(new AnticipateInterpolator());
                if (!pulse.isStarted()) {
                    pulse.start();
                }
                if (currentIndex >= 0) {
                    // Reposts this same Runnable rather than a new one, so one cancel on the
                    // handler stops the whole chain.
                    ticker.postDelayed(this, 1000);
                }
            }
        };
        ticker.post(tickRunnable);
    }

    public void onCountDownFinished() {
        if (ticker != null) {
            ticker.clearMessages();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    /**
     * 倒计时结束，回调展开的listener
     *
     * @param listener 监听
     */
    public void setShowRobRedPacketListener(BeanCallback listener) {
        this.listener = listener;
    }

    private BeanCallback listener;

    /**
     * 绑定数据
     *
     * @param redPacketBean 抢红包的bean
     */
    public void bind(RedPacketBaseBean redPacketBean) {
        // redPacketBean must be non-null, because it is dereferenced on the next line.
        this.redPacketBean = redPacketBean;
        this.countDownTime = redPacketBean.getRedPacketCutDownTime();
        // Cancels the chain from an earlier bind before a new one is posted, so old ticks do not
        // run alongside the new ones.
        stop();
        startCountDown();
    }
}
