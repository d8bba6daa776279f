/*
 * Builds its whole bar in code in init: a back button, a container on the right holding an image
 * button and a text button, and a title centred between them. The two type fields decide which of
 * these are visible, and each setter applies its type at once. Every click is passed to
 * dispatchClick, which subclasses override to rename buttons. With no listener set, only Back does
 * anything.
 */
package com.lorrorex.courser.common.view.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar of a screen: a back button on the left, a centred title and one optional button on
 * the right (an image, a share button, a customer-service button or a text). Clicks are reported
 * through {@link OnHeadBarClickListener} with the {@link HeadBarButton} that was hit. The children
 * are built in code.
 */
public class CommonHeadBar extends RelativeLayout {

    /** No right button. */
    public static final int RIGHT_TYPE_NONE = 0;
    /** Right image button, reported as {@link HeadBarButton#Right}. */
    public static final int RIGHT_TYPE_IMAGE = 1;
    /** Customer-service button, reported as {@link HeadBarButton#CustomerService}. */
    public static final int RIGHT_TYPE_SERVICE = 2;
    /** Share button, reported as {@link HeadBarButton#Share}. */
    public static final int RIGHT_TYPE_SHARE = 3;
    /** Right text button, reported as {@link HeadBarButton#Right}. */
    public static final int RIGHT_TYPE_TEXT = 4;

    /** Left button hidden. */
    public static final int LEFT_TYPE_NONE = 0;
    /** Left back button, reported as {@link HeadBarButton#Back}. */
    public static final int LEFT_TYPE_BACK = 1;

    /**
     * This class's own listeners produce only Back, Right, Share and CustomerService; MainHeadBar
     * turns Right into SignIn.
     */
    public enum HeadBarButton {
        Back, Left, Right, Share, CustomerService, Cancel,
        /** Buttons of the main screen's bar ({@link MainHeadBar}). */
        Search, Message, SignIn
    }

    public interface OnHeadBarClickListener {
        void onHeadBarClick(HeadBarButton button);
    }

    private ImageView leftBtn;
    private TextView titleTextView;
    private FrameLayout rightBtnContainer;
    private ImageView rightBtn;
    private TextView rightTextView;
    /**
     * Defaults: a bar from XML shows the back button and no right button until the types are
     * changed.
     */
    private int leftButtonType = LEFT_TYPE_BACK;
    private int rightButtonType = RIGHT_TYPE_NONE;
    private OnHeadBarClickListener onHeadBarClickListener;

    public CommonHeadBar(Context context) {
        this(context, null);
    }

