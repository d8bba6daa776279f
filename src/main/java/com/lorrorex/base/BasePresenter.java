package com.lorrorex.base;

/**
 * P层接口
 * <p>
 * The hooks below do nothing unless the presenter overrides them; presenters written for
 * different screens override the one their screen calls.
 */
public interface BasePresenter<T> {

	/**
	 * Presenter contract for views; called when the view's work is complete.
	 */
	default void onComplete() {
	}

	/**
	 * The view is being destroyed: cancel requests and drop references to it.
	 */
	default void onDestroy() {
	}

	/**
	 * The view detaches from this presenter.
	 */
	default void detach() {
	}

	/**
	 * Releases what the presenter holds.
	 */
	default void release() {
	}

	/**
	 * Same moment as onDestroy, under the name some presenters use.
	 */
	default void destroy() {
	}

	/**
	 * The view has detached from its window or host.
	 */
	default void onDetach() {
	}
}
