/*
 * A text button that draws a rounded progress fill behind its centred text. setProgress and
 * setState store their value and redraw, and onDraw paints the full background, then the fill for
 * the downloading and paused states only, then the text on top.
 */
package com.lorrorex.base.view.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Button of a download row: its text and a progress fill behind it. State codes: 1 downloading,
 * 2 paused, 3 waiting, 4 failed.
 */
public class DownloadProgressButton extends AppCompatTextView {

    private static final int STATE_DOWNLOADING = 1;
    private static final int STATE_PAUSE = 2;
    private static final int STATE_WAIT = 3;
    private static final int STATE_FAILURE = 4;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;
    private int state;
    private int source;

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        backgroundPaint.setColor(Color.parseColor("#FFE5E5E5"));
        progressPaint.setColor(Color.parseColor("#FF0082FE"));
    }

    public void setCurrentText(CharSequence text) {
        setText(text);
    }

    /**
     * @param progress 0 to 100
     */
    public void setProgress(int progress) {
        // Clamps to 0..100, so 150 is kept as 100 and -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    /**
     * Where the download comes from.
     */
    public void setSource(int source) {
        this.source = source;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height gives the bar fully rounded ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        // In any other state only the background is drawn, whatever the stored progress.
        if (state == STATE_DOWNLOADING || state == STATE_PAUSE) {
            // The fill's width is the stored share of the full width: a 200 px wide button at
            // progress 40 fills 80 px.
            rect.set(0, 0, getWidth() * progress / 100f, getHeight());
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
        // The text is drawn last, so it stays readable on top of both fills.
        super.onDraw(canvas);
    }
}