    public CommonHeadBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonHeadBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Bar height and the square button size are both 44dp.
        int barHeight = dp(44);
        int side = dp(44);
        setMinimumHeight(barHeight);
        // The super constructor has already applied any XML background, so white is only a
        // fallback.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        leftBtn = new ImageView(context);
        leftBtn.setScaleType(ImageView.ScaleType.CENTER);
        // A 10 x 18dp chevron with a 2dp stroke; scale type CENTER draws it at that intrinsic size
        // in the middle of the 44dp square.
        leftBtn.setImageDrawable(new BackArrowDrawable(dp(10), dp(18), dp(2), 0xFF131313));
        LayoutParams lp = new LayoutParams(side, barHeight);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        addView(leftBtn, lp);
        leftBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchClick(HeadBarButton.Back);
            }
        });

        rightBtnContainer = new FrameLayout(context);
        // Width wraps so a text button can be wider than the 44dp image button.
        LayoutParams rp = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        rp.addRule(ALIGN_PARENT_RIGHT);
        rp.addRule(CENTER_VERTICAL);
        addView(rightBtnContainer, rp);

        rightBtn = new ImageView(context);
        rightBtn.setScaleType(ImageView.ScaleType.CENTER);
        rightBtnContainer.addView(rightBtn, new FrameLayout.LayoutParams(side, barHeight, Gravity.CENTER));
        rightBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is read at click time, so a later setRightButtonType changes the
                // reported button without a new listener.
                if (rightButtonType == RIGHT_TYPE_SHARE) {
                    dispatchClick(HeadBarButton.Share);
                } else if (rightButtonType == RIGHT_TYPE_SERVICE) {
                    dispatchClick(HeadBarButton.CustomerService);
                } else {
                    // RIGHT_TYPE_IMAGE and any unknown type report Right.
                    dispatchClick(HeadBarButton.Right);
                }
            }
        });

        rightTextView = new TextView(context);
        rightTextView.setGravity(Gravity.CENTER);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightTextView.setTextColor(0xFF131313);
        rightTextView.setPadding(dp(12), 0, dp(12), 0);
        rightBtnContainer.addView(rightTextView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, barHeight, Gravity.CENTER));
        // The text button reports Right whatever the type is.
        rightTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchClick(HeadBarButton.Right);
            }
        });

        titleTextView = new TextView(context);
        titleTextView.setGravity(Gravity.CENTER);
        titleTextView.setSingleLine(true);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleTextView.setTextColor(0xFF131313);
        LayoutParams tp = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight);
        tp.addRule(CENTER_IN_PARENT);
        // Equal 44dp margins on both sides keep the title centred and leave room for a 44dp button
        // on each side, even when one side is hidden.
        tp.leftMargin = side;
        tp.rightMargin = side;
        addView(titleTextView, tp);

        if (attrs != null) {
            // The raw attribute is read, so a resource reference comes back as a string starting
            // with "@"; those are skipped, not resolved, and such a title has to be set in code.
            CharSequence title = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "text");
            if (title != null && !title.toString().startsWith("@")) {
                titleTextView.setText(title);
            }
        }
        // Both apply methods touch the child views, so they run only after every child exists.
        applyLeftType();
        applyRightType();
    }

    /**
     * Reports a click on one of the buttons to the listener, if one is set; without one, the back
     * button goes back as the system back key does.
     */
    protected void dispatchClick(HeadBarButton button) {
        // A listener replaces the default handling, Back included, so it must handle Back itself.
        // The fallback works only when the view's context is an Activity itself; with a wrapped
        // context Back does nothing.
        if (onHeadBarClickListener != null) {
            onHeadBarClickListener.onHeadBarClick(button);
        } else if (button == HeadBarButton.Back && getContext() instanceof Activity) {
            ((Activity) getContext()).onBackPressed();
        }
    }

    private int dp(float value) {
        // Truncates toward zero; 44dp at density 2.625 is 115.5px and becomes 115.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private void applyLeftType() {
        // Any value other than LEFT_TYPE_NONE shows the button.
        leftBtn.setVisibility(leftButtonType == LEFT_TYPE_NONE ? GONE : VISIBLE);
    }

    private void applyRightType() {
        switch (rightButtonType) {
            case RIGHT_TYPE_TEXT:
                rightBtnContainer.setVisibility(VISIBLE);
                rightTextView.setVisibility(VISIBLE);
                rightBtn.setVisibility(GONE);
                break;
            // Setting the system share icon replaces any image set earlier through getRightBtn.
            case RIGHT_TYPE_SHARE:
                rightBtnContainer.setVisibility(VISIBLE);
                rightTextView.setVisibility(GONE);
                rightBtn.setVisibility(VISIBLE);
                rightBtn.setImageResource(android.R.drawable.ic_menu_share);
                break;
            // These two show rightBtn without setting an image, so the caller supplies one through
            // getRightBtn.
            case RIGHT_TYPE_IMAGE:
            case RIGHT_TYPE_SERVICE:
                rightBtnContainer.setVisibility(VISIBLE);
                rightTextView.setVisibility(GONE);
                rightBtn.setVisibility(VISIBLE);
                break;
            default:
                // Unknown types land here as well; INVISIBLE hides the children and stops their
                // clicks but leaves their visibility flags as they were, so switching back to
                // IMAGE or TEXT sets them again.
                rightBtnContainer.setVisibility(INVISIBLE);
                break;
        }
    }

    public void setTitle(CharSequence title) {
        titleTextView.setText(title);
    }

    public void setTitle(int resId) {
        titleTextView.setText(resId);
    }

    public void setLeftButtonType(int leftButtonType) {
        this.leftButtonType = leftButtonType;
        applyLeftType();
    }

    public void setRightButtonType(int rightButtonType) {
        this.rightButtonType = rightButtonType;
        applyRightType();
    }

    /** Enables or disables the right buttons; a disabled text button is drawn half transparent. */
    public void setRightButtonEnable(boolean enable) {
        // A disabled view does not run its click listener, so neither button reaches
        // dispatchClick; only the text button also gets a visual change.
        rightBtn.setEnabled(enable);
        rightTextView.setEnabled(enable);
        rightTextView.setAlpha(enable ? 1f : 0.5f);
    }

    /** Background colour of the whole bar. */
    public void setContainerBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    public void setOnHeadBarClickListener(OnHeadBarClickListener listener) {
        this.onHeadBarClickListener = listener;
    }

    public ImageView getLeftBtn() {
        return leftBtn;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public FrameLayout getRightBtnContainer() {
        return rightBtnContainer;
    }

    public ImageView getRightBtn() {
        return rightBtn;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    /** A left-pointing chevron drawn with a stroke, used as the default back icon. */
    private static final class BackArrowDrawable extends Drawable {
        /**
         * Draws the chevron from its current bounds rather than from its intrinsic size, so it
         * scales with whatever bounds the ImageView gives it.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int width;
        private final int height;

        BackArrowDrawable(int width, int height, int stroke, int color) {
            this.width = width;
            this.height = height;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(color);
        }

        @Override
        public void draw(Canvas canvas) {
            // Inset by one stroke width so the round caps, which reach half a stroke beyond each
            // end, stay inside the bounds.
            float inset = paint.getStrokeWidth();
            android.graphics.Rect b = getBounds();
            // The path is reused across draws and has to be emptied first, or the old lines would
            // be drawn again.
            path.reset();
            // Top right, then the middle of the left edge, then bottom right: a "<" shape.
            path.moveTo(b.right - inset, b.top + inset);
            path.lineTo(b.left + inset, b.exactCenterY());
            path.lineTo(b.right - inset, b.bottom - inset);
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return width;
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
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
            // Only strokes are painted, so the pixels around them stay transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
