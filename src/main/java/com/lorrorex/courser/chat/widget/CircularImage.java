/*
 * Image view whose mask, supplied to MaskedImage through createMask, is an oval, a rectangle or a
 * diamond filling the view's bounds, chosen by getType(). While pressed it darkens itself with a
 * translucent circle. onTouchEvent only schedules redraws on down, up and cancel, so onDraw can
 * add or drop the overlay, and the touch itself is still handled by the superclass.
 */
package com.lorrorex.courser.chat.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * desc:圆形的ImageView
 */
public class CircularImage extends MaskedImage {

    private static final String TAG = "CircularImage";


    private boolean enableTouch = true;
    
    
    public CircularImage(Context context) {
        super(context);
        init();
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        init();
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {        
        
    }

    @Override
    public Bitmap createMask() {
        // The mask is sized from the current width and height, so it must be created after layout
        // gives a non-zero size, because Bitmap.createBitmap rejects zero dimensions. Opaque black
        // pixels mark the area that stays visible.
        int w = getWidth();
        int h = getHeight();

       Bitmap mask = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xff000000);

        float centerWidth = getWidth();
        float centerHeight = getHeight();
        // Type 1 gives an oval, type 0 a rectangle, and any other value the diamond below.
        if (getType() == 1) {
            // 椭圆
            Canvas composeCanvas = new Canvas(mask);
            composeCanvas.drawOval(new RectF(0, 0, centerWidth, centerHeight), paint);
        } else if (getType() == 0) {
            // 矩形
            Canvas composeCanvas = new Canvas(mask);
            composeCanvas.drawRect(new RectF(0, 0, centerWidth, centerHeight), paint);
        } else {
            // 菱形
            Canvas composeCanvas = new Canvas(mask);
            paint.setStrokeWidth(3.0f);
            Path p = new Path();
            // The diamond joins the midpoints of the four edges; for a 100x60 view the points are
            // (50,0), (100,30), (50,60) and (0,30).
            p.moveTo(centerWidth / 2f, 0);
            p.lineTo(centerWidth, centerHeight / 2f);
            p.lineTo(centerWidth / 2f, centerHeight);
            p.lineTo((float) 0, centerHeight / 2f);
            p.close();
            composeCanvas.drawPath(p, paint);
        }
        return mask;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The overlay is black at alpha 100 out of 255, centred, with a radius of half the width,
        // and it is drawn after the image so that it sits on top.
        if (enableTouch && isPressed()) {
            Paint tempPaint = new Paint();
            tempPaint.setStyle(Paint.Style.FILL);
            tempPaint.setAntiAlias(true);
            tempPaint.setARGB(100, 0, 0, 0);
            canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, getWidth() / 2, tempPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (enableTouch) {
            int action = event.getAction();
            // invalidate only schedules a redraw, which runs after super.onTouchEvent has updated
            // the pressed state; move events need no redraw.
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    invalidate();
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Turning this off removes both the pressed overlay and the extra redraws.
     */
    public void setEnableTouch(boolean enableTouch) {
        this.enableTouch = enableTouch;
    }

}
