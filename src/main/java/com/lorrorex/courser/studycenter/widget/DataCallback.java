package com.lorrorex.courser.studycenter.widget;

/**
 * Single-argument callback; T is the type of the value given to accept.
 */
public interface DataCallback<T> {

    /**
     * @param t the parameter
     */
    void accept(T t);
}
