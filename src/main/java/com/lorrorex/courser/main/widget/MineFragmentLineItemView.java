/*
 * Row for the "mine" page with an icon, a label and a red-point indicator. The constructor reads
 * the style attributes: drawable, text color, label and text size, defaulting to #333333 and 15sp.
 * initViews then inflates the layout, and refreshViews applies the values, hiding the icon when no
 * drawable was given. After that, setters change single parts, and setRedPoint shows the indicator
 * only for positive counts.
 */
package com.lorrorex.courser.main.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;

public class MineFragmentLineItemView extends LinearLayout {

    private final static int DEFAULT_TEXT_COLOR = Color.parseColor("#333333");
    private Drawable drawable;
    private ImageView icon;
    private TextView textView;
    private String text;
    private int textColor;
    private float textSize;
    private ImageView redPointView;

    public MineFragmentLineItemView(Context context) {
        this(context, null);
    }

    public MineFragmentLineItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineFragmentLineItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Values are read by raw index into the mine_page_line_item_style array, so the indexes
        // must match that array's order.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
            R.styleable.mine_page_line_item_style);
        textColor = typedArray.getColor(1,
            DEFAULT_TEXT_COLOR);
        // Defaults to 15sp converted to pixels, for example 45px at a scale of 3.
        textSize = typedArray.getDimension(3,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        text = typedArray.getString(2);
        drawable = typedArray.getDrawable(0);
        typedArray.recycle();

        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_fragment_mine_line_item, this);
        icon = (ImageView) view.findViewById(R.id.messageIV);
        textView = (TextView) view.findViewById(R.id.messageTV);
        redPointView = (ImageView) view.findViewById(R.id.messageIndicator);
        refreshViews();
    }

    private void refreshViews() {
        textView.setTextColor(textColor);
        // Applied as PX because textSize was already converted to pixels above.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // An empty label keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }

        if (drawable != null) {
            icon.setImageDrawable(drawable);
            icon.setVisibility(VISIBLE);
        } else {
            // GONE removes the icon's space, so the label moves to the start of the row.
            icon.setVisibility(GONE);
        }
    }

    public void setImgSrc(Drawable drawable) {
        // Visibility is left as is, so an icon hidden by refreshViews stays hidden after a new
        // drawable is set.
        if (drawable != null) {
            icon.setImageDrawable(drawable);
        }
    }

    public void setTextName(String name) {
        if (!TextUtils.isEmpty(name)) {
            textView.setText(name);
        }
    }

    public void setRedPoint(int number) {
        if (number > 0) {
            redPointView.setVisibility(VISIBLE);
        } else {
            // Zero or negative counts hide the dot. INVISIBLE keeps its space, so the row does not
            // shift when the dot toggles.
            redPointView.setVisibility(INVISIBLE);
        }
    }

}
