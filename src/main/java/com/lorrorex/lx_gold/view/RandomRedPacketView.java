/*
 * Shows a red-packet overlay that counts down and animates until it is opened or time runs out.
 * showCountDown stops any running animations and timer, shows the view, restarts the countdown and
 * starts a one-off sway of the container. When the sway ends without being cancelled, a pulse of
 * the open image begins and re-arms itself after every run. Each tick rewrites the button text.
 * The finish callback or a tap on the open image cancels the timer and the animations and hides
 * the view, and only the tap notifies the listener. The cancel flags inside both animator
 * listeners keep a cancel from starting the next stage.
 */
package com.lorrorex.lx_gold.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.lorrorex.base.util.StringUtils;

import app.gold.buildinfo.R;

public class RandomRedPacketView extends FrameLayout {

    private ImageView openImage;
    private CountDownButton countDownButton;
    private RelativeLayout container;
    /**
     * scaleAnimator is built once and reused for every pulse; rotateAnimator is replaced by a new
     * set on each startRotateAnimation call.
     */
    private AnimatorSet scaleAnimator,rotateAnimator;
    /**
     * May be null, in which case a tap only hides the view.
     */
    private RedPacketOpenListener openListener;

    public RandomRedPacketView(Context context) {
        this(context, null);
    }

    public RandomRedPacketView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RandomRedPacketView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_red_packet, this, true);
        container = view.findViewById(R.id.redPacketContain);
        openImage = view.findViewById(R.id.openRedPacket);
        countDownButton = view.findViewById(R.id.countDownButton);
        // The container sways around its bottom centre. The pivot follows its laid-out size,
        // which is still 0 when the view is first shown from GONE.
        container.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Integer halving, so a 301px-wide container gets pivotX 150; pivotY is the full
                // height, i.e. the bottom edge.
                v.setPivotX((right - left) / 2);
                v.setPivotY(bottom - top);
            }
        });
        countDownButton.setOnCountDownFinishListener(new CountDownButton.OnCountDownFinishListener() {
            int lastSeconds = 0;
            @Override
            public void onTick(long millisUntilFinished) {
                // Truncates to whole seconds, so 4999 ms left shows as 4.
                lastSeconds = (int) (millisUntilFinished / 1000);
                setCountDownText(lastSeconds);
            }

            @Override
            public void onFinish() {
                lastSeconds = 0;
                setCountDownText(0);
                cancelAnimations();
                setVisibility(GONE);
            }
        });
        openImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Timer, animations and visibility are all shut down before the listener runs, so
                // the listener sees the packet already closed.
                countDownButton.cancelTimer();
                cancelAnimations();
                setVisibility(GONE);
                if (openListener != null){
                    openListener.onRedPacketOpen();
                }
            }
        });
    }

    /**
     * Plays one pulse of the open image: both axes go 0.9→1.2→0.9→1.2→0.9 over 1000 ms, two beats.
     * The first call comes from the end of the sway with isStartNow false and no delay; every
     * later call comes from this set's own end with isStartNow true, so pulses are separated by
     * 1000 ms pauses until the set is cancelled.
     */
    private void startScaleAnimation(boolean isStartNow){
        if (scaleAnimator == null){
            scaleAnimator = new AnimatorSet();
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(openImage, "scaleX", 0.9f, 1.2f, 0.9f, 1.2f, 0.9f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(openImage, "scaleY", 0.9f, 1.2f, 0.9f, 1.2f, 0.9f);
            scaleAnimator.playTogether(scaleX, scaleY);
            scaleAnimator.addListener(new Animator.AnimatorListener() {
                // cancel() also ends the set, which must not restart the loop
                boolean canceled;

                @Override
                public void onAnimationStart(Animator animation) {
                    // The set is reused, so a flag left true by an earlier cancel must be cleared
                    // here, or the loop would stop after one pulse on the next show.
                    canceled = false;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!canceled) {
                        startScaleAnimation(true);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    canceled = true;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        // true gives a 1000 ms delay before the pulse, false starts it at once.
        scaleAnimator.setStartDelay(isStartNow ? 1000 : 0);
        scaleAnimator.setDuration(1000).start();
    }

    /**
     * Writes the six-character prefix, the seconds and "s", colouring from index 5 (the space
     * after the colon) to the end. For 7 the text has 8 characters and the span is 5..8; when
     * StringUtils.isBothDigits(seconds) holds the span ends at 9, which fits a two-digit value
     * such as 12.
     */
    private void setCountDownText(int seconds){
        String content = "剩余时间: "+seconds + "s";
        Spannable spannable = new SpannableString(content);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cl_FFC41F)),5,
                StringUtils.isBothDigits(seconds) ? 9 : 8
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        countDownButton.setText(spannable);
    }

    /**
     * Either field may still be null if its animation never started, hence the checks; cancelling
     * sets the listeners' flags so neither set moves on to its next stage.
     */
    public void cancelAnimations(){
        if (rotateAnimator != null){
            rotateAnimator.cancel();
        }

        if (scaleAnimator != null){
            scaleAnimator.cancel();
        }
    }

    /**
     * Restarts from a clean state, so calling it again while the packet is showing restarts both
     * the countdown and the sway.
     */
    public void showCountDown(long timeInMillis,long interval){
        cancelAnimations();
        countDownButton.cancelTimer();
        setVisibility(VISIBLE);
        countDownButton.startCountDown(timeInMillis,interval);
        startRotateAnimation();
    }

    /**
     * Sways the container 0→-14→14→-10→0 degrees about its bottom-centre pivot over 1200 ms,
     * slowing toward the end. A fresh set and listener are made on each call, so the canceled flag
     * needs no reset. An uncancelled end hands over to the pulse loop with no delay.
     */
    public void startRotateAnimation(){
        rotateAnimator = new AnimatorSet();
        ObjectAnimator r1 = ObjectAnimator.ofFloat(container, "rotation", 0, -14, 14, -10, 0);
        rotateAnimator.playTogether(r1);
        rotateAnimator.setInterpolator(new DecelerateInterpolator());
        rotateAnimator.addListener(new Animator.AnimatorListener() {
            // cancel() also ends the set, which must not start the scale loop
            boolean canceled;

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    startScaleAnimation(false);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        rotateAnimator.setDuration(1200).start();
    }

    /**
     * Same shutdown as a tap on the open image, but without notifying the listener.
     */
    public void hide(){
        countDownButton.cancelTimer();
        cancelAnimations();
        setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels both animation sets when the view leaves its window; the countdown is not
        // touched here.
        super.onDetachedFromWindow();
        cancelAnimations();
    }

    public void setOnRedPacketOpenListener(RedPacketOpenListener listener){
        this.openListener = listener;
    }

    public interface RedPacketOpenListener{
        void onRedPacketOpen();
    }
}
