package com.lorrorex.courser.common.view.textview;

import android.text.style.ForegroundColorSpan;

public class HighlightSpanInfo {
    private int start;
    private int end;
    private String text;
    private ForegroundColorSpan span;

    public void setStart(int start) {
        this.start = start;
    }

    public int getStart() {
        return start;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getEnd() {
        return end;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setSpan(ForegroundColorSpan span) {
        this.span = span;
    }

    public ForegroundColorSpan getSpan() {
        return span;
    }
}
