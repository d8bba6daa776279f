/*
 * Draws a track, a filled part up to the thumb's centre and the thumb, all from one progress value
 * between 0 and max. Changes from code (setProgress) and from touch (seekTo) both clamp, skip
 * unchanged values and report through notifySeeking, which builds a new SeekParams each time and
 * marks whether the user made the move. A drag must start on the thumb. The tracking flag is set
 * on DOWN, cleared on UP or CANCEL, and picks the thumb's pressed state.
 */
package com.lorrorex.courser.common.view.viewseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal seek bar from 0 to {@link #getMax()} with a drawable thumb. The user can drag the
 * thumb while {@link #setUserSeekAble} allows it; drags and progress changes are reported to the
 * {@link OnSeekChangeListener}.
 */
public class IndicatorSeekBar extends View {

    private static final float DEFAULT_MAX = 100f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private float max = DEFAULT_MAX;
    private float progress;
    private Drawable thumbDrawable;
    private OnSeekChangeListener onSeekChangeListener;
    private boolean userSeekAble = true;
    private boolean tracking;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(0xFFEEEEEE);
        progressPaint.setColor(0xFF7ED321);
    }

    public float getProgress() {
        return progress;
    }

    /** Moves the thumb; values out of range are clamped. */
    public void setProgress(float progress) {
        // The value is clamped before the comparison. With max 100, a call with 150 stores 100,
        // and a second call with 150 reports nothing.
        float value = Math.max(0, Math.min(max, progress));
        if (value == this.progress) {
            return;
        }
        this.progress = value;
        notifySeeking(false);
        invalidate();
    }

    public float getMax() {
        return max;
    }

    public void setOnSeekChangeListener(OnSeekChangeListener onSeekChangeListener) {
        this.onSeekChangeListener = onSeekChangeListener;
    }

    /** False keeps the thumb where it is: touches are ignored. */
    public void setUserSeekAble(boolean userSeekAble) {
        this.userSeekAble = userSeekAble;
    }

    public void setThumbDrawable(Drawable thumbDrawable) {
        this.thumbDrawable = thumbDrawable;
        requestLayout();
        invalidate();
    }

    private int thumbWidth() {
        // A drawable with no intrinsic size reports -1; that case and a missing drawable fall back
        // to a 40dp square, so layout and hit tests still have a thumb size.
        int w = thumbDrawable == null ? -1 : thumbDrawable.getIntrinsicWidth();
        return w > 0 ? w : (int) (40 * density);
    }

    private int thumbHeight() {
        int h = thumbDrawable == null ? -1 : thumbDrawable.getIntrinsicHeight();
        return h > 0 ? h : (int) (40 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the thumb plus vertical padding. Width is the suggested minimum unless the
        // parent gives a size.
        int height = thumbHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /** The x of the thumb's left edge for the current progress. */
    private float thumbLeft() {
        // The thumb's left edge travels over the content width minus one thumb width, so at max
        // its right edge meets the right padding. Example: width 500, no padding, thumb 40, max
        // 100 and progress 25 give range 460 and left 115. A max of zero keeps the thumb at the
        // left.
        float range = getWidth() - getPaddingLeft() - getPaddingRight() - thumbWidth();
        return getPaddingLeft() + (max <= 0 ? 0 : range * progress / max);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        rect.set(getPaddingLeft(), top, getWidth() - getPaddingRight(), bottom);
        canvas.drawRect(rect, trackPaint);
        float left = thumbLeft();
        // The filled part ends at the thumb's centre, so its end is hidden under the thumb.
        rect.set(getPaddingLeft(), top, left + thumbWidth() / 2f, bottom);
        canvas.drawRect(rect, progressPaint);
        if (thumbDrawable != null) {
            int l = (int) left;
            // Centres the thumb vertically between the top and bottom padding.
            int t = (int) (top + (bottom - top - thumbHeight()) / 2);
            thumbDrawable.setBounds(l, t, l + thumbWidth(), t + thumbHeight());
            thumbDrawable.setState(tracking ? PRESSED_ENABLED_STATE_SET : ENABLED_STATE_SET);
            thumbDrawable.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When seeking is off or the view is disabled, returning false hands every touch to the
        // parent.
        if (!userSeekAble || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float left = thumbLeft();
                // Returning false on a DOWN outside the thumb refuses the gesture, so a tap on the
                // track does not move the thumb.
                if (event.getX() < left || event.getX() > left + thumbWidth()) {
                    return false;
                }
                tracking = true;
                // Keeps a scrolling parent from taking over the drag once it has started.
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (onSeekChangeListener != null) {
                    onSeekChangeListener.onStartTrackingTouch(this);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // CANCEL also seeks to its x before tracking stops, so the last point is kept and
                // reported.
                seekTo(event.getX());
                tracking = false;
                if (onSeekChangeListener != null) {
                    onSeekChangeListener.onStopTrackingTouch(this);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void seekTo(float x) {
        float range = getWidth() - getPaddingLeft() - getPaddingRight() - thumbWidth();
        // Maps x back to progress with the thumb's centre under the finger. With the example
        // above, x 135 gives (135 - 20) * 100 / 460 = 25. Points past either end clamp to 0 or
        // max.
        float value = range <= 0 ? 0 : (x - getPaddingLeft() - thumbWidth() / 2f) * max / range;
        value = Math.max(0, Math.min(max, value));
        if (value != progress) {
            progress = value;
            notifySeeking(true);
            invalidate();
        }
    }

    private void notifySeeking(boolean fromUser) {
        if (onSeekChangeListener == null) {
            return;
        }
        SeekParams params = new SeekParams(this);
        // Math.round rounds half up for the int field, so 24.5 becomes 25; progressFloat keeps the
        // exact value.
        params.progress = Math.round(progress);
        params.progressFloat = progress;
        params.fromUser = fromUser;
        onSeekChangeListener.onSeeking(params);
    }
}
