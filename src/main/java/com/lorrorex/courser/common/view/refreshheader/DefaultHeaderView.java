/*
 * Draws a row of dots for a pull-to-refresh header. One highlighted dot swells to a maximum
 * radius, shrinks back, and then passes the highlight to the next dot, wrapping after the last.
 * Each onDraw advances that animation by one step and, while running is true, posts invalidateTask
 * through the Handler so the next frame comes frameDelay milliseconds later. The RefreshHeader
 * callbacks onPulling, onStartAnimator and onReleased start the loop, and onFinish stops it and
 * drops the pending task. Sizes and colours come from styled attributes in the constructor, and
 * the setters can change them afterwards.
 */
package com.lorrorex.courser.common.view.refreshheader;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.lorrorex.courser.R;
import com.lorrorex.base.util.DisplayUtils;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class DefaultHeaderView extends View implements RefreshHeader {

    //标记
    private final String tag = getClass().getSimpleName();
    //普通圆点颜色
    private int color;
    //特殊点
    private int selectedColor;
    //普通点半径
    private int dotRadius;
    //特殊点改变半径
    private float radiusOffset;

    //特殊点半径变化率
    private float radiusChangeRate;
    //特殊点最大半径
    private int dotMaxRadius;
    //点间距
    private int dotSpacing;
    /**
     * selectedPaint draws the swelling dot and dotPaint draws all the others; initPaints sets both
     * up as anti-aliased fills, and setSelectedColor and setColor recolour them.
     */
    private Paint selectedPaint = new Paint();
    private Paint dotPaint = new Paint();

    /**
     * selectedIndex runs from 0 to dotCount - 1 and wraps back to 0 at the end of each shrink
     * phase.
     */
    private int dotCount = 3;
    private int selectedIndex = 0;
    // 滚动偏移量
    private int scrollOffset = 0;
    // 最大偏移量
    private int maxScrollOffset = 220;
    //特殊点半径增大阶段
    private final int phaseUp;
    //特殊点半径减小阶段
    private final int phaseDown;
    /**
     * 当前阶段
     */
    private int phase;

    /**
     * 是否运行中
     */
    private boolean running;

    /**
     * 帧间时间，单位：毫秒
     */
    private int frameDelay;

    private SpinnerStyle spinnerStyle;

    /**
     * Updates the field and the paint together, because onDraw only reads the paint.
     */
    public void setColor(int color) {
        this.color = color;
        dotPaint.setColor(color);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        selectedPaint.setColor(selectedColor);
    }

    /**
     * Only stores the count; the width in onMeasure and the row layout in onDraw pick it up the
     * next time they run.
     */
    public void setDotTotalCount(int totalCount) {

        this.dotCount = totalCount;
    }

    public void setDotRadius(int dotRadius) {
        this.dotRadius = dotRadius;
    }

    /**
     * Pixels added to or removed from the highlighted dot's extra radius on each frame; a larger
     * value makes each swell take fewer frames.
     */
    public void setRadiusChangeRate(float radiusChangeRate) {
        this.radiusChangeRate = radiusChangeRate;
    }

    public void setDotMaxRadius(int dotMaxRadius) {
        this.dotMaxRadius = dotMaxRadius;
    }

    public void setDotSpacing(int dotSpacing) {
        this.dotSpacing = dotSpacing;
    }

    public DefaultHeaderView(Context context) {
        this(context, null);
    }

    public DefaultHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Sets the phase constants and a 30 ms frame delay before reading attributes, so the animation
     * begins in the swelling phase and stays stopped until a refresh callback starts it.
     */
    public DefaultHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        phaseUp = 1;
        phaseDown = 2;
        phase = phaseUp;
        running = false;
        frameDelay = 30;

        // Attributes are read and the TypedArray is recycled before initPaints runs, because
        // initPaints copies color and selectedColor into the paints.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DefaultHeaderView, defStyleAttr, 0);
        readAttributes(typedArray);
        typedArray.recycle();
        initPaints();
    }

    /**
     * Indices 0 to 6 follow the attribute order of R.styleable.DefaultHeaderView; an unset
     * attribute falls back to the given colour resource, sizes of 3, 5 or 6 dp, 3 dots and a rate
     * of 1.3.
     */
    private void readAttributes(TypedArray typedArray) {
        color = typedArray.getColor(0, ContextCompat.getColor(getContext(), R.color.cl_b3cdcdcd));
        selectedColor = typedArray.getColor(4, ContextCompat.getColor(getContext(), R.color.cl_cdcdcd));
        dotRadius = typedArray.getDimensionPixelSize(3, DisplayUtils.DefHeaderdp2px(getContext(), 3.0f));
        dotMaxRadius = typedArray.getDimensionPixelSize(2, DisplayUtils.DefHeaderdp2px(getContext(), 5.0f));
        dotSpacing = typedArray.getDimensionPixelSize(6, DisplayUtils.DefHeaderdp2px(getContext(), 6.0f));
        dotCount = typedArray.getInteger(1, 3);
        radiusChangeRate = typedArray.getFloat(5, 1.3f);
    }

    private void initPaints() {
        radiusOffset = 0;
        selectedPaint.setColor(selectedColor);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(color);
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = widthSize;
        int height = heightSize;
        if (widthMode != MeasureSpec.EXACTLY) {
            // The row is dotCount diameters plus dotCount - 1 gaps, plus twice the growth room so
            // the swollen dot fits; for example, 3 dots of radius 9 px, spacing 18 px and max
            // radius 15 px give 54 + 36 + 12 = 102 px.
            width = dotCount * 2 * dotRadius + (dotCount - 1) * dotSpacing + (dotMaxRadius - dotRadius) * 2;
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            // Without an exact height the header asks for 50 dp, trimmed to the parent's limit
            // under AT_MOST.
            height = DisplayUtils.dpToPx(getContext(),50);
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        dotPaint.setAlpha(255);
        selectedPaint.setAlpha(255);

        // The step is applied before drawing, so the frame that crosses a limit is drawn with the
        // overshooting offset and is only clamped afterwards.
        if (phase == phaseUp) {
            radiusOffset += radiusChangeRate;
            scrollOffset += 12;
        } else {
            radiusOffset -= radiusChangeRate;
            scrollOffset -= 12;
        }

        if (scrollOffset >= maxScrollOffset) {
            scrollOffset = maxScrollOffset;
        }

        // startX is the centre of the first dot: half the width minus half the row without growth
        // room, plus one radius. With a 102 px width and the numbers above, that is 51 - 45 + 9 =
        // 15 px, leaving 6 px on each side for the swell.
        int startX = getWidth() / 2 - (dotCount * 2 * dotRadius + (dotCount - 1) * dotSpacing) / 2 + dotRadius;
        int cy = getHeight() / 2;
        for (int i = 0; i < dotCount; i++) {
            if (selectedIndex == i) {
                // 画选中点
                selectedPaint.setAlpha(255);
                // Only the highlighted dot gets radiusOffset, so it grows and shrinks while the
                // others keep dotRadius.
                canvas.drawCircle(startX + selectedIndex * (dotRadius * 2 + dotSpacing), cy, dotRadius + radiusOffset, selectedPaint);
            } else {
                if(selectedIndex > 1 && selectedIndex - 2 == i){
                    dotPaint.setAlpha(255);
                    canvas.drawCircle(startX + (selectedIndex - 2) * (dotRadius * 2 + dotSpacing), cy, dotRadius, dotPaint);
                }else{
                    // 画未选中点
                    dotPaint.setAlpha(255);
                    canvas.drawCircle(startX + ( dotRadius * 2 + dotSpacing) * i, cy, dotRadius, dotPaint);
                }
            }
        }

        // Example with a rate of 1.3 and 6 px of growth room: offsets 1.3, 2.6, 3.9, 5.2 and 6.5
        // are drawn, then 6.5 is clamped to 6 and the phase flips. Next 4.7, 3.4, 2.1, 0.8 and
        // -0.5 are drawn, the offset resets to 0 and the highlight moves on, so each dot takes
        // about ten frames.
        if (radiusOffset >= dotMaxRadius - dotRadius && phase == phaseUp) {
            radiusOffset = dotMaxRadius - dotRadius;
            phase = phaseDown;
        } else if (radiusOffset <= 0 && phase == phaseDown) {
            phase = phaseUp;
            //更改位置
            radiusOffset = 0;
            selectedIndex = selectedIndex == dotCount - 1 ? 0 : selectedIndex + 1;
            scrollOffset = 0;
        }

        // Removing before posting keeps at most one pending frame even when onDraw also runs for
        // other invalidations; once running is false, the chain ends after this frame.
        if (running) {
            handler.removeCallbacks(invalidateTask);//移除任务队列
            handler.postDelayed(invalidateTask, frameDelay);//延迟执行
        }
    }

    public void setRun(boolean running) {
        this.running = running;
    }

    /**
     * Delay in milliseconds between frames, used from the next post onward.
     */
    public void setRunTime(int time){
        this.frameDelay = time;
    }

    /**
     * Checks running again when it fires, so a frame already queued when running turns false draws
     * nothing.
     */
    private Runnable invalidateTask = new Runnable() {
        @Override
        public void run() {
            if (running)
                invalidate();
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, and
     * invalidate calls made through it belong on that UI thread.
     */
    private Handler handler = new Handler();

    /**
     * Starts the frame loop the same way onPulling does: set running, drop any pending frame, post
     * a new one.
     */
    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        running = true;
        handler.removeCallbacks(invalidateTask);
        handler.postDelayed(invalidateTask, frameDelay);
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            default:
                break;
        }
    }

    /**
     * Stores the spinner style that getSpinnerStyle reports to the refresh layout, and returns
     * this so calls can be chained.
     */
    public DefaultHeaderView a(SpinnerStyle spinnerStyle) {
        this.spinnerStyle = spinnerStyle;
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    @NonNull
    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    /**
     * Called repeatedly while the user drags; each call replaces the pending frame instead of
     * adding one, so frames keep coming once per frameDelay.
     */
    @Override
    public void onPulling(float percent, int offset, int height, int maxDragHeight) {
        running = true;
        handler.removeCallbacks(invalidateTask);
        handler.postDelayed(invalidateTask, frameDelay);
    }

    /**
     * Redraws at once instead of waiting for the posted frame; that onDraw then keeps the loop
     * going because running is true.
     */
    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        running = true;
        invalidate();
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onReleasing(float percent, int offset, int height, int maxDragHeight) {

    }

    /**
     * Clears running first and removes the pending frame, which ends the chain started by the pull
     * and release callbacks.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        running = false;
        handler.removeCallbacks(invalidateTask);//停止任务
        return 0;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    /**
     * Tells the refresh layout that this header does not take horizontal drags, which matches the
     * empty onHorizontalDrag.
     */
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }
}
