/*
 * A full-screen overlay, hidden until show(), that plays a reward sequence. show() cancels any
 * running sequence, sets the text, and starts a 500 ms scale-in of the coin container. When the
 * scale-in ends without being cancelled, a text pulse and a light rotation lasting `duration`
 * start together. When the rotation ends, the overlay either flies coinBg toward targetView and
 * then hides (keepVisible with a target), or just sets its visibility and notifies the gone
 * listener. Detaching cancels every animation and releases the sound player.
 */
package com.lorrorex.lx_gold.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gold.module.R;
import app.gold.buildinfo.BezierEvaluator;

/**
 * 打赏动画展示的view
 */

public class GoldCoinView extends RelativeLayout {

    /**
     * Default length of the light rotation in milliseconds; 2000 ms gives one full 360° turn.
     */
    public static final long DEFAULT_DURATION = 2000;

    //动画时间
    private long duration;
    //弹出效果的层
    private RelativeLayout coinContainer;
    private RelativeLayout coinBg;
    //显示信息
    private TextView rewardText;
    //金币
    private ImageView coinImage;
    //灯光
    private ImageView lightImage;
    //动画结束后是否保持显示
    private boolean keepVisible;
    //是否位于底部
    private boolean isBottom;
    //缩放动画
    private AnimatorSet scaleAnimatorSet;
    //文字缩放动画
    private AnimatorSet textAnimatorSet;
    //飞入rank动画
    private AnimatorSet flyAnimatorSet;
    //灯光旋转动画
    private RotateAnimation rotateAnimation;
    //音效播放器
    private MediaPlayer mediaPlayer;
    private OnGoldCoinGoneListener goneListener;
    private View targetView;
    private boolean flyToTarget;

    public interface OnGoldCoinGoneListener {
        void onGone(View v);
    }

    public GoldCoinView(Context context) {
        this(context, null);
    }

