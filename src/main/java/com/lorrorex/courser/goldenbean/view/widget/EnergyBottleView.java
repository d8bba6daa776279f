/*
 * Shows floating energy balls that bob up and down and, when tapped, fly along a curve into a
 * bottle while shrinking away. setEnergyList posts setDatas, which removes the old balls and
 * inflates one EnergyView per BallItem at a fixed slot. setDatas then fades each ball in, gives it
 * a speed and starts a 16 ms Handler loop that moves every ball still in energyViews. A tap takes
 * the ball out of that list, reports it and runs an animator along a path to the bottle. Each ball
 * keeps its speed, resting y and direction in view tags.
 */
package com.lorrorex.courser.goldenbean.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.R;
import com.lorrorex.courser.goldenbean.view.widget.bezier.BezierEvaluator;
import com.lorrorex.courser.goldenbean.view.widget.bezier.BezierPath;
import com.lorrorex.courser.goldenbean.view.widget.bezier.BezierPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class EnergyBottleView extends FrameLayout {

    /**
     * Delay between float steps, which gives about 60 updates per second.
     */
    public static final int FRAME_INTERVAL = 16;
    /**
     * Length of a flight. It also sets the tap guard, which accepts a tap only 1500 ms after the
     * last one, and the bottle cue at 350 ms.
     */
    public static final int ANIMATION_DURATION = 2000;
    public static final int FADE_IN_DURATION = 500;
    /**
     * One slot per ball by list index: a dimension resource for x, and for y a height on a
     * 940-unit scale measured from the bottom. There are ten rows, so at most ten balls can be
     * placed.
     */
    private static final int[][] ENERGY_POSITIONS = {
            {R.dimen.x238, 444},
            {R.dimen.x407, 576},
            {R.dimen.x189, 589},
            {R.dimen.x388, 424},
            {R.dimen.x100, 476},
            {R.dimen.x537, 584},
            {R.dimen.x275, 706},
            {R.dimen.x460, 708},
            {R.dimen.x72, 656},
            {R.dimen.x520, 454}
    };
    private static final int MSG_ANIMATE = 0x1;
    /**
     * Largest distance in pixels a ball may drift above or below its resting y before it turns.
     */
    private static final int MAX_SWING = 8;
    @Nullable
    private OnObtainEnergyListener obtainListener;
    /**
     * Pixels moved per frame. At 0.3 a ball crosses its 16 px swing in about 54 frames, under one
     * second.
     */
    private List<Float> speeds = Arrays.asList(0.3F, 0.2F);//浮动的速度
    private Random random = new Random();
    /**
     * Balls still floating and clickable. collect removes a ball from here before its flight, so
     * the loop stops moving it.
     */
    private List<View> energyViews = new ArrayList<>();
    private List<BallItem> ballItems = new ArrayList<>();
    private int energyLayoutId = R.layout.view_energy;
    private int width;
    private int height;
    private ImageView bottleView;
    private int bottleBottomMargin;
    /**
     * Points shared by computePoints, setPath and the scale listener of a flight.
     */
    private Point endPoint, targetPoint;
    private BezierPath bezierPath;
    private boolean cloudsStarted;
    /**
     * Set by stopFrames and clearViews. It halts the frame loop and freezes the scale updates of
     * flights in progress.
     */
    private boolean stopped;
    @SuppressLint("HandlerLeak")
    private Handler frameHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (stopped) return;
            updatePositions();
            frameHandler.sendEmptyMessageDelayed(MSG_ANIMATE, FRAME_INTERVAL);
        }
    };
    /**
     * Keeps scheduleFrame from starting a second loop. It is reset whenever the messages are
     * removed.
     */
    private boolean frameScheduled;
    private LayoutInflater inflater;

    public EnergyBottleView(@NonNull Context context) {
        this(context, null);
    }

    public EnergyBottleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnergyBottleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflater = LayoutInflater.from(getContext());
    }

    /**
     * Each item goes into ballItems before its view is created, because createEnergyView looks up
     * the item's index there to pick the slot. energyViews is not cleared here; setDatas clears it
     * first.
     */
    private void addBalls(List<BallItem> ballItems) {
        this.ballItems.clear();
        for (int i = 0; i < ballItems.size(); i++) {
            BallItem b = ballItems.get(i);
            this.ballItems.add(b);
            View view = createEnergyView(b);
            energyViews.add(view);
            animateIn(view);
        }

    }

    /**
     * Adds the view hidden and at zero scale, then grows and fades it to full over 500 ms.
     */
    private void animateIn(View view) {
        addView(view);
        view.setAlpha(0);
        view.setScaleX(0);
        view.setScaleY(0);
        view.animate()
            .alpha(1F)
            .scaleX(1F)
            .scaleY(1F)
            .setDuration(FADE_IN_DURATION)
            .start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the loop that a detach had stopped.
        stopped = false;
        scheduleFrame();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopFrames();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // onLayout runs on every layout pass, so startCloudAnimation guards itself to start the
        // clouds only once.
        startCloudAnimation();
    }

    private void flyToBottle(EnergyView energyView) {
        Point startPoint = getViewPosition(energyView);
        //计算关键路径点的坐标值
        computePoints(energyView);
        setPath(energyView, startPoint, targetPoint, endPoint);
        animateAlongPath(energyView, "fab", bezierPath);
    }

    @NonNull
    private EnergyView createEnergyView(BallItem ballItem) {
        // The layout's root must be an EnergyView for this cast. attachToRoot is false, so
        // animateIn adds the view.
        EnergyView v = (EnergyView) inflater.inflate(energyLayoutId, this, false);
        TextView waterTv = v.findViewById(R.id.tv_water);
        TextView nameTv = v.findViewById(R.id.name);
        v.setTag(ballItem);
        nameTv.setText(ballItem.getName());
        waterTv.setText(String.valueOf(ballItem.getWater()));
        // A random first direction keeps the balls from bobbing in step.
        v.setTag(R.string.isUp, random.nextBoolean());
        setInitialPosition(v, ballItems.indexOf(ballItem));
        v.setOnClickListener(new View.OnClickListener() {
            long currentClickTime;
            long lastClickTime;

            @Override
            public void onClick(View v) {
                currentClickTime = System.currentTimeMillis();
                // A tap counts only if more than 1500 ms have passed since this ball's last
                // accepted tap and the ball is still floating, so a ball that was already
                // collected is ignored.
                if (currentClickTime - lastClickTime > ANIMATION_DURATION - 500 && energyViews.contains(v)) {
                    lastClickTime = currentClickTime;
                    collect((EnergyView) v);
                }
            }
        });
        return v;
    }

    @NonNull
    private Point getViewPosition(EnergyView energyView) {
        int x = (int) energyView.getX();
        int y = ((int) energyView.getY());
        return new Point(x, y);
    }

    /**
     * Order matters: removing the ball from energyViews first stops the float loop from moving it
     * during the flight.
     */
    private void collect(EnergyView energyView) {
        energyViews.remove(energyView);
        Object tag = energyView.getTag();
        if (tag instanceof BallItem) {
            BallItem ballItem = (BallItem) tag;
            if (obtainListener != null) {
                obtainListener.onObtain(ballItem);
            }
        }
        energyView.setTag(R.string.original_y, energyView.getY());
        flyToBottle(energyView);
    }

    private void startCloudAnimation() {
        if (cloudsStarted) return;
        // The cloud and bottle ids are looked up among this view's children, so the layout placed
        // inside it must contain them.
        View ll = findViewById(R.id.cloudLayout1);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.cloud_one);
        animation.setInterpolator(new LinearInterpolator());
        ll.startAnimation(animation);
        View ll2 = findViewById(R.id.cloudLayout2);
        Animation animation2 = AnimationUtils.loadAnimation(getContext(), R.anim.cloud_two);
        animation2.setInterpolator(new LinearInterpolator());
        ll2.startAnimation(animation2);
        cloudsStarted = true;
    }


    private void computePoints(EnergyView view) {
        bottleView = findViewById(R.id.bottleView);
        bottleBottomMargin = ((LayoutParams) bottleView.getLayoutParams()).bottomMargin;
        // The target is centered across the width and sits half a ball above the bottle's top; a
        // width of 720 and a 100 px ball give x 310. The end point is 60 px lower.
        targetPoint = new Point((width - view.getWidth()) / 2, height - bottleView.getHeight() - bottleBottomMargin - view.getHeight() / 2);
        endPoint = new Point((width - view.getWidth()) / 2, targetPoint.y + 60);

    }

    private void stopFrames() {
        // Stops the loop without touching the balls; used on detach.
        stopped = true;
        frameScheduled = false;
        frameHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Stops the loop and removes every floating ball. Balls already in flight are no longer in
     * energyViews, so their animations go on.
     */
    private void clearViews() {
        stopped = true;
        frameScheduled = false;
        for (int i = 0; i < energyViews.size(); i++) {
            removeView(energyViews.get(i));
        }
        energyViews.clear();
        frameHandler.removeCallbacksAndMessages(null);
    }

    private void setDatas(List<BallItem> ballItems) {
        clearViews();
        // stopped must be false again before scheduleFrame, or the first message would return at
        // once and the loop would never continue.
        stopped = false;
        addBalls(ballItems);
        // Speeds must be tagged before the first frame, because updatePositions casts the spd tag
        // of every ball.
        assignSpeeds();
        scheduleFrame();
    }

    private void setSpd(View v) {
        v.setTag(R.string.spd, speeds.get(random.nextInt(speeds.size())));
    }

    private void setInitialPosition(View v, int pos) {
        v.setX(getContext().getResources().getDimensionPixelSize(ENERGY_POSITIONS[pos][0]));
        // y counts up from the bottom on a 940 scale: with height 940 a row value of 444 gives y
        // 496, and with height 1880 it gives 992. height comes from onSizeChanged, so it is 0
        // before the first size pass.
        v.setY((float) ((double) height - (double) ENERGY_POSITIONS[pos][1] / (double) 940 * (double) height));
        v.setTag(R.string.original_y, v.getY());
    }

    private void updatePositions() {
        for (int i = 0; i < energyViews.size(); i++) {
            View energyView = energyViews.get(i);
            // All three tags are unboxed here, so every ball in energyViews must carry them.
            float spd = (float) energyView.getTag(R.string.spd);
            float originalY = (float) energyView.getTag(R.string.original_y);
            boolean isUp = (boolean) energyView.getTag(R.string.isUp);
            // A smaller y is higher on screen, so moving up subtracts the speed.
            float newY = isUp ? energyView.getY() - spd : energyView.getY() + spd;
            float spread = newY - originalY;
            // Past the lower limit the ball is clamped and turned upward. Past the upper limit it
            // is clamped, given a new random speed and turned down. Example: resting y 500 and y
            // 507.8 moving down at 0.3 give 508.1, which is clamped to 508.
            if (spread > MAX_SWING) {
                newY = originalY + MAX_SWING;
                energyView.setTag(R.string.isUp, true);
            } else if (spread < -MAX_SWING) {
                newY = originalY - MAX_SWING;
                setSpd(energyView);
                energyView.setTag(R.string.isUp, false);
            }
            energyView.setY(newY);
        }
    }

    /**
     * Uses one value for alpha and both scales, so a shrinking ball also fades.
     */
    private void applyScale(View view, float alpha) {
        view.setAlpha(alpha);
        view.setScaleY(alpha);
        view.setScaleX(alpha);
    }

    private void assignSpeeds() {
        for (int i = 0; i < energyViews.size(); i++) {
            setSpd(energyViews.get(i));
        }
    }

    private void scheduleFrame() {
        if (frameScheduled) {
            return;
        }
        // Sent without delay, so the first move happens on the next pass of the queue.
        frameHandler.sendEmptyMessage(MSG_ANIMATE);
        frameScheduled = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    public void setEnergyList(final List<BallItem> energyList) {
        if (energyList == null || energyList.isEmpty()) {
            return;
        }
        // post runs setDatas later on the UI thread. A null or empty list leaves the current balls
        // in place.
        post(new Runnable() {
            @Override
            public void run() {
                setDatas(energyList);
            }
        });
    }

    /**
     * 设置收集能量监听
     */
    public void setOnObtainEnergyListener(OnObtainEnergyListener listener) {
        this.obtainListener = listener;
    }

    /**
     * The path starts at the ball, curves to the target, then goes straight down to the end point.
     * The first control point equals the start. The second lies midway in x and 200 px above the
     * lower of start and target, which lifts the curve into an arc.
     */
    public void setPath(View view, Point startPoint, Point target, Point endPoint) {
        bezierPath = new BezierPath();
        bezierPath.moveTo(startPoint.x, startPoint.y); //开始点
        //定义关键点
        bezierPath.cubicTo(startPoint.x, startPoint.y, (startPoint.x + target.x) / 2, Math.max(startPoint.y, target.y) - 200, target.x, target.y); //结束点
        bezierPath.lineTo(endPoint.x, endPoint.y); //结束点
    }

    //动画执行贝塞尔路径
    private void animateAlongPath(EnergyView view, final String type, BezierPath bezierPath) {
        final float startY = view.getY();
        // The property name "fab" makes ObjectAnimator call EnergyView.setFab with each evaluated
        // BezierPoint.
        final ObjectAnimator anim = ObjectAnimator.ofObject(view, type, new BezierEvaluator(),
                bezierPath.getPoints().toArray());
        anim.setInterpolator(new DecelerateInterpolator());
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (stopped) {
                    return;
                }
                try {
                    BezierPoint point = (BezierPoint) animation.getAnimatedValue();
                    float scale = 0.8F;
                    // Above the target the scale runs from 1 at the start to 0.8 at the target:
                    // start 300, target 800 and point 550 give 0.8 + (-250 / -500) * 0.2 = 0.9.
                    // Below the target it runs from 0.8 down to 0 at the end point, 60 px lower,
                    // so 30 px down gives 0.4.
                    if (point.y < targetPoint.y) {
                        float spread = point.y - targetPoint.y;
                        float total = startY - targetPoint.y;
                        scale = 0.8F + spread / total * 0.2F;
                    } else {
                        float spread = point.y - endPoint.y;
                        float total = targetPoint.y - endPoint.y;
                        scale = 0.8F * (spread / total);
                    }
                    MyLogger.d("energy_bottle", "(" + (point.y) + "," + (targetPoint.y) + ")");
                    applyScale(view, scale);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The ball leaves the view once its flight ends.
                removeView(view);
            }
        });
        anim.setDuration(ANIMATION_DURATION);
        // The bottle starts its animation 350 ms into the 2000 ms flight.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                playBottleAnimation();
            }
        }, ANIMATION_DURATION - 1650);
        anim.start();

    }

    /**
     * Uses the bottleView found by computePoints, which flyToBottle runs before this animation is
     * scheduled.
     */
    private void playBottleAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.bottle_anim);
        bottleView.startAnimation(animation);
    }

    /**
     * Receives the tapped BallItem before its flight starts.
     */
    public interface OnObtainEnergyListener {
        void onObtain(BallItem ballItem);
    }

}
