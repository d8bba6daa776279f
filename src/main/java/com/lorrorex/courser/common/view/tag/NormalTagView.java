package com.lorrorex.courser.common.view.tag;

import android.content.Context;

public class NormalTagView {
    private String text;
    private int compoundDrawablePadding;

    public NormalTagView(Context arg0) {
    }

    public NormalTagView() {
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setCompoundDrawablePadding(int compoundDrawablePadding) {
        this.compoundDrawablePadding = compoundDrawablePadding;
    }

    // TODO-GEN method setCompoundDrawablesRelativeWithIntrinsicBounds static=False args=['compiler.misc.type.null', 'compiler.misc.type.null', 'compiler.misc.type.null', 'compiler.misc.type.null'] ret=None
}
