package com.lorrorex.courser.common.view.main.feedback;

import android.content.Context;
import com.lorrorex.courser.errorbook.view.ErrorNoteDetailActivity;
import com.lorrorex.courser.product.view.ProductDetailEvaluateActivity;

public class TagItem {
    public String borderColor;
    public String borderWidth;
    public String textColor;
    public String backgroundColor;
    public String selectedBackgroundColor;
    public int textSize;
    public String strokeWidth;
    public String strokeColor;
    public String cornerRadius;
    public String pressedColor;
    public String deletable;
    public String pressedBackgroundColor;
    public boolean selected;
    public String id;
    public String text;
    public int position;
    public boolean checked;
    public String checkedBorderColor;
    public String spacing;
    public String bgColor;
    public String padding;
    public String radius;

    public TagItem(String arg0, ErrorNoteDetailActivity arg1) {
    }

    public TagItem(String arg0, Context arg1) {
    }

    public TagItem(int arg0, String arg1, ProductDetailEvaluateActivity arg2) {
    }

    public TagItem(int arg0, String arg1, Context arg2) {
    }

    public TagItem() {
    }

    // TODO-GEN method unselect static=False args=[] ret=None

    // TODO-GEN method select static=False args=[] ret=None
}