    public GoldCoinView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoldCoinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A translucent backdrop behind the coin; the view stays GONE until show().
        setBackgroundColor(getResources().getColor(R.color.cl_66000000));
        setVisibility(GONE);
        initView(context);
    }

    private void initView(Context context) {
        View coinView = LayoutInflater.from(context).inflate(R.layout.view_gold_anim, this, true);
        coinBg = (RelativeLayout) coinView.findViewById(R.id.goldCoinBg);
        coinContainer = (RelativeLayout) coinView.findViewById(R.id.goldCoinContain);
        rewardText = (TextView) coinView.findViewById(R.id.rewardText);
        coinImage = (ImageView) coinView.findViewById(R.id.goldCoin);
        lightImage = (ImageView) coinView.findViewById(R.id.light);
    }

    /**
     * 释放播放器资源
     */
    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 开始飞入到rank的动画
     */
    private void startFlyAnimation() {
        //获取自身的初始坐标
        int[] initialLocation = new int[2];
        // Both the start point and the target point are in window coordinates, and the flight
        // writes them straight into setX/setY.
        coinBg.getLocationInWindow(initialLocation);

        final float initialX = initialLocation[0];
        final float initialY = initialLocation[1];
        PointF startPointF = new PointF(initialX, initialY);

        //获取目标控件的坐标
        int[] targetLocation = new int[2];
        targetView.getLocationInWindow(targetLocation);

        float targetX = targetLocation[0];
        float targetY = targetLocation[1];
        //根据目标坐标计算终点
        float endX = targetX + getResources().getDimension(R.dimen.x50);
        // Example: targetY 1000, coinBg height 200 and y23 = 30 give endY = 1000 − 100 + 30 = 930.
        // The halving is integer division, so a height of 201 also gives 100.
        float endY = targetY - coinBg.getHeight() / 2 + getResources().getDimension(R.dimen.y23);

        PointF endPointF = new PointF(endX, endY);
        // The control point's x is the midpoint of the start and end x. Its y is half the vertical
        // gap when flyToTarget is true (initialY 800 and endY 200 give 300), and −400 otherwise.
        float controlX = (endX - initialX) / 2 + initialX;
        float controlY = flyToTarget ? ((initialY - endY) / 2) : -400;

        PointF controlPointF = new PointF(controlX, controlY);
        //X轴缩放属性动画
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(coinBg, "scaleX", 1f, 0.3f);
        //Y轴缩放属性动画
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(coinBg, "scaleY", 1f, 0.3f);
        // The evaluator gets the control point and yields PointF values from start to end. The
        // animator has no target property, so the update listener copies each point into coinBg.
        ValueAnimator flyAnimator = ObjectAnimator.ofObject(new BezierEvaluator(controlPointF), startPointF, endPointF);
        flyAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //监听移动轨迹
                PointF moveTrackPointF = (PointF) animation.getAnimatedValue();
                coinBg.setX(moveTrackPointF.x);
                coinBg.setY(moveTrackPointF.y);
            }
        });
        flyAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Restores the scale and the start position so that the next flight begins from
                // the same spot at full size.
                setVisibility(GONE);
                //复位动画参数
                coinBg.setScaleX(1);
                coinBg.setScaleY(1);
                coinBg.setX(initialX);
                coinBg.setY(initialY);
                //监听动画结束
                if (goneListener != null) {
                    goneListener.onGone(coinImage);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        flyAnimatorSet = new AnimatorSet();
        flyAnimatorSet.playTogether(scaleXAnimator, scaleYAnimator, flyAnimator);
        flyAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        // The flight, and the shrink to 30 % that runs with it, take 600 ms in total.
        flyAnimatorSet.setDuration(600);
        flyAnimatorSet.setTarget(coinBg);
        flyAnimatorSet.start();
    }

    /**
     * 开始缩放动画
     */
    private void startScaleAnimation() {
        scaleAnimatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(coinContainer, "scaleX", 0.4f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(coinContainer, "scaleY", 0.4f, 1f);
        scaleAnimatorSet.playTogether(scaleX, scaleY);
        //缩放结束后继续后续动画
        scaleAnimatorSet.addListener(new Animator.AnimatorListener() {
            // cancel() fires onAnimationCancel before onAnimationEnd, so this flag stops a
            // cancelled scale-in from starting the text and rotation. Each run gets a new
            // listener, so the flag is reset for every show().
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                startTextAnimation();
                //灯光旋转动画
                startRotateAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // Scales the container from 40 % to full size over 500 ms.
        scaleAnimatorSet.setDuration(500).start();
    }

    /**
     * 播放音乐
     */
    private void playSound() {
        // The player is created once and reused. It is released only on detach, after which the
        // next call creates it again.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(getContext(), R.raw.gold_coin);
        }
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.start();
    }

    /**
     * 开始文字缩放动画
     */
    private void startTextAnimation() {
        textAnimatorSet = new AnimatorSet();
        // Keyframes 0.8 → 1.2 → 0.96 → 1 over 500 ms give an overshoot-and-settle pop.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(rewardText, "scaleX", 0.8f, 1.2f, 0.96f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(rewardText, "scaleY", 0.8f, 1.2f, 0.96f, 1f);
        textAnimatorSet.playTogether(scaleX, scaleY);
        textAnimatorSet.setDuration(500).start();
    }

    /**
     * 设置显示底部距离
     */
    private void setMarginBottom(boolean isBottom) {
        // The cast is to RelativeLayout.LayoutParams, so rewardText's parent in the layout must be
        // a RelativeLayout. The bottom margin is y28 for the bottom position and x58 otherwise.
        LayoutParams layoutParams = (LayoutParams) rewardText.getLayoutParams();
        if (isBottom) {
            layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.y28);
        } else {
            layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.x58);
        }
        rewardText.setLayoutParams(layoutParams);
    }

    /**
     * Called at the start of every show() and on detach. The scale set's cancelled flag stops the
     * chain from moving on.
     */
    public void cancelAnimations() {
        //取消动画
        if (scaleAnimatorSet != null) {
            scaleAnimatorSet.cancel();
        }

        if (textAnimatorSet != null) {
            textAnimatorSet.cancel();
        }

        if (rotateAnimation != null) {
            // Cancelling a running rotation calls its onAnimationEnd, which would fly or report
            // gone for the aborted run.
            rotateAnimation.setAnimationListener(null);
            rotateAnimation.cancel();
        }
        if (flyAnimatorSet != null) {
            flyAnimatorSet.cancel();
        }
    }

    /**
     * Stores the run settings in fields for the rotation and flight callbacks that come later.
     * Sound plays only when isSimulate is true; flyToTarget only shapes the flight arc, and a
     * flight happens only if keepVisible is true and target is non-null.
     */
    public void show(boolean isBottom, boolean isSimulate, boolean keepVisible, long duration, Spannable spannableString, View target, boolean flyToTarget) {
        this.keepVisible = keepVisible;
        this.duration = duration;
        this.isBottom = isBottom;
        this.targetView = target;
        this.flyToTarget = flyToTarget;
        setMarginBottom(isBottom);
        cancelAnimations();
        setVisibility(VISIBLE);
        rewardText.setText(spannableString);
        //开启动画
        startScaleAnimation();
        //播放音效
        if (isSimulate) {
            playSound();
        }
    }

    /**
     * 开始灯光旋转动画
     */
    public void startRotateAnimation() {
        //旋转角度随动画时长增加
        rotateAnimation = new RotateAnimation(0, duration * 0.18f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(duration);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //动画结束
                setVisibility(keepVisible ? VISIBLE : GONE);
                if (keepVisible && targetView != null) {
                    startFlyAnimation();
                } else {
                    //监听动画结束
                    if (goneListener != null) {
                        goneListener.onGone(coinImage);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The rotation runs on the light image only; the overlay's visibility is changed only in
        // the end callbacks.
        lightImage.setAnimation(rotateAnimation);
        lightImage.startAnimation(rotateAnimation);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //取消动画
        cancelAnimations();
        // Releasing here means a later playSound creates a new player.
        releaseMediaPlayer();
    }

    public void setOnGoldCoinGoneListener(OnGoldCoinGoneListener listener) {
        goneListener = listener;
    }
}
