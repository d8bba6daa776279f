package com.lorrorex.courser.messagebox.view;

/**
 * Hands one value to the caller, e.g. the item a list row was tapped on.
 */
public interface ValueCallback2<T> {
    void accept(T value);
}
