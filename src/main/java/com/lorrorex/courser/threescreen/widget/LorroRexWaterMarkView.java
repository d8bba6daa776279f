/*
 * Draws one line of faint white text (alpha 0x40, 14sp) at a random spot. It moves the text every
 * 10 seconds while attached to a window, and again whenever the size changes. setMarkStr picks the
 * text, relocate picks a position that keeps it inside the view, and onDraw paints it once a
 * position exists.
 */
package com.lorrorex.courser.threescreen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.DeviceUtils;

import java.util.Random;

/**
 * A faint watermark over the video: the student's id (or, signed out, the end of the device id)
 * drawn at a spot that moves every few seconds, so recordings of the screen can be traced.
 */
public class LorroRexWaterMarkView extends View {

    private static final long MOVE_INTERVAL_MS = 10_000L;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private String markStr;
    /**
     * -1 means there is no position yet; onDraw skips drawing while markX is negative.
     */
    private float markX = -1;
    private float markY = -1;

    private final Runnable moveTask = new Runnable() {
        @Override
        public void run() {
            relocate();
            // Re-posts itself, so the moves repeat until onDetachedFromWindow removes the task.
            postDelayed(this, MOVE_INTERVAL_MS);
        }
    };

    public LorroRexWaterMarkView(Context context) {
        this(context, null);
    }

    public LorroRexWaterMarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LorroRexWaterMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.argb(0x40, 0xFF, 0xFF, 0xFF));
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Sets the mark from the signed-in user's id; without one, the last maxLength characters of
     * the device id are used.
     */
    public void setMarkStr(int maxLength) {
        String uid = null;
        UserInfoDetail userInfo = Session.initInstance().getUserInfo();
        if (userInfo != null) {
            uid = userInfo.leid;
        }
        if (TextUtils.isEmpty(uid)) {
            uid = DeviceUtils.getDeviceId(getContext());
            // For example, maxLength 6 with a 16-character device id keeps its last 6 characters;
            // a null device id leaves the mark empty, so nothing is drawn.
            if (uid != null && uid.length() > maxLength) {
                uid = uid.substring(uid.length() - maxLength);
            }
        }
        markStr = uid;
        relocate();
    }

    public String getMarkStr() {
        return markStr;
    }

    private void relocate() {
        // Before layout the size is 0, so the position is cleared; onSizeChanged calls relocate
        // again once a size is known.
        if (TextUtils.isEmpty(markStr) || getWidth() == 0 || getHeight() == 0) {
            markX = -1;
            invalidate();
            return;
        }
        float textWidth = textPaint.measureText(markStr);
        // Clamped at 0 so that text wider than the view starts at the left edge and runs off the
        // right.
        float maxX = Math.max(0, getWidth() - textWidth);
        float textHeight = textPaint.getTextSize();
        float maxY = Math.max(textHeight, getHeight());
        markX = random.nextFloat() * maxX;
        // The baseline falls between one text size and the view height, so the top of the text
        // stays inside: height 200 with text size 42 gives a baseline from 42 to 200.
        markY = textHeight + random.nextFloat() * (maxY - textHeight);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        relocate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing the task first keeps two move chains from running if the view is attached
        // again.
        removeCallbacks(moveTask);
        postDelayed(moveTask, MOVE_INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(moveTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(markStr) && markX >= 0) {
            canvas.drawText(markStr, markX, markY, textPaint);
        }
    }
}
