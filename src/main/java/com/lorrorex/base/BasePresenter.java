package com.lorrorex.base;

/**
 * P层接口
 */
public interface BasePresenter<T> {

	/**
	 * Presenter contract for views; onComplete is its only required callback.
	 */
	void onComplete();

}
