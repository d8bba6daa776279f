package com.lorrorex.courser.common.view.main.feedback;

import android.content.Context;
import android.util.TypedValue;

/**
 * One tag of a {@link NewTagView}: its text and id, its colours, sizes (text size in sp, other
 * sizes in px) and its selected/checked state. Callers set the public fields directly.
 */
public class TagItem {
    public int id;
    public int position;
    public String text;
    public float textSize = 14;
    public int textColor = 0xFF666666;
    public int backgroundColor = 0xFFFFFFFF;
    public int bgColor;
    public int selectedBackgroundColor = 0xFFEEF7FF;
    public int pressedColor;
    public int pressedBackgroundColor;
    public int borderColor = 0xFFDDDDDD;
    public float borderWidth;
    public int strokeColor;
    public float strokeWidth;
    public int checkedBorderColor = 0xFF0082FE;
    public float cornerRadius;
    public float radius;
    public int padding;
    public int spacing;
    public boolean deletable;
    public boolean selected;
    public boolean checked;

    public TagItem() {
    }

    public TagItem(String text, Context context) {
        this.text = text;
        this.cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                context.getResources().getDisplayMetrics());
    }

    public TagItem(int id, String text, Context context) {
        this(text, context);
        this.id = id;
        this.position = id;
    }

    public void select() {
        selected = true;
    }

    public void unselect() {
        selected = false;
    }
}
