package com.lorrorex.base.error;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Overlay shown over a screen's content while it loads, is empty or failed to load.
 * Subclasses draw the panels for each state in setErrorType.
 */
public abstract class BaseErrorView extends FrameLayout {

    /**
     * The states the overlay can show.
     */
    public enum ErrorState {
        Loading,
        Error,
        NetworkNotAvailable,
        NoData,
        NotFound,
        Delete,
        CustomCenterNoData,
        CustomCenterNetworkNotAvailable,
        SearchResultError
    }

    /**
     * Called when the user asks to load again after a failure.
     */
    public interface ErrorRetryListener {
        void onRetry();
    }

    protected ErrorState errorState;
    /** Message for the empty state; 0 means the default one. */
    protected int textResId;
    /** Second line for the empty state; shown only when positive. */
    protected int subTextResId;
    /** Image for the empty state; 0 means the default one. */
    protected int imageResId;
    protected ErrorRetryListener onRetryListener;

    public BaseErrorView(Context context) {
        super(context);
    }

    public BaseErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseErrorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Switches the overlay to the given state.
     */
    public abstract void setErrorType(ErrorState errorType);

    public void setErrorListener(ErrorRetryListener listener) {
        this.onRetryListener = listener;
    }

    public void setEmptyDataResId(int textResId) {
        this.textResId = textResId;
    }

    public void setEmptyPartDataResId(int subTextResId) {
        this.subTextResId = subTextResId;
    }

    public void setEmptyDataImageResId(int imageResId) {
        this.imageResId = imageResId;
    }
}
