/*
 * The clear button is the right compound drawable, recomputed after every text change, focus
 * change and drawable swap. It shows only while the box has focus, holds text and is enabled. An
 * ACTION_UP inside the icon's horizontal strip empties the box and consumes the event. The default
 * icon is a 16 dp circle with a cross, drawn in code.
 */
package com.lorrorex.courser.common.view.edittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An input box with a clear button at its right end. The button shows while the box has focus
 * and holds text; tapping it empties the box.
 */
public class EditTextWithDel extends AppCompatEditText {

    /**
     * setCompoundDrawables draws with the drawable's existing bounds, so every drawable stored
     * here has its bounds set first.
     */
    private Drawable deleteDrawable;
    /**
     * This mirrors the focus state reported to onFocusChanged and feeds the visibility rule.
     */
    private boolean hasFocus;

    public EditTextWithDel(Context context) {
        this(context, null);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the platform EditText look when the view is inflated from
        // XML.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 16 dp in pixels, e.g. 48 px at density 3.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        deleteDrawable = new ClearDrawable(size);
        deleteDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // In onTextChanged the text already holds its new content, so length() reflects
                // the edit.
                updateDeleteIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // At construction the box has no focus yet, so this call starts with the icon hidden.
        updateDeleteIcon();
    }

    /**
     * Replaces the clear button with a drawable resource; 0 keeps the default drawn cross.
     */
    public void setDrawable(int resId) {
        if (resId != 0) {
            Drawable d = getResources().getDrawable(resId);
            // The drawable is sized to its intrinsic width and height because it is later drawn
            // through setCompoundDrawables.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            deleteDrawable = d;
        }
        updateDeleteIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        hasFocus = focused;
        updateDeleteIcon();
    }

    private void updateDeleteIcon() {
        // Only the right slot changes; the left, top and bottom drawables are passed back as they
        // are.
        Drawable[] ds = getCompoundDrawables();
        boolean show = hasFocus && length() > 0 && isEnabled();
        setCompoundDrawables(ds[0], ds[1], show ? deleteDrawable : null, ds[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable; it is non-null only while the clear button is showing.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int x = (int) event.getX();
            // The hit strip runs from the icon's left edge to the view's right edge, e.g. width
            // 600, right padding 20 and icon 48 give x from 532 to 600; the vertical position is
            // not checked.
            boolean inIcon = x >= getWidth() - getPaddingRight() - deleteDrawable.getBounds().width()
                    && x <= getWidth();
            if (inIcon) {
                // Returning true keeps this ACTION_UP away from super, so the tap that clears the
                // text does not also trigger a click.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /** A grey circle with a white cross, the default clear button. */
    private static final class ClearDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        ClearDrawable(int size) {
            this.size = size;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            // The radius is half the shorter side, e.g. bounds of 48 px give r = 24, a 6 px stroke
            // and cross arms reaching 9.6 px from the centre.
            float r = Math.min(b.width(), b.height()) / 2f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFC8C8C8);
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(0xFFFFFFFF);
            paint.setStrokeWidth(r / 4f);
            float d = r / 2.5f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT because the corners outside the circle are left transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
