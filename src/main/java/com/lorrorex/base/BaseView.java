package com.lorrorex.base;

/**
 * Loading, content, padding and refresh controls of a screen view; each does nothing unless the
 * view overrides it.
 */
public interface BaseView<T> extends BaseView2<T> {

	/**
	 * 显示加载
	 */
	default void showLoading() {
	}

	/**
	 * 显示内容
	 */
	default void showContent() {
	}

	/**
	 * 设置Padding
	 */
	default void setPadding(int left,int top,int right,int bottom) {
	}

	default void setRefreshEnabled(boolean enabled) {
	}
}
