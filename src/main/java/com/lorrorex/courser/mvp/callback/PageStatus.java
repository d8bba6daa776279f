/*
 * Holds three int status constants, 0, 1 and 2, which implementing classes share as plain values
 * rather than as an enum.
 */
package com.lorrorex.courser.mvp.callback;

/**
 * <p><b>Project</b> courser
 * <p><b>Classname</b> PageStatus
 */
public interface PageStatus {
    public static final int STATUS_PENDING = 0;
    public static final int STATUS_ACTIVE = 1;
    public static final int STATUS_DONE = 2;
}
