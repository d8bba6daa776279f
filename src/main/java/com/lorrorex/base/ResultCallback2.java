package com.lorrorex.base;

/**
 * Both outcomes hand back the same type T, so a failure carries a payload too.
 */
public interface ResultCallback2<T> {

	void onSuccess(T t);

	void onFailure(T t);
}
