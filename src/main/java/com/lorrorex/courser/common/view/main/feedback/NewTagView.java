package com.lorrorex.courser.common.view.main.feedback;

import java.util.List;

public class NewTagView {
    private boolean singleLine;
    private int visibility;
    private int childCount;
    private List<TagItem> tags;
    private String id;
    private float textPaddingTop;
    private float textPaddingBottom;
    private float textPaddingLeft;
    private float textPaddingRight;
    private FeedbackCallback onTagClickListener;

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setTags(List<TagItem> tags) {
        this.tags = tags;
    }

    public String getId() {
        return id;
    }

    public void setTextPaddingTop(float textPaddingTop) {
        this.textPaddingTop = textPaddingTop;
    }

    public void setTextPaddingBottom(float textPaddingBottom) {
        this.textPaddingBottom = textPaddingBottom;
    }

    public void setTextPaddingLeft(float textPaddingLeft) {
        this.textPaddingLeft = textPaddingLeft;
    }

    public void setTextPaddingRight(float textPaddingRight) {
        this.textPaddingRight = textPaddingRight;
    }

    public void setOnTagClickListener(FeedbackCallback onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    // TODO-GEN method clear static=False args=[] ret=None

    // TODO-GEN method getChildAt static=False args=['int'] ret=None

    // TODO-GEN method removeAllTags static=False args=[] ret=None

    // TODO-GEN method addTags static=False args=['java.util.List<com.lorrorex.courser.common.view.main.feedback.TagItem>'] ret=None

    // TODO-GEN method refreshTags static=False args=[] ret=None

    // TODO-GEN method clearTags static=False args=[] ret=None

    public static class List<T> {
    }
}
