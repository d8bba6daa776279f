package com.lorrorex.courser.player.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Random;

/**
 * A text (the student's id over the video) that jumps to a random spot inside its move bounds
 * every interval, starting after the first delay. A sticky-line text only lands on the edges of
 * the bounds.
 */
public class AutoMoveTextView extends AppCompatTextView {

    private final Random random = new Random();
    private int minX;
    private int minY;
    private int maxX;
    private int maxY;
    private long firstDelay;
    private long interval = 60_000L;
    private boolean stickyLine;
    private boolean moving;

    private final Runnable moveTask = new Runnable() {
        @Override
        public void run() {
            relocate();
            if (moving) {
                postDelayed(this, interval);
            }
        }
    };

    public AutoMoveTextView(Context context) {
        super(context);
    }

    public AutoMoveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoMoveTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the area the text's top-left corner may move in, in pixels of the parent. */
    public void setMoveBounds(int left, int top, int right, int bottom) {
        this.minX = left;
        this.minY = top;
        this.maxX = Math.max(left, right);
        this.maxY = Math.max(top, bottom);
    }

    public void setMotionRanges(int left, int top, int right, int bottom) {
        setMoveBounds(left, top, right, bottom);
    }

    public void setBounds(int left, int top, int right, int bottom) {
        setMoveBounds(left, top, right, bottom);
    }

    public void setMoveRange(int left, int top, int right, int bottom) {
        setMoveBounds(left, top, right, bottom);
    }

    /** When true, the text only lands on the edges of the move bounds. */
    public void setIsStickyLine(boolean stickyLine) {
        this.stickyLine = stickyLine;
    }

    /** Milliseconds before the first jump. */
    public void setFirstDelay(long firstDelay) {
        this.firstDelay = Math.max(0, firstDelay);
    }

    /** Milliseconds between jumps. */
    public void setInterval(long interval) {
        this.interval = Math.max(1000L, interval);
    }

    /** Starts jumping around. */
    public void startMoving() {
        removeCallbacks(moveTask);
        moving = true;
        postDelayed(moveTask, firstDelay);
    }

    public void start() {
        startMoving();
    }

    public void startMove() {
        startMoving();
    }

    /** Stops jumping; the text stays where it is. */
    public void stopMoving() {
        moving = false;
        removeCallbacks(moveTask);
    }

    /** Stops jumping and puts the text back at its laid-out place. */
    public void reset() {
        stopMoving();
        setTranslationX(0);
        setTranslationY(0);
    }

    /** Jumps to a new random spot inside the move bounds now. */
    public void relocate() {
        int x;
        int y;
        if (stickyLine) {
            switch (random.nextInt(4)) {
                case 0:
                    x = randomIn(minX, maxX);
                    y = minY;
                    break;
                case 1:
                    x = randomIn(minX, maxX);
                    y = maxY;
                    break;
                case 2:
                    x = minX;
                    y = randomIn(minY, maxY);
                    break;
                default:
                    x = maxX;
                    y = randomIn(minY, maxY);
                    break;
            }
        } else {
            x = randomIn(minX, maxX);
            y = randomIn(minY, maxY);
        }
        setTranslationX(x - getLeft());
        setTranslationY(y - getTop());
    }

    private int randomIn(int min, int max) {
        return max > min ? min + random.nextInt(max - min + 1) : min;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(moveTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (moving) {
            removeCallbacks(moveTask);
            postDelayed(moveTask, interval);
        }
    }
}
