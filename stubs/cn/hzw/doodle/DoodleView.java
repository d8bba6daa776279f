// Stand-in for hzw Doodle DoodleView (the doodle library is not served on Maven Central; the app used a fork with setmBitmap/getmItemStack).
package cn.hzw.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleShape;
import cn.hzw.doodle.core.IDoodleTouchDetector;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows an image fitted into the view (turned by the doodle rotation, zoomed and moved by the
 * user) with the figures drawn on it. Touches go to the touch detector; items are kept in image
 * coordinates, so save() can draw them onto a copy of the image.
 */
public class DoodleView extends FrameLayout implements IDoodle {

    private Bitmap mBitmap;
    private final IDoodleListener listener;
    private IDoodleTouchDetector defaultDetector;
    private final List<DoodleItem> mItemStack = new ArrayList<>();
    private DoodleItem current;
    private IDoodlePen pen = DoodlePen.BRUSH;
    private IDoodleShape shape = DoodleShape.HAND_WRITE;
    private IDoodleColor color = new DoodleColor(Color.RED);
    private float size;
    private int rotation;
    private float scale = 1f;
    private float transX;
    private float transY;
    private float minScale = 0.25f;
    private float maxScale = 5f;
    private boolean editMode;
    private boolean showOriginal;
    private boolean ready;
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();

    public DoodleView(Context context, Bitmap bitmap, IDoodleListener listener) {
        this(context, bitmap, listener, null);
    }

    public DoodleView(Context context, Bitmap bitmap, IDoodleListener listener, IDoodleTouchDetector defaultDetector) {
        super(context);
        setWillNotDraw(false);
        this.mBitmap = bitmap;
        this.listener = listener;
        this.defaultDetector = defaultDetector;
        this.size = 6 * context.getResources().getDisplayMetrics().density;
    }

    public void setDefaultTouchDetector(IDoodleTouchDetector detector) {
        defaultDetector = detector;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    /** Replaces the image under the items. */
    public void setmBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        invalidate();
    }

    public List<DoodleItem> getmItemStack() {
        return mItemStack;
    }

    /**
     * In this stub the flag is only stored and changes nothing, whereas in the library edit mode
     * lets the user select and move items already drawn.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /** Shows the image without the items while true. */
    public void setShowOriginal(boolean showOriginal) {
        this.showOriginal = showOriginal;
        invalidate();
    }

    @Override
    public void setPen(IDoodlePen pen) {
        this.pen = pen;
    }

    public IDoodlePen getPen() {
        return pen;
    }

    @Override
    public void setShape(IDoodleShape shape) {
        this.shape = shape;
    }

    public IDoodleShape getShape() {
        return shape;
    }

    @Override
    public void setColor(IDoodleColor color) {
        this.color = color;
    }

    public IDoodleColor getColor() {
        return color;
    }

    @Override
    public void setSize(float paintSize) {
        size = paintSize;
    }

    public float getSize() {
        return size;
    }

    @Override
    public void setDoodleRotation(int degree) {
        rotation = degree;
        invalidate();
    }

    @Override
    public int getDoodleRotation() {
        return rotation;
    }

    @Override
    public void setDoodleMinScale(float minScale) {
        this.minScale = minScale;
        setDoodleScale(scale);
    }

    @Override
    public void setDoodleMaxScale(float maxScale) {
        this.maxScale = maxScale;
        setDoodleScale(scale);
    }

    /** Zoom of the image on top of fitting it into the view, kept between min and max scale. */
    public void setDoodleScale(float scale) {
        this.scale = Math.max(minScale, Math.min(maxScale, scale));
        invalidate();
    }

    public float getDoodleScale() {
        return scale;
    }

    public void setDoodleTranslation(float x, float y) {
        transX = x;
        transY = y;
        invalidate();
    }

    public float getDoodleTranslationX() {
        return transX;
    }

    public float getDoodleTranslationY() {
        return transY;
    }

    @Override
    public boolean undo() {
        if (mItemStack.isEmpty()) {
            return false;
        }
        mItemStack.remove(mItemStack.size() - 1);
        invalidate();
        return true;
    }

    @Override
    public void clear() {
        mItemStack.clear();
        current = null;
        invalidate();
    }

    @Override
    public void save() {
        if (mBitmap == null) {
            return;
        }
        Bitmap drawn = mBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(drawn);
        for (DoodleItem item : mItemStack) {
            item.draw(canvas);
        }
        if (rotation % 360 != 0) {
            Matrix rotate = new Matrix();
            rotate.postRotate(rotation);
            drawn = Bitmap.createBitmap(drawn, 0, 0, drawn.getWidth(), drawn.getHeight(), rotate, true);
        }
        if (listener != null) {
            listener.onSaved(this, drawn, () -> { });
        }
    }

    // ---- drawing by touch (used by DoodleOnTouchGestureListener) ----

    void beginItem(float viewX, float viewY) {
        float[] p = toImage(viewX, viewY);
        current = new DoodleItem(shape, color, size, p[0], p[1]);
        invalidate();
    }

    void moveItem(float viewX, float viewY) {
        if (current != null) {
            float[] p = toImage(viewX, viewY);
            current.moveTo(p[0], p[1]);
            invalidate();
        }
    }

    /** Ends the figure being drawn; true when it was kept. */
    boolean endItem() {
        DoodleItem item = current;
        current = null;
        invalidate();
        if (item == null || item.isEmpty()) {
            return false;
        }
        mItemStack.add(item);
        return true;
    }

    /** Drops the figure being drawn. */
    void dropItem() {
        current = null;
        invalidate();
    }

    /** Image coordinates of a point of the view. */
    public float[] toImage(float viewX, float viewY) {
        updateMatrix();
        float[] p = {viewX, viewY};
        inverse.mapPoints(p);
        return p;
    }

    private void updateMatrix() {
        matrix.reset();
        if (mBitmap == null || getWidth() == 0 || getHeight() == 0) {
            inverse.reset();
            return;
        }
        int w = mBitmap.getWidth();
        int h = mBitmap.getHeight();
        boolean sideways = Math.abs(rotation / 90) % 2 == 1;
        float shownW = sideways ? h : w;
        float shownH = sideways ? w : h;
        float fit = Math.min(getWidth() / shownW, getHeight() / shownH);
        matrix.postTranslate(-w / 2f, -h / 2f);
        matrix.postRotate(rotation);
        matrix.postScale(fit * scale, fit * scale);
        matrix.postTranslate(getWidth() / 2f + transX, getHeight() / 2f + transY);
        matrix.invert(inverse);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!ready && w > 0 && h > 0) {
            ready = true;
            if (listener != null) {
                post(() -> listener.onReady(this));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null) {
            return;
        }
        updateMatrix();
        canvas.save();
        canvas.concat(matrix);
        canvas.drawBitmap(mBitmap, 0, 0, null);
        if (!showOriginal) {
            for (DoodleItem item : mItemStack) {
                item.draw(canvas);
            }
            if (current != null) {
                current.draw(canvas);
            }
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (defaultDetector != null) {
            return defaultDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }
}
