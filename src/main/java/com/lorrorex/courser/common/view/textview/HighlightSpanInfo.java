package com.lorrorex.courser.common.view.textview;

import android.text.style.ForegroundColorSpan;

/**
 * One highlighted part of a text: its range, its text and the colour span to apply.
 */
public class HighlightSpanInfo {
    private int start;
    private int end;
    private String text;
    private ForegroundColorSpan span;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ForegroundColorSpan getSpan() {
        return span;
    }

    public void setSpan(ForegroundColorSpan span) {
        this.span = span;
    }
}
