/*
 * Draws and edits a rectangular crop window over a picture whose on-screen rectangle is given by
 * setBitmapRect, which must be called first: until then the window is empty, nothing is drawn and
 * touches are ignored. A touch down is hit-tested into a drag mode (a bit mask of edges, or MOVE).
 * Each following move applies only the finger's change since the last event, clamped by drag so
 * the window stays inside the bounds and keeps a minimum size. After each move the view redraws
 * and the listener is notified. Callers read the result as copies from getWindowRect and
 * getBitmapRect.
 */
package com.lorrorex.courser.errorbook.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop window drawn over a picture: the outside is dimmed, the window has a frame and
 * corner handles. Dragging a corner or an edge resizes it, dragging inside moves it; the window
 * stays inside the picture's bounds.
 */
public class CropOverlayView extends View {

    /** Told each time the user changes the crop window. */
    public interface OnWindowChangedListener {
        void onWindowChanged();
    }

    /**
     * Edge flags are separate bits, so a corner drag is two flags ORed, for example LEFT|TOP = 2|4
     * = 6; MOVE is only ever set alone, never combined with edge bits.
     */
    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int LEFT = 2;
    private static final int TOP = 4;
    private static final int RIGHT = 8;
    private static final int BOTTOM = 16;

    /**
     * Both rectangles are in view coordinates and stay empty until setBitmapRect; bounds is the
     * limit that every drag clamps the window to.
     */
    private final RectF bounds = new RectF();
    private final RectF window = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path dimPath = new Path();
    /**
     * touchSlop (24dp) is how far from an edge a touch still grabs it; minSize (48dp) is the
     * smallest width or height an edge drag can leave. At density 2 these are 48px and 96px.
     */
    private final float touchSlop;
    private final float minSize;
    /**
     * Set on ACTION_DOWN, used by every ACTION_MOVE of that gesture, and reset to NONE on UP or
     * CANCEL.
     */
    private int dragMode = NONE;
    private float lastX;
    private float lastY;
    private OnWindowChangedListener listener;

    public CropOverlayView(Context context) {
        this(context, null);
    }

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = 24 * density;
        minSize = 48 * density;
        dimPaint.setColor(Color.argb(0x99, 0, 0, 0));
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(1.5f * density);
        framePaint.setColor(Color.WHITE);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(4 * density);
        cornerPaint.setColor(Color.WHITE);
    }

    public void setOnWindowChangedListener(OnWindowChangedListener listener) {
        this.listener = listener;
    }

    /** Sets the picture's bounds on screen and resets the window to cover all of it. */
    public void setBitmapRect(RectF rect) {
        // set copies the values, so later changes to the caller's rect do not move the bounds or
        // the window.
        bounds.set(rect);
        window.set(rect);
        invalidate();
    }

    /** The crop window, in view coordinates. */
    public RectF getWindowRect() {
        // Returns a copy, so callers cannot change the window without going through a drag.
        return new RectF(window);
    }

    /** The picture's bounds, in view coordinates. */
    public RectF getBitmapRect() {
        return new RectF(bounds);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (window.isEmpty()) {
            return;
        }
        dimPath.reset();
        // With even-odd fill, the area covered by both the full-view rectangle and the window
        // counts twice and is left unfilled, so only the outside of the window is dimmed.
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        dimPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        dimPath.addRect(window, Path.Direction.CW);
        canvas.drawPath(dimPath, dimPaint);
        canvas.drawRect(window, framePaint);
        // Corner arm length is half of minSize, capped at a third of the shorter side. At density
        // 2: min(48, 120/3) = 40 for a 120x300 window.
        float len = Math.min(minSize / 2, Math.min(window.width(), window.height()) / 3);
        // The signs of dx and dy point each corner's two arms along the window edges, inward from
        // that corner.
        drawCorner(canvas, window.left, window.top, len, len);
        drawCorner(canvas, window.right, window.top, -len, len);
        drawCorner(canvas, window.left, window.bottom, len, -len);
        drawCorner(canvas, window.right, window.bottom, -len, -len);
    }

    private void drawCorner(Canvas canvas, float x, float y, float dx, float dy) {
        canvas.drawLine(x, y, x + dx, y, cornerPaint);
        canvas.drawLine(x, y, x, y + dy, cornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || window.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = hitTest(x, y);
                lastX = x;
                lastY = y;
                if (dragMode != NONE) {
                    // Keeps a scrolling parent from taking over the gesture while the window is
                    // dragged; the request is dropped again on UP or CANCEL. Returning false on a
                    // miss means this view gets no further events of that gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (dragMode != NONE) {
                    // lastX and lastY take the raw pointer position even when drag clamped the
                    // change, so each move uses only the delta since the previous event.
                    drag(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                    if (listener != null) {
                        listener.onWindowChanged();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = NONE;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return false;
        }
    }

    private int hitTest(float x, float y) {
        int mode = NONE;
        // A touch counts for an edge only within touchSlop of that edge's span. Left is tested
        // before right, so in a window narrower than 2*touchSlop a middle touch picks LEFT.
        // Example with slop 48, left 100, right 160, x 130: |130-100| = 30 < 48, so LEFT.
        boolean inY = y > window.top - touchSlop && y < window.bottom + touchSlop;
        boolean inX = x > window.left - touchSlop && x < window.right + touchSlop;
        if (inY && Math.abs(x - window.left) < touchSlop) {
            mode |= LEFT;
        } else if (inY && Math.abs(x - window.right) < touchSlop) {
            mode |= RIGHT;
        }
        if (inX && Math.abs(y - window.top) < touchSlop) {
            mode |= TOP;
        } else if (inX && Math.abs(y - window.bottom) < touchSlop) {
            mode |= BOTTOM;
        }
        // MOVE only when no edge was hit and the point is inside the window; a touch outside both
        // gives NONE.
        if (mode == NONE && window.contains(x, y)) {
            mode = MOVE;
        }
        return mode;
    }

    private void drag(float dx, float dy) {
        if (dragMode == MOVE) {
            // dx is limited to the range [bounds.left - window.left, bounds.right - window.right],
            // so the whole window shifts without changing size. Example: bounds 0..1000, window
            // 900..980, dx 50 gives min(20, 50) = 20, and the window becomes 920..1000.
            float moveX = Math.max(bounds.left - window.left, Math.min(bounds.right - window.right, dx));
            float moveY = Math.max(bounds.top - window.top, Math.min(bounds.bottom - window.bottom, dy));
            window.offset(moveX, moveY);
            return;
        }
        if ((dragMode & LEFT) != 0) {
            // Each edge is clamped between the bounds and the opposite edge minus minSize.
            // Example: right 500, minSize 96, left 380 dragged by +100 gives min(404, 480) = 404.
            window.left = Math.max(bounds.left, Math.min(window.right - minSize, window.left + dx));
        }
        if ((dragMode & RIGHT) != 0) {
            window.right = Math.min(bounds.right, Math.max(window.left + minSize, window.right + dx));
        }
        if ((dragMode & TOP) != 0) {
            window.top = Math.max(bounds.top, Math.min(window.bottom - minSize, window.top + dy));
        }
        if ((dragMode & BOTTOM) != 0) {
            window.bottom = Math.min(bounds.bottom, Math.max(window.top + minSize, window.bottom + dy));
        }
    }
}
