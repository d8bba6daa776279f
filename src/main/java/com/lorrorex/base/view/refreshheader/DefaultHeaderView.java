/*
 * Draws a row of dots as a pull-to-refresh header: one dot at a time grows toward a larger radius,
 * shrinks back, then passes the highlight to the next dot, wrapping after the last. A Handler
 * drives the loop. While running is true, each onDraw reposts invalidateTask after runTime
 * milliseconds, and the task calls invalidate, which brings the next onDraw. onReleased,
 * onPullProgress and onStartAnimator switch the loop on. onFinish clears the flag and removes the
 * pending task. Sizes and colors come from styled attributes in the constructor and can be changed
 * later through the setters.
 */
package com.lorrorex.base.view.refreshheader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorrorex.base.R;
import com.lorrorex.base.util.DisplayUtils;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

@SuppressLint("RestrictedApi")
public class DefaultHeaderView extends View implements RefreshHeader {

    private final String tag = DefaultHeaderView.class.getSimpleName();

    private int selectedColor;
    private int color;
    private Paint selectedPaint = new Paint();
    private Paint normalPaint = new Paint();
    /**
     * Radii and spacing are in pixels; the selected dot grows from dotRadius toward dotMaxRadius,
     * so dotMaxRadius - dotRadius is the most dotOffset holds when the shrink phase begins.
     */
    private int dotRadius;
    private int dotMaxRadius;
    private int dotSpacing;
    private int dotCount = 3;
    /**
     * Index of the dot being animated; it advances once per grow-and-shrink cycle and returns to 0
     * after dotCount - 1.
     */
    private int currentIndex = 0;
    private float dotOffset;
    private float radiusChangeRate;
    /**
     * Rises by 12 per growing frame up to maxProgress, falls by 12 per shrinking frame, and is
     * reset to 0 whenever the selected dot advances.
     */
    private int progress = 0;
    private int maxProgress = 220;
    private final int constantOne = 1;
    private final int constantTwo = 2;
    /**
     * Holds constantOne while the selected dot grows and constantTwo while it shrinks.
     */
    private int animState = 1;
    private SpinnerStyle spinnerStyle;

    private boolean running = false;

    private int runTime = 30;

    /**
     * Checks running again when it fires, so a task already queued when the flag went false draws
     * nothing.
     */
    private Runnable invalidateTask = new Runnable() {
        @Override
        public void run() {
            if (running) {
                invalidate();
            }
        }
    };

    /**
     * Built without a Looper argument, so it posts to the looper of the thread that constructs the
     * view, which must be the UI thread for invalidate to be legal.
     */
    private Handler handler = new Handler();


    public DefaultHeaderView(Context context) {
        this(context, null);
    }

