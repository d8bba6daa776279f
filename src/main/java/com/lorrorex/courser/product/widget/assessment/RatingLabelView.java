/*
 * Provides a small text label whose padding, text size, text color and background come from XML
 * attributes. Its text and background color are set at runtime. Every constructor ends in the
 * three-argument form, which reads the attributes, inflates the label layout into this view and
 * styles the text view. setData then shows or hides the label and applies the text and color on a
 * posted task.
 */
package com.lorrorex.courser.product.widget.assessment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.Px;

import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;

/**
 * desc : 可设置颜色和字号的label
 */
public class RatingLabelView extends LinearLayout {

    private View rootView;
    private TextView levelView;

    private Context context;

    private int paddingH;

    private int paddingV;

    private int textSize;

    private int textColor;

    private int backgroundRes;

    public RatingLabelView(Context context) {
        this(context, null);
    }

    public RatingLabelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingLabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Attributes are read by index: 0 is the background resource, 1 the text color, 2 the text
        // size, 3 the horizontal padding and 4 the vertical padding, each defaulting to 0 when
        // absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatingLabelView);
        paddingH = (int) typedArray.getDimension(3, 0);
        paddingV = (int) typedArray.getDimension(4, 0);
        textSize = (int) typedArray.getDimension(2, 0);
        textColor = typedArray.getColor(1, 0);
        backgroundRes = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        initView();
    }

    private void initView() {
        // Inflating with this view as root attaches the layout directly, so no addView call is
        // needed.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.rating_label_tv, this);
        levelView = (TextView) rootView.findViewById(R.id.tv_level);
        levelView.setTextColor(textColor);
        ViewUtils.setTextSize(textSize, levelView);
        levelView.setBackgroundResource(backgroundRes);
        levelView.setPadding(paddingH, paddingV, paddingH, paddingV);
    }


    public void setData(final String text, final int backgroundColor, int margin) {
        // Empty text hides the whole label and skips the rest.
        if (TextUtils.isEmpty(text)) {
            setVisibility(GONE);
            return;
        }
        // The given margin is reduced by 2 and floored at 0: margin 0 gives 0, and margin 5 gives
        // 3. The result is applied above and below the text view.
        margin = margin - 2;
        margin = margin > 0 ? margin : 0;
        setVisibility(VISIBLE);
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, margin, 0, margin);
        levelView.setLayoutParams(params);
        // Text, a fixed text color that replaces the XML one, and the fill color are applied later
        // on a posted task. The background must be a GradientDrawable, and mutate keeps the color
        // change from reaching other views that share the same drawable.
        post(new Runnable() {
            @Override
            public void run() {
                ViewUtils.setText(levelView, text);
                ViewUtils.setTextColor(R.color.cl_FF785FCC, levelView);
                GradientDrawable drawable = (GradientDrawable) levelView.getBackground().mutate();
                drawable.setColor(backgroundColor);
            }
        });
    }

    public void setTextSize(@Px int size) {
        // Zero or negative sizes are ignored, keeping the current size.
        if (size > 0) {
            ViewUtils.setTextSize(size, levelView);
        }
    }
}
