package com.lorrorex.courser.my.view.feedback;

/**
 * Shared definitions of the feedback wheel pickers.
 */
public final class CustomWheelView {

    private CustomWheelView() {
    }

    /** The button that closed a wheel picker. */
    public enum ActionType {
        Cancel,
        Ok
    }
}