    public DefaultHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before initPaints because the paints take their colors from the
        // fields readAttributes fills; the TypedArray is recycled once it has been read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DefaultHeaderView, defStyleAttr, 0);
        readAttributes(ta);
        ta.recycle();
        initPaints();
    }

    private void initPaints() {
        dotOffset = 0.0f;

        selectedPaint.setColor(selectedColor);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setStyle(Paint.Style.FILL);

        normalPaint.setColor(color);
        normalPaint.setAntiAlias(true);
        normalPaint.setStyle(Paint.Style.FILL);
    }



    private void readAttributes(TypedArray ta) {

        // Absent attributes fall back to color resources, sizes of 3, 5 and 6 dp converted by
        // DisplayUtils, three dots, and a change of 1.3 pixels per frame.
        color = ta.getColor(R.styleable.DefaultHeaderView_defHeader_dot_color, ContextCompat.getColor(getContext(), R.color.cl_b3cdcdcd));
        selectedColor = ta.getColor(R.styleable.DefaultHeaderView_defHeader_dot_selected_color, ContextCompat.getColor(getContext(), R.color.cl_cdcdcd));
        dotRadius = ta.getDimensionPixelSize(R.styleable.DefaultHeaderView_defHeader_dot_radius, DisplayUtils.DefHeaderdp2px(getContext(), 3.0f));
        dotMaxRadius = ta.getDimensionPixelSize(R.styleable.DefaultHeaderView_defHeader_dot_max_radius, DisplayUtils.DefHeaderdp2px(getContext(), 5.0f));
        dotSpacing = ta.getDimensionPixelSize(R.styleable.DefaultHeaderView_defHeader_dot_spacing, DisplayUtils.DefHeaderdp2px(getContext(), 6.0f));
        dotCount = ta.getInteger(R.styleable.DefaultHeaderView_defHeader_dot_count, 3);
        radiusChangeRate = ta.getFloat(R.styleable.DefaultHeaderView_defHeader_dot_size_change_rate, 1.3f);
    }

    // Starts the dot animation.
    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        this.running = true;
        // Invalidating directly draws the first frame at once; after that, onDraw keeps the loop
        // alive by reposting the task.
        this.invalidate();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Clearing the flag and removing the queued task end the loop; the returned 0 lets the
        // refresh layout close the header with no extra delay.
        this.running = false;
        this.handler.removeCallbacks(this.invalidateTask);
        return 0;
    }



    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState refreshState, RefreshState newStatus) {
        switch (newStatus) {
            default:
                break;
        }
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float xDX, int offsetX, int offsetY) {
    }

    @Override
    public @androidx.annotation.NonNull
    SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    // Restarts the delayed redraw loop.
    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        this.running = true;
        // Removing before posting keeps at most one task queued, so repeated calls never stack up
        // extra frames.
        this.handler.removeCallbacks(invalidateTask);
        this.handler.postDelayed(invalidateTask, this.runTime);
    }


    @Override
    public void setPrimaryColors(int... colors) {

    }

    // Restarts the delayed redraw loop.
    public void onPullProgress(float percent, int offset, int headerHeight, int maxDragHeight) {
        this.running = true;
        // Called on every pull step, and each call resets the pending task, so the next frame
        // lands runTime after the latest call.
        this.handler.removeCallbacks(invalidateTask);
        this.handler.postDelayed(invalidateTask, this.runTime);
    }

    public void onReleaseProgress(float percent, int offset, int headerHeight, int maxDragHeight) {

    }

    public DefaultHeaderView setSpinnerStyle(SpinnerStyle spinnerStyle){
        this.spinnerStyle = spinnerStyle;
        return this;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        normalPaint.setAlpha(255);
        selectedPaint.setAlpha(255);
        // Worked cycle with radius 3, max 5 and rate 1.3: the offset goes 1.3, then 2.6, which is
        // drawn at radius 5.6 before the check below clamps it to 2 and flips to shrinking. It
        // then goes 0.7 and -0.6, after which it resets to 0 and the next dot is selected, so each
        // dot takes four frames.
        if (animState == constantOne) {
            dotOffset += radiusChangeRate;
            progress += 12;
        } else {
            dotOffset -= radiusChangeRate;
            progress -= 12;
        }
        if (progress >= maxProgress) {
            progress = maxProgress;
        }

        //get center coordinates of the first dot
        int x = getWidth() / 2 + dotRadius;
        int y = getHeight() / 2;
        // Row width is every diameter plus the gaps. With width 100, three dots, radius 3 and
        // spacing 6, the row is 30 wide and the first center is 50 + 3 - 15 = 38. Later centers
        // step by 2 * radius + spacing, giving 50 and 62.
        int width = (dotCount * 2) * dotRadius + (dotCount - 1) * dotSpacing;
        x = x - width/2;
        for (int i = 0; i < dotCount; i++) {
            if (currentIndex == i) {
                selectedPaint.setAlpha(255);
                canvas.drawCircle(x + currentIndex * (2 * dotRadius + dotSpacing), y, dotRadius + dotOffset, selectedPaint);
            } else {
                if (currentIndex > 1 && currentIndex - 2 == i) {//draw 2 dots before
                    normalPaint.setAlpha(255);
                    canvas.drawCircle(x + (currentIndex - 2) * (2 * dotRadius + dotSpacing), y, dotRadius, normalPaint);
                } else {//draw other dots
                    normalPaint.setAlpha(255);
                    canvas.drawCircle(x + i * (2 * dotRadius + dotSpacing), y, dotRadius, normalPaint);
                }
            }
        }

        // Both phase checks run after drawing, so the frame that crosses a limit is still drawn
        // with the unclamped offset.
        if (dotOffset >= dotMaxRadius - dotRadius && animState == constantOne) {
            dotOffset = dotMaxRadius - dotRadius;
            animState = constantTwo;
        } else if (dotOffset <= 0 && animState == constantTwo) {
            animState = constantOne;
            dotOffset = 0;
            currentIndex = (currentIndex == dotCount - 1) ? 0 : currentIndex + 1;
            progress = 0;
        }

        // This repost is what keeps the animation going; once onFinish clears the flag, no further
        // frame is queued.
        if (running) {
            this.handler.removeCallbacks(invalidateTask);
            this.handler.postDelayed(invalidateTask, this.runTime);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        // Without an exact width, the view wants every diameter, the gaps, and twice the growth
        // room so the enlarged dot fits at either end, capped by an AT_MOST limit. With three
        // dots, radius 3, max 5 and spacing 6, that is 18 + 12 + 4 = 34 pixels.
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = dotCount * dotRadius * 2 + (dotCount - 1) * dotSpacing + (dotMaxRadius - dotRadius) * 2;
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = DisplayUtils.dpToPx(getContext(), 50);
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    public void setColor(int color) {
        this.color = color;
        normalPaint.setColor(color);
    }

    /**
     * The geometry setters only store values, which are read at the next onDraw and at the next
     * measure pass.
     */
    public void setDotMaxRadius(int dotMaxRadius) {
        this.dotMaxRadius = dotMaxRadius;
    }

    public void setDotRadius(int dotRadius) {
        this.dotRadius = dotRadius;
    }

    public void setDotSpacing(int dotSpacing) {
        this.dotSpacing = dotSpacing;
    }

    public void setDotTotalCount(int dotTotalCount) {
        this.dotCount = dotTotalCount;
    }

    public void setRadiusChangeRate(float radiusChangeRate) {
        this.radiusChangeRate = radiusChangeRate;
    }

    /**
     * Setting true alone queues nothing; frames resume only once something invalidates the view or
     * posts invalidateTask.
     */
    public void setRun(boolean run) {
        this.running = run;
    }

    public void setRunTime(int runTime) {
        this.runTime = runTime;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        selectedPaint.setColor(selectedColor);
    }
}
