/*
 * Callback that receives one result value of type T.
 */
package com.lorrorex.courser.goldenbean.view.widget;

public interface ValueCallback<T> {
   void onResult(T t);
}
