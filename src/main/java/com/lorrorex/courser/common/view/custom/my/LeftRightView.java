/*
 * Inflates a row layout holding a left text, a right text, an icon inside a container, a red-point
 * image and a divider, then sets those children up from XML attributes. Every constructor funnels
 * into init, which first copies styled attributes into fields, then inflates the layout and looks
 * up the children, then pushes the field values onto them. Later the public setters change single
 * children directly, and several also update the mirrored field. getRightText reads that field
 * rather than the TextView.
 */
package com.lorrorex.courser.common.view.custom.my;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.courser.R;
import com.nineoldandroids.view.ViewHelper;

public class LeftRightView extends RelativeLayout {

    private static final String TAG = "LeftRightView";
    private int imageRes;
    private String leftText;
    private int leftTextColor;
    private String rightText;
    private boolean dividerVisible;
    private boolean iconVisible;
    private boolean iconContainerVisible;
    private int rightTextColor;
    private int dividerColor;
    private Drawable leftDrawable;
    private Drawable rightDrawable;
    /**
     * Held in pixels as read from the attribute, and turned back into sp when it is applied to the
     * TextView.
     */
    private float leftTextSize;
    /**
     * Pixel offset used as the divider's horizontal translation.
     */
    private int dividerOffset;
    /**
     * Pixel shift applied to the left TextView's translationX, once, at the end of init.
     */
    private int leftTranslationX;

    private TextView leftTextView, rightTextView;
    private ImageView iconView, redPointView;
    private View divider, iconContainer;

    private boolean showRedPoint;

    public LeftRightView(Context context) {
        super(context);
        init(context, null);
    }

    public LeftRightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LeftRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Attributes are read before inflating so the values are ready when the second block applies
     * them. findViewById only finds the children after inflate has attached the layout to this
     * view.
     */
    private void init(Context context, AttributeSet attrs) {
        {
            // Without attributes (the one-argument constructor) every field keeps its zero value.
            // The divider, icon and icon container then end up GONE, the colours are 0 and the
            // left text size is 0.
            if (attrs != null) {
                // attribute indices within the LeftRightView styleable
                TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.LeftRightView);
                imageRes = tArray.getResourceId(14, 0);
                leftText = tArray.getString(3);
                leftTextColor = tArray.getColor(4, context.getResources().getColor(R.color.cl_ff131313));
                // The default is 15sp converted to pixels, and getDimension also returns pixels,
                // so the field is always in px.
                leftTextSize = tArray.getDimension(6, DeviceUtils.sp2px(context, 15.0F));
                rightText = tArray.getString(9);
                rightTextColor = tArray.getColor(10, context.getResources().getColor(R.color.cl_ff131313));
                dividerVisible = tArray.getBoolean(11, true);
                dividerColor = tArray.getColor(0, context.getResources().getColor(R.color.cl_e5e5e5));
                iconVisible = tArray.getBoolean(13, true);
                iconContainerVisible = tArray.getBoolean(12, true);
                leftDrawable = tArray.getDrawable(2);
                rightDrawable = tArray.getDrawable(8);
                showRedPoint = tArray.getBoolean(5, false);
                dividerOffset = tArray.getDimensionPixelSize(1, 0);
                leftTranslationX = tArray.getDimensionPixelSize(7, 0);
                // Every value must be read before recycle, which hands the TypedArray back to the
                // system pool.
                tArray.recycle();
            }
            LayoutInflater.from(context).inflate(R.layout.view_shared_leftrightview, this, true);
            leftTextView = (TextView) findViewById(R.id.leftRightView_left_text);
            rightTextView = (TextView) findViewById(R.id.leftRightView_right_text);
            iconView = (ImageView) findViewById(R.id.leftRightView_icon);
            divider = findViewById(R.id.leftRightView_divider);
            iconContainer = findViewById(R.id.leftRightView_icon_container);
            // getResourceId falls back to 0 when the attribute is absent, and in that case the
            // icon from the layout itself is kept.
            if (imageRes > 0) iconView.setImageResource(imageRes);
        }

        {
            redPointView = (ImageView) findViewById(R.id.view_red_point);
            redPointView.setVisibility(showRedPoint ? VISIBLE : GONE);
            leftTextView.setText(leftText);
            leftTextView.setTextColor(leftTextColor);
            // TextView.setTextSize(float) takes sp, so the stored pixel size is converted back.
            // For example, the 15sp default goes to pixels and back to about 15sp.
            leftTextView.setTextSize(DeviceUtils.px2sp(context, leftTextSize));
            rightTextView.setText(rightText);
            rightTextView.setTextColor(rightTextColor);
            divider.setVisibility(dividerVisible ? VISIBLE : GONE);
            divider.setBackgroundColor(dividerColor);
            iconView.setVisibility(iconVisible ? VISIBLE : GONE);
            iconContainer.setVisibility(iconContainerVisible ? VISIBLE : GONE);

            // The left drawable sits at the start of the left text and the right drawable at the
            // end of the right text. A null slot leaves that side without a drawable.
            leftTextView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
            rightTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);

            // The nineoldandroids ViewHelper sets translationX, which shifts the text visually
            // without changing its laid-out position.
            ViewHelper.setTranslationX(leftTextView, leftTranslationX);
        }
    }

    /**
     * Besides setting visibility, this is the only place dividerOffset is applied, so an offset
     * from the attributes shows only after the first call.
     */
    public void setDividerVisible(boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
        divider.setVisibility(dividerVisible ? VISIBLE : GONE);
        ViewHelper.setTranslationX(divider, dividerOffset);
    }

    public View getDivider() {
        return divider != null ? divider : null;
    }

    public View getLeftView() {
        return leftTextView == null ? null : leftTextView;
    }

    /**
     * Returns the text last stored through the attributes or setRightText, not what the TextView
     * shows. Null or empty becomes "".
     */
    public String getRightText() {
        return TextUtils.isEmpty(rightText) ? "" : rightText;
    }

    public View getRightTextView() {
        return rightTextView != null ? rightTextView : null;
    }

    /**
     * INVISIBLE keeps the icon's space in the layout, whereas setShowRightIcon(false) uses GONE.
     */
    public void setIconImageViewInvisible() {
        if (iconView != null) {
            iconView.setVisibility(INVISIBLE);
        }
    }

    public void setImageRes(int res) {
        imageRes = res;
        iconView.setImageResource(res);
    }

    /**
     * Expects a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setImageVisibility(int visibility) {
        iconView.setVisibility(visibility);
    }

    public void setLeftText(String text) {
        leftText = text;
        leftTextView.setText(leftText);
    }

    /**
     * Only toggles the red-point view. The showRedPoint field keeps the value read in init.
     */
    public void setLeftTextShowRedPoint(boolean showRedPoint) {
        redPointView.setVisibility(showRedPoint ? VISIBLE : GONE);
    }

    public void setRightText(String text) {
        rightText = text;
        rightTextView.setText(rightText);
    }

    /**
     * Unlike setRightText, this also strips every compound drawable from the right TextView,
     * including the rightDrawable applied in init.
     */
    public void setRightTextClearIcon(String text) {
        rightText = text;
        rightTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        rightTextView.setText(rightText);
    }

    /**
     * The colour goes straight to the view, so the rightTextColor field keeps the attribute value.
     */
    public void setRightTextColor(int color) {
        rightTextView.setTextColor(color);
    }

    public void setShowRightIcon(boolean visible) {
        iconView.setVisibility(visible ? VISIBLE : GONE);
    }
}
