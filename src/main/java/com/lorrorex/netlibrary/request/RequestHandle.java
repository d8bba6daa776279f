package com.lorrorex.netlibrary.request;

/**
 * A request that has been started and can still be cancelled.
 */
public interface RequestHandle {

    void cancel();
}
