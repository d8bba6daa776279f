package com.lorrorex.courser.common.base.error;

public class BaseErrorView {
    public static final String ErrorState = "ErrorState";

    private int visibility;
    private int emptyDataImageResId;
    private int emptyDataResId;
    public ErrorStateBean ErrorState;
    private ErrorListener errorListener;
    private ErrorState errorType;

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public void setEmptyDataImageResId(int emptyDataImageResId) {
        this.emptyDataImageResId = emptyDataImageResId;
    }

    public void setEmptyDataResId(int emptyDataResId) {
        this.emptyDataResId = emptyDataResId;
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setErrorType(ErrorState errorType) {
        this.errorType = errorType;
    }

    public static class ErrorState {
        public static final String NetworkNotAvailable = "NetworkNotAvailable";
        public static final String Loading = "Loading";

    }

    public interface ErrorListener {
    }

    public static class ErrorStateBean {
    }
}
